/*
 * Robolectric tests for the air preheater activity. From two air temperatures, a flue gas inlet
 * temperature and an air flow in TPH, it computes effectiveness and heat duty. One test runs
 * calculate, report and reset. The other checks that a blank flue gas inlet is named in a toast
 * and leaves the effectiveness empty.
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

import com.dalrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AirPreHeaterActivityTest {

	/**
	 * Air outlet temperature, air inlet temperature, flue gas inlet temperature, a fourth
	 * temperature that the expected formulas never use, and air flow, in typed order.
	 */
	private static final int[] FIELDS = { R.id.textView3, R.id.textView32, R.id.textView33, R.id.textView34,
			R.id.textView34_extra };

	private final View screen = open(AirPreHeaterActivity.class);

	@Test
	public void calculatesEffectivenessAndHeatDutyWritesPdfAndResets() throws Exception {
		type(screen, FIELDS, "150", "30", "300", "180", "36");
		// Effectiveness is 120 / 270 * 100 = 44.444.., shown as 44.44. Heat duty is 1.005 * 36 *
		// 120 = 4341.6, and 4341.6 * 1000 / 3600 = 1206 exactly, shown without decimals.
		click(screen, R.id.button1);
		// (150 - 30) / (300 - 30) * 100
		assertEquals("44.44", text(screen, R.id.textView35));
		// 1.005 kJ/kg°C * 36 TPH * (150 - 30) * 1000 / 3600
		assertEquals("1206", text(screen, R.id.textView39));
		// This activity's test does not first check that the button bar is hidden; it only checks
		// that the bar is shown after the calculation.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		String report = pdf(screen);
		assertTrue(report, report.contains("Energy Performance Assessment of Air Preheater"));
		assertTrue(report, report.contains("Air Preheater Effectiveness 44.44 %"));
		assertTrue(report, report.contains("Heat Duty in Air Pre Heater 1206 kW"));

		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, R.id.textView35, R.id.textView39);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		type(screen, FIELDS, "150", "30", "", "180", "36");
		click(screen, R.id.button1);
		assertEquals("Please enter flue gas inlet temp. to air preheater value", toast());
		assertEquals("", text(screen, R.id.textView35));
	}
}
