/*
 * Exercises the economiser screen under Robolectric. Five inputs give the effectiveness and the
 * heat duty in kW. The main test checks that the button row stays hidden until a result exists,
 * then checks both values, the PDF and the reset. A second test checks the toast for a blank flow
 * rate.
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
public class EconomiserActivityTest {

	/**
	 * The fifth input is the water flow rate in TPH, named in the empty-field toast.
	 */
	private static final int[] FIELDS = { R.id.textView3, R.id.textView32, R.id.textView33, R.id.textView34, R.id.textView34_extra };

	private final View screen = open(EconomiserActivity.class);

	@Test
	public void calculatesEffectivenessAndDutyWritesPdfAndResets() throws Exception {
		// Before any calculation the report and reset buttons are hidden (GONE), so a PDF cannot
		// be asked for without results.
		assertEquals(View.GONE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());
		// Neither expected figure depends on the fourth input, 180.
		type(screen, FIELDS, "120", "80", "300", "180", "10");
		click(screen, R.id.button1);
		// (120 - 80) / (300 - 80) * 100
		assertEquals("18.18", text(screen, R.id.textView35));
		// 1000 * 10 TPH * 4.187 * (120 - 80) / 3600
		assertEquals("465.22", text(screen, R.id.textView39));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		String report = pdf(screen);
		assertTrue(report, report.contains("Energy Performance Assessment of Economiser"));
		assertTrue(report, report.contains("Heat Duty in Economiser 465.22 kW"));

		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, R.id.textView35, R.id.textView39);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		// The flow rate is left blank, so the toast names it and the effectiveness view stays
		// empty.
		type(screen, FIELDS, "120", "80", "300", "180", "");
		click(screen, R.id.button1);
		assertEquals("Please enter Water Flow Rate value", toast());
		assertEquals("", text(screen, R.id.textView35));
	}
}
