/*
 * Exercises the condenser screen under Robolectric. Three typed temperatures (cooling water in,
 * cooling water out, steam saturation) give two results: the terminal temperature difference and
 * the effectiveness. The main test checks both values, the labelled rows of the PDF report and the
 * reset that clears inputs and outputs. A second test checks the toast for a blank input.
 */
package com.dalrarix.thermalutility;

import static com.dalrarix.Screens.assertCleared;
import static com.dalrarix.Screens.assertRows;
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
public class CondenserActivityTest {

	/**
	 * Input order: cooling water inlet, cooling water outlet, steam saturation temperature,
	 * matching the first three report rows.
	 */
	private static final int[] FIELDS = { R.id.textView3, R.id.textView32, R.id.textView33 };

	private final View screen = open(CondenserActivity.class);

	@Test
	public void calculatesTemperatureDifferenceAndEffectivenessWritesPdfAndResets() throws Exception {
		// A whole-number result is shown without decimals, as "7" for 45 - 38, while 8 / 15 * 100
		// = 53.333 is cut to two places.
		type(screen, FIELDS, "30", "38", "45");
		click(screen, R.id.button1);
		// 45 - 38
		assertEquals("7", text(screen, R.id.textView35));
		// (38 - 30) / (45 - 30) * 100
		assertEquals("53.33", text(screen, R.id.textView35_1));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		// Input rows and output rows are numbered separately, which is why two rows both start
		// with 1.
		String report = pdf(screen);
		assertTrue(report, report.contains("Energy Performance Assessment of Condenser"));
		// issue 6: every input and both outputs under their own labels
		assertRows(report, "1 Condenser Cooling Water Inlet Temp. 30 °C", "2 Condenser Cooling Water Outlet Temp. 38 °C",
				"3 Steam Saturation Temp. 45 °C", "1 Terminal Temperature Difference 7 °C", "2 Condenser Effectiveness 53.33 %");

		// Reset is checked against both result views, since each is written by the same
		// calculation.
		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, R.id.textView35, R.id.textView35_1);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		// Only the saturation temperature is blank, so the toast must name it and the difference
		// view stays empty.
		type(screen, FIELDS, "30", "38", "");
		click(screen, R.id.button1);
		assertEquals("Please enter Steam Saturation Temp. value", toast());
		assertEquals("", text(screen, R.id.textView35));
	}
}
