/*
 * Exercises the furnace screen under Robolectric. Six inputs give the heat stored in kW, the
 * thermal efficiency and a third figure computed as fuel rate times GCV over stock rate. Besides
 * the main calculation, PDF and reset test, one test runs under a German default locale to check
 * that a fractional heat stored still yields the right efficiency. The last test covers a blank
 * input.
 */
package com.dalrarix.thermalutility;

import static com.dalrarix.Screens.assertCleared;
import static com.dalrarix.Screens.click;
import static com.dalrarix.Screens.open;
import static com.dalrarix.Screens.pdf;
import static com.dalrarix.Screens.text;
import static com.dalrarix.Screens.toast;
import static com.dalrarix.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Locale;

import com.dalrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FurnaceActivityTest {

	/**
	 * Order: stock rate, specific heat, initial temperature, final temperature, fuel rate, GCV, as
	 * the existing formula comments use them.
	 */
	private static final int[] FIELDS = { R.id.textView3, R.id.textView32, R.id.textView34, R.id.textView35, R.id.textView36,
			R.id.textView37 };

	private final View screen = open(FurnaceActivity.class);

	@Test
	public void calculatesEfficiencyWritesPdfAndResets() throws Exception {
		// All three results are whole numbers here, so each is shown without decimals.
		type(screen, FIELDS, "6000", "0.5", "40", "1240", "400", "42000");
		click(screen, R.id.button1);
		// 6000 kg/hr * 0.5 * (1240 - 40) / 3600
		assertEquals("1000", text(screen, R.id.textView39));
		// 3600 * 1000 / (400 * 42000) * 100
		assertEquals("21.43", text(screen, R.id.textView310));
		// 400 * 42000 / 6000
		assertEquals("2800", text(screen, R.id.textView311));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		String report = pdf(screen);
		assertTrue(report, report.contains("Energy Performance Assessment of Furnace"));
		assertTrue(report, report.contains("Thermal Efficiency of Furnace 21.43 %"));

		click(screen, R.id.reset_button1);
		// Reset is checked only against the efficiency view among the outputs.
		assertCleared(screen, FIELDS, R.id.textView310);
	}

	@Test
	public void efficiencyFollowsAFractionalHeatStoredOnACommaLocale() {
		// The default locale is global JVM state, so it is saved here and restored in finally to
		// keep other tests on their original locale.
		Locale previous = Locale.getDefault();
		try {
			// Under the German locale results are shown with a decimal comma, while the inputs are
			// still typed with a point.
			Locale.setDefault(Locale.GERMANY);
			type(screen, FIELDS, "5000", "0.5", "40", "1240", "400", "42000");
			click(screen, R.id.button1);
			// heat stored 5000 * 0.5 * (1240 - 40) / 3600 = 833.33 kW, shown rounded and used so:
			// 3600 * 833.33 / (400 * 42000) * 100 = 17.857; 400 * 42000 / 5000 = 3360
			assertEquals("17,86", text(screen, R.id.textView310));
			assertEquals("3360", text(screen, R.id.textView311));
		} finally {
			// Runs even when an assertion fails, so a failing check cannot leave the German locale
			// in place.
			Locale.setDefault(previous);
		}
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		// The third input, the initial stock temperature, is blank; no heat stored value may be
		// written.
		type(screen, FIELDS, "6000", "0.5", "", "1240", "400", "42000");
		click(screen, R.id.button1);
		assertEquals("Please enter Initial Temperature Stock value", toast());
		assertEquals("", text(screen, R.id.textView39));
	}
}
