/*
 * Robolectric tests for the air washer activity, which computes saturation efficiency from
 * entering and leaving air temperatures. One test runs calculate, report and reset. The other
 * checks that a blank wet-bulb field is named in a toast and leaves the result empty.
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
public class AirWasherActivityTest {

	/**
	 * Entering dry bulb, entering wet bulb, leaving dry bulb and a fourth value, in typed order.
	 * The second is the wet bulb, as the toast test shows.
	 */
	private static final int[] FIELDS = { R.id.textView3, R.id.textView32, R.id.textView33, R.id.textView34 };

	private final View screen = open(AirWasherActivity.class);

	@Test
	public void calculatesSaturationEfficiencyWritesPdfAndResets() throws Exception {
		type(screen, FIELDS, "35", "22", "25", "22");
		// 10 / 13 * 100 = 76.923.., which rounds to 76.92. The fourth input, 22, does not appear
		// in the formula.
		click(screen, R.id.button1);
		// (35 - 25) / (35 - 22) * 100
		assertEquals("76.92", text(screen, R.id.textView35));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		String report = pdf(screen);
		assertTrue(report, report.contains("Energy Performance Assessment of Air Washer"));
		assertTrue(report, report.contains("Air Washer Saturation Efficiency 76.92 %"));

		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, R.id.textView35);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		type(screen, FIELDS, "35", "", "25", "22");
		click(screen, R.id.button1);
		assertEquals("Please enter entering air wet bulb temperature value", toast());
		assertEquals("", text(screen, R.id.textView35));
	}
}
