/*
 * Drives the air compressor screen end to end. A full set of inputs yields both results and shows
 * the PDF and Reset buttons, the PDF carries the output, and Reset empties everything. One blank
 * input yields a toast naming it and no result.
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
public class AirCompressorActivityTest {

	private static final int[] FIELDS = { R.id.textView3, R.id.textView32, R.id.textView33, R.id.textView34,
			R.id.textView36, R.id.textView37 };

	/**
	 * JUnit builds a new test instance for each test, so each test gets a freshly started screen.
	 */
	private final View screen = open(AirCompressorActivity.class);

	@Test
	public void calculatesOutputWritesPdfAndResets() throws Exception {
		assertEquals(View.GONE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());
		type(screen, FIELDS, "2", "7", "6", "1.033", "3", "60");
		click(screen, R.id.button1);
		// (7 - 2) kg/cm² * 6 m³ / (1.033 kg/cm² * 3 min) = 9.6805
		assertEquals("9.68", text(screen, R.id.textView35));
		// 60 kW / (60 * 9.68 shown) = 0.1033
		assertEquals("0.1", text(screen, R.id.textView35_last));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		String report = pdf(screen);
		assertTrue(report, report.contains("Capacity Assessment of Air Compressor"));
		assertTrue(report, report.contains("Compressor Output 9.68 m³/min"));

		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, R.id.textView35, R.id.textView35_last);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		// Only the fifth field, textView36, is blank, and its toast names the pump up time, which
		// ties that field to the 3 minutes in the first test.
		type(screen, FIELDS, "2", "7", "6", "1.033", "", "60");
		click(screen, R.id.button1);
		assertEquals("Please enter pump up time value", toast());
		assertEquals("", text(screen, R.id.textView35));
	}
}
