/*
 * Robolectric tests for the lighting activity. From eight inputs it computes floor area, room
 * index, watts per m², lux per W/m², the ratio to the target, annual energy wastage and annual
 * money wastage. Each step feeds the next, so one wrong step shifts every later expected value.
 * Further tests check that wastage is based on circuit watts, that decimal dimensions and cost
 * work, and that each PDF row carries its own unit.
 */
package com.dalrarix.electricalutility;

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
public class LightingSystemActivityTest {

	// in screen order: length, width, height, watts, avg. lux, target lux/W/m², hours, cost
	private static final int[] FIELDS = { R.id.textView3, R.id.textView32, R.id.textView33, R.id.textView34,
			R.id.textView36, R.id.textView35, R.id.textView37, R.id.textView38 };
	/**
	 * The outputs in display order: area, room index, W/m², lux per W/m², ratio, energy wastage,
	 * money wastage. The ids 36_low and 35_low are listed out of numeric order, just as 36 and 35
	 * are in FIELDS, so each array lines up with the shown arrays below. Reset must clear all
	 * seven.
	 */
	private static final int[] RESULTS = { R.id.textView3_low, R.id.textView32_low, R.id.textView33_low,
			R.id.textView34_low, R.id.textView36_low, R.id.textView35_low, R.id.textView37_low };

	private final View screen = open(LightingSystemActivity.class);

	@Test
	public void calculatesEfficacyWritesPdfAndResets() throws Exception {
		assertEquals(View.GONE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());
		type(screen, FIELDS, "10", "8", "2", "400", "300", "75", "3000", "8");
		// The expected strings show no trailing zeros, for example "80", "5" and "0.8", and two
		// decimals only where needed, as in "2.22".
		click(screen, R.id.button1);
		// area 10 * 8 = 80; RI 80 / (2 * (10 + 8)) = 2.222; 400 W / 80 = 5 W/m²; 300 lux / 5 = 60 lux/W/m²;
		// ILER 60 / 75 = 0.8; wastage (1 - 0.8) * 400 W / 1000 * 3000 = 240 kWh; money 240 * 8 = 1920
		String[] shown = { "80", "2.22", "5", "60", "0.8", "240", "1920" };
		// RESULTS and shown are walked by the same index, so adding an output means adding it to
		// both arrays at the same position.
		for (int i = 0; i < RESULTS.length; i++)
			assertEquals(shown[i], text(screen, RESULTS[i]));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		String report = pdf(screen);
		// Input rows are numbered 1 to 8, and output rows start again at 1, so "7 Annual Money
		// Wastage" is the seventh output row and not a repeat of input 7.
		assertTrue(report, report.contains("Energy Performance Assessment of Lighting System"));
		// issue 6: each lux value on its own row, with its own unit
		assertRows(report, "1 Room Length 10 m", "2 Room Width 8 m", "3 Room Working Plane Height 2 m",
				"4 Total Circuit Watts 400 W", "5 Avg. Lux Level 300 Lux", "6 Target Lux per Watt per square meter 75 lux/W/m²",
				"7 Annual Operating Hrs. 3000 hrs/annum", "8 Cost of Electricity 8 Rs/kWh", "7 Annual Money Wastage 1920 Rs/annum");

		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, RESULTS);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		type(screen, FIELDS, "10", "8", "2", "400", "", "75", "3000", "8");
		click(screen, R.id.button1);
		assertEquals("Please enter avg. lux level value", toast());
		assertEquals("", text(screen, R.id.textView3_low));
	}

	@Test
	public void energyWastageComesFromTotalCircuitWatts() {
		// A 10 by 10 room keeps the area at 100, so every later step stays a round number. Watts
		// and lux are chosen so that the two possible wastage bases give 400 and 160, which cannot
		// be confused.
		type(screen, FIELDS, "10", "10", "2", "1000", "400", "50", "2000", "5");
		click(screen, R.id.button1);
		// 1000 W / 100 m² = 10 W/m²; 400 lux / 10 = 40 lux/W/m²; ILER 40 / 50 = 0.8;
		// wastage (1 - 0.8) * 1000 W / 1000 * 2000 hrs = 400 kWh (not 400 lux / 1000: 160); money 400 * 5 = 2000
		assertEquals("400", text(screen, R.id.textView35_low));
		assertEquals("2000", text(screen, R.id.textView37_low));
	}

	@Test
	public void decimalDimensionsAndCostAreCalculated() {
		// Room index 100 / (2.5 * 20.5) = 100 / 51.25 = 1.9512, shown as 1.95. The cost of 7.5
		// checks that a decimal tariff reaches the money wastage: 300 * 7.5 = 2250.
		type(screen, FIELDS, "12.5", "8", "2.5", "500", "300", "75", "3000", "7.5");
		click(screen, R.id.button1);
		// area 12.5 * 8 = 100; RI 100 / (2.5 * (12.5 + 8)) = 1.951; 500 W / 100 = 5 W/m²; 300 lux / 5 = 60;
		// ILER 60 / 75 = 0.8; wastage (1 - 0.8) * 500 / 1000 * 3000 = 300 kWh; money 300 * 7.5 = 2250
		String[] shown = { "100", "1.95", "5", "60", "0.8", "300", "2250" };
		for (int i = 0; i < RESULTS.length; i++)
			assertEquals(shown[i], text(screen, RESULTS[i]));
	}

	@Test
	public void pdfNamesEachOutputUnit() throws Exception {
		type(screen, FIELDS, "10", "8", "2", "400", "300", "75", "3000", "8");
		// Only output rows are checked here, since the main test already covers the input rows and
		// the money row.
		click(screen, R.id.button1);
		// room index and ILER are ratios, watts per m² are W/m², the wastage is computed in kWh
		assertRows(pdf(screen), "1 Room Floor Area 80 m²", "2 Room Index (RI) 2.22 -", "3 Watts per Square meter 5 W/m²",
				"6 Annual Energy Wastage 240 kWh/annum");
	}
}
