/*
 * Robolectric tests for the fragment that turns a water flow and two temperatures into the heat a
 * cooling tower rejects, in kW. Each test instance builds a fresh fragment view, so every test
 * starts with empty fields and the button bar hidden. One test runs calculate, report and reset in
 * that order. The other checks that a blank field is named in a toast and leaves the result empty.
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

@RunWith(RobolectricTestRunner.class)
public class CoolingTower2FragmentTest {

	/**
	 * Input ids in the order type fills them: flow, inlet temperature, outlet temperature. The
	 * toast test blanks the third one.
	 */
	private static final int[] FIELDS = { R.id.textView3low, R.id.textView33low, R.id.textView34low };

	private final View screen = show(new CoolingTower2Fragment());

	@Test
	public void calculatesHeatRejectedWritesPdfAndResets() throws Exception {
		// The button bar starts hidden and only appears after a successful calculation, so this
		// check proves that the click is what reveals it.
		assertEquals(View.GONE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());
		type(screen, FIELDS, "100", "40", "32");
		click(screen, R.id.button2);
		// 100 m3/hr * 1000 * 4.187 * (40 - 32) / 3600 = 930.444..
		assertEquals("930.44", text(screen, R.id.textView35low));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		// The report is read only after a calculation has filled the result, so its result row can
		// carry 930.44.
		String report = pdf(screen);
		assertTrue(report, report.contains("Heat Rejected in Cooling Tower"));
		// The first check only proves the title is present; this one ties the label, the rounded
		// value and the unit together, so a change to any of them fails here.
		assertTrue(report, report.contains("Heat Rejected in Cooling Tower 930.44 kW"));

		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, R.id.textView35low);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		type(screen, FIELDS, "100", "40", "");
		click(screen, R.id.button2);
		assertEquals("Please enter water outlet temperature value", toast());
		assertEquals("", text(screen, R.id.textView35low));
	}
}
