/*
 * Robolectric tests for the activity that computes a motor loading percentage from four inputs.
 * One test runs calculate, report and reset. Others check that a blank field is named in a toast
 * and that decimal inputs are accepted. The last one shows that an unparsable value replaces an
 * earlier good result with an empty one and disables the PDF button.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElectricalMotorActivityTest {

	/**
	 * The second id is the voltage, as the toast test shows. The first and fourth ids both get 10
	 * in the main test, so 64.62 holds whichever of them is the current and which is the rated kW.
	 */
	private static final int[] FIELDS = { R.id.textView3, R.id.textView32, R.id.textView33, R.id.textView34 };

	private final View screen = open(ElectricalMotorActivity.class);

	@Test
	public void calculatesLoadingWritesPdfAndResets() throws Exception {
		assertEquals(View.GONE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());
		type(screen, FIELDS, "10", "415", "0.9", "10");
		// 1.73 * 415 * 10 * 0.9 = 6461.55, and 6461.55 / 10000 * 100 = 64.6155, which rounds to
		// the 64.62 expected below.
		click(screen, R.id.button1);
		// 1.73 * 415 V * 10 A * 0.9 / (10 kW * 1000) * 100
		assertEquals("64.62", text(screen, R.id.textView35));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		String report = pdf(screen);
		assertTrue(report, report.contains("Motor Loading Percentage Assessment"));
		assertTrue(report, report.contains("Loading % of Motor 64.62 %"));

		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, R.id.textView35);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		type(screen, FIELDS, "10", "", "0.9", "10");
		click(screen, R.id.button1);
		assertEquals("Please enter voltage applied value", toast());
		assertEquals("", text(screen, R.id.textView35));
	}

	@Test
	public void decimalInputsAreCalculated() {
		type(screen, FIELDS, "10.5", "415.5", "0.9", "7.5");
		click(screen, R.id.button1);
		// 1.73 * 415.5 V * 10.5 A * 0.9 / (7.5 kW * 1000) * 100 = 90.572
		assertEquals("90.57", text(screen, R.id.textView35));
	}

	@Test
	public void unparsableFieldClearsResultAndDisablesPdf() {
		type(screen, FIELDS, "10", "415", "0.9", "10");
		click(screen, R.id.button1);
		assertEquals("64.62", text(screen, R.id.textView35));
		// A lone "." is not blank, so it gets past the empty-field check and reaches the
		// numeric-error toast instead.
		type(screen, FIELDS, "10", "415", ".", "10");
		click(screen, R.id.button1);
		// The 64.62 from the first click must not linger beside invalid input, and the PDF button
		// must not stay enabled for a result that is now empty.
		assertEquals("", text(screen, R.id.textView35));
		assertFalse(screen.findViewById(R.id.pdf_button1).isEnabled());
		assertEquals("Please enter valid numeric values", toast());
	}
}
