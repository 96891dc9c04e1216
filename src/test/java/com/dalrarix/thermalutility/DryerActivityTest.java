/*
 * Exercises the dryer screen under Robolectric. Six inputs (inlet and outlet moisture, dried
 * material flow, material temperatures in and out, input energy) give one thermal efficiency. The
 * main test checks the result, the button row, every labelled PDF row and the reset. A second test
 * traces the evaporated-moisture arithmetic, and a third checks the toast for a blank input.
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
public class DryerActivityTest {

	/**
	 * Input ids in report order: rows 1 to 6 of the PDF carry these six values under their labels.
	 */
	private static final int[] FIELDS = { R.id.textView3, R.id.textView32, R.id.textView33, R.id.textView34,
			R.id.textView34_extra, R.id.textView34_last };

	private final View screen = open(DryerActivity.class);

	@Test
	public void calculatesEfficiencyWritesPdfAndResets() throws Exception {
		// These inputs give 249 because the shown figure is not limited to 100.
		type(screen, FIELDS, "0.6", "0.1", "10", "30", "80", "5000");
		click(screen, R.id.button1);
		// (0.6 - 0.1) * 10 * (30 - 80 + 2540) / 5000 * 100 = 5 * 2490 / 50
		assertEquals("249", text(screen, R.id.textView35));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		// Moisture contents are fractions, so their rows carry no unit, unlike the flow,
		// temperature and energy rows.
		String report = pdf(screen);
		assertTrue(report, report.contains("Energy Performance Assessment of Dryer"));
		// issue 6: every input and the output under its own label
		assertRows(report, "1 Moisture Content of Material at Inlet to Dryer 0.6",
				"2 Moisture Content of Material at Outlet of Dryer 0.1", "3 Mass Flow Rate of Dried Material 10 kg/s",
				"4 Material Inlet Temp. to Drier 30 °C", "5 Material Outlet Temp. Out of Drier 80 °C",
				"6 Input Energy to Drier 5000 kJ/s", "1 Thermal Efficiency of Dryer 249 %");

		// Only one output view exists here, so reset is checked against it alone.
		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, R.id.textView35);
	}

	@Test
	public void efficiencyMultipliesEvaporatedMoistureByItsHeat() {
		// Small inputs keep the figure below 100, so a wrong grouping in the formula would show up
		// as a different two-place value.
		type(screen, FIELDS, "0.05", "0.01", "2", "30", "80", "500");
		click(screen, R.id.button1);
		// moisture evaporated (0.05 - 0.01) * 2 = 0.08 kg/s, heat per kg 30 - 80 + 2540 = 2490 kJ/kg:
		// 0.08 * 2490 = 199.2 kJ/s used of 500 kJ/s supplied = 39.84 %
		assertEquals("39.84", text(screen, R.id.textView35));
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		// The last input is left blank; the toast must name Input Energy to Drier and no
		// efficiency may appear.
		type(screen, FIELDS, "0.6", "0.1", "10", "30", "80", "");
		click(screen, R.id.button1);
		assertEquals("Please enter Input Energy to Drier value", toast());
		assertEquals("", text(screen, R.id.textView35));
	}

}
