/*
 * Tests the blower efficiency page hosted in a plain FragmentActivity. Static pressure, air flow
 * and motor input give the fan power and efficiency and unlock the PDF and Reset buttons. A blank
 * air flow field gives a toast and no result.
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
public class Blower1FragmentTest {

	/**
	 * Filled in order with static pressure in mm WC, air flow in cfm and motor input in kW; the
	 * toast for a blank second field names the air flow.
	 */
	private static final int[] FIELDS = { R.id.textView3, R.id.textView32, R.id.textView33 };

	private final View screen = show(new Blower1Fragment());

	@Test
	public void calculatesEfficiencyWritesPdfAndResets() throws Exception {
		assertEquals(View.GONE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());
		type(screen, FIELDS, "100", "10000", "5");
		click(screen, R.id.button1);
		// 1000 * 10000 cfm * 9.81 * 100 mm WC * 0.001 / (1000 * 3.28^3 * 60) = 4.633 -> 4.63 kW; 4.63 / 5 kW * 100 = 92.6
		assertEquals("4.63", text(screen, R.id.textView35));
		assertEquals("92.6", text(screen, R.id.textView35_last));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		String report = pdf(screen);
		assertTrue(report, report.contains("Energy Performance Assessment of Blower"));
		// The report carries the same efficiency the screen shows, followed by its unit.
		assertTrue(report, report.contains("Blower Efficiency 92.6 %"));

		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, R.id.textView35, R.id.textView35_last);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		type(screen, FIELDS, "100", "", "5");
		click(screen, R.id.button1);
		assertEquals("Please enter Air Flow Rate value", toast());
		assertEquals("", text(screen, R.id.textView35));
	}
}
