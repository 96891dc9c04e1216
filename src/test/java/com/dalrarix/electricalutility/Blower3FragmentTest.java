/*
 * Tests the reduced-airflow saving page in the same way as the reduced-static one. It adds a run
 * under a comma-decimal default locale to show the annual energy and money are still computed from
 * the power saved.
 */
package com.dalrarix.electricalutility;

import static com.dalrarix.Screens.assertCleared;
import static com.dalrarix.Screens.click;
import static com.dalrarix.Screens.pdf;
import static com.dalrarix.Screens.show;
import static com.dalrarix.Screens.text;
import static com.dalrarix.Screens.toast;
import static com.dalrarix.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class Blower3FragmentTest {

	/**
	 * Order: static pressure in mm WC, existing air flow, reduced air flow (both cfm), hours per
	 * year, Rs per kWh; only the flow difference, here 2000 cfm, enters the power.
	 */
	private static final int[] FIELDS = { R.id.textView3energy, R.id.textView32energy, R.id.textView34energy,
			R.id.textView35energy, R.id.textView36energy };
	private static final int[] RESULTS = { R.id.textView36last, R.id.textView37last, R.id.textView310last };

	private final View screen = show(new Blower3Fragment());

	@Test
	public void calculatesSavingWritesPdfAndResets() throws Exception {
		assertEquals(View.GONE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());
		type(screen, FIELDS, "100", "10000", "8000", "8000", "6");
		click(screen, R.id.button2);
		// 1000 * (10000 - 8000) cfm * 9.81 * 100 mm WC * 0.001 / (60 * 3.28^3 * 1000) = 0.9267 kW; / 0.63 = 1.471 -> 1.47 kW
		// 1.47 kW * 8000 hrs = 11760 kWh; 11760 * 6 Rs/kWh = 70560 Rs
		assertEquals("1.47", text(screen, R.id.textView36last));
		// Unrounded, 1.4709 kW times 8000 hrs would give about 11767, so 11760 confirms the energy
		// is taken from the shown 1.47.
		assertEquals("11760", text(screen, R.id.textView37last));
		assertEquals("70560", text(screen, R.id.textView310last));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		String report = pdf(screen);
		assertTrue(report, report.contains("Energy Saving Due to Reduced Blower Air Flow"));
		assertTrue(report, report.contains("Money Saved due to Reduced Airflow 70560 Rs/annum"));

		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, RESULTS);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		type(screen, FIELDS, "100", "10000", "", "8000", "6");
		click(screen, R.id.button2);
		assertEquals("Please enter Reduced Airflow of Blower value", toast());
		assertEquals("", text(screen, R.id.textView36last));
	}

	@Test
	public void commaDecimalLocaleStillComputesEnergyAndMoney() {
		Locale previous = Locale.getDefault();
		// Locale.GERMANY uses a comma as its decimal separator; the default is restored in finally
		// so later tests run under the usual locale.
		Locale.setDefault(Locale.GERMANY);
		try {
			type(screen, FIELDS, "100", "10000", "8000", "8000", "6");
			// Only the energy and money are asserted here; the kW text is not checked under this
			// locale.
			click(screen, R.id.button2);
			// the power saved, shown as 1.47 kW, gives 1.47 * 8000 = 11760 kWh and 11760 * 6 = 70560 Rs
			assertEquals("11760", text(screen, R.id.textView37last));
			assertEquals("70560", text(screen, R.id.textView310last));
		} finally {
			Locale.setDefault(previous);
		}
	}
}
