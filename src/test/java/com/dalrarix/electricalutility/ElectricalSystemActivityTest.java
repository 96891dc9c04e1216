/*
 * Robolectric tests for the activity that chains eight stage efficiencies, each entered in
 * percent, into one cascade efficiency from generation to end user. One test runs calculate,
 * report and reset. The other checks that a blank field is named in a toast and leaves the result
 * empty.
 */
package com.dalrarix.electricalutility;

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
public class ElectricalSystemActivityTest {

	/**
	 * The eight input ids in typed order. The seventh is the primary distribution efficiency, as
	 * the toast test shows.
	 */
	private static final int[] FIELDS = { R.id.textView3, R.id.textView32, R.id.textView33, R.id.textView34,
			R.id.textView34_extra, R.id.textView34_last, R.id.textView35_last, R.id.textView36_last };

	private final View screen = open(ElectricalSystemActivity.class);

	@Test
	public void calculatesCascadeEfficiencyWritesPdfAndResets() throws Exception {
		assertEquals(View.GONE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());
		type(screen, FIELDS, "35", "99.5", "99", "98.5", "98", "97", "96", "95");
		click(screen, R.id.button1);
		// 0.35 * 0.995 * 0.99 * 0.985 * 0.98 * 0.97 * 0.96 * 0.95 * 100 = 29.441
		assertEquals("29.44", text(screen, R.id.textView35));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		String report = pdf(screen);
		// The report title must match this string character for character, since contains does no
		// fuzzy matching.
		assertTrue(report, report.contains("Cascade Efficiency Calculation from Genertation-Transmission-Distribution-End User"));
		assertTrue(report, report.contains("Cascade Efficiency from Generation to End User 29.44 %"));

		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, R.id.textView35);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		// Only the seventh field is blank, so all six filled fields before it must pass before the
		// toast names it.
		type(screen, FIELDS, "35", "99.5", "99", "98.5", "98", "97", "", "95");
		click(screen, R.id.button1);
		assertEquals("Please enter Primary Distribution Efficiency value", toast());
		assertEquals("", text(screen, R.id.textView35));
	}
}
