/*
 * Robolectric tests for the fragment that computes the saving from a reduced pump head. The power
 * saved comes from flow and head drop over a fixed 0.63 efficiency, and from it come annual energy
 * and money. Energy is computed from the shown power, rounded to 2.16, not from the unrounded
 * value. The comma-locale test shows the same chain still works when that rounded power is
 * formatted and read back under the German locale.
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
public class Pump2FragmentTest {

	/**
	 * Flow, original head, reduced head, operating hours and tariff, in typed order. The third is
	 * the reduced head, as the toast test shows.
	 */
	private static final int[] FIELDS = { R.id.textView3energy, R.id.textView32energy, R.id.textView34energy,
			R.id.textView35energy, R.id.textView36energy };
	/**
	 * Saved kW, kWh per year and Rs per year, which reset must clear together.
	 */
	private static final int[] RESULTS = { R.id.textView36last, R.id.textView37last, R.id.textView310last };

	private final View screen = show(new Pump2Fragment());

	@Test
	public void calculatesSavingWritesPdfAndResets() throws Exception {
		assertEquals(View.GONE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());
		type(screen, FIELDS, "100", "30", "25", "8000", "6");
		click(screen, R.id.button2);
		// 1000 * 100 m3/hr * 9.81 * (30 - 25) m / 3600000 = 1.3625 kW; / 0.63 = 2.1627 -> 2.16 kW
		// 2.16 kW * 8000 hrs = 17280 kWh; 17280 * 6 Rs/kWh = 103680 Rs
		assertEquals("2.16", text(screen, R.id.textView36last));
		// With the unrounded 2.1627 kW, 2.1627 * 8000 would be 17301.6. The exact 17280 therefore
		// shows that the energy step uses the rounded 2.16.
		assertEquals("17280", text(screen, R.id.textView37last));
		assertEquals("103680", text(screen, R.id.textView310last));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		String report = pdf(screen);
		assertTrue(report, report.contains("Energy Saving Due to Reduced Pump Head"));
		assertTrue(report, report.contains("Money Saved due to Reduced Pump 103680 Rs/annum"));

		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, RESULTS);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		type(screen, FIELDS, "100", "30", "", "8000", "6");
		click(screen, R.id.button2);
		assertEquals("Please enter Reduced Pump Head value", toast());
		assertEquals("", text(screen, R.id.textView36last));
	}

	@Test
	public void savingIsComputedOnACommaDecimalLocale() {
		Locale previous = Locale.getDefault();
		// The locale is set before the first click, so the rounding and re-reading of the power
		// both run under comma decimals.
		Locale.setDefault(Locale.GERMANY);
		try {
			type(screen, FIELDS, "100", "30", "25", "8000", "6");
			click(screen, R.id.button2);
			// 2.16 kW is shown and read back: 2.16 * 8000 = 17280 kWh; 17280 * 6 = 103680 Rs
			assertEquals("17280", text(screen, R.id.textView37last));
			assertEquals("103680", text(screen, R.id.textView310last));
		} finally {
			Locale.setDefault(previous);
		}
	}
}
