/*
 * Robolectric tests for the pump fragment that computes hydraulic power from head and flow, then
 * efficiency as that power over the motor input power. One test runs calculate, report and reset.
 * The other checks that a blank flow is named in a toast and leaves the power result empty.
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
public class Pump1FragmentTest {

	/**
	 * Head in m, flow in m³/hr and input power in kW, in typed order. The second is the flow, as
	 * the toast test shows.
	 */
	private static final int[] FIELDS = { R.id.textView3, R.id.textView32, R.id.textView33 };

	private final View screen = show(new Pump1Fragment());

	@Test
	public void calculatesEfficiencyWritesPdfAndResets() throws Exception {
		assertEquals(View.GONE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());
		type(screen, FIELDS, "20", "100", "7.5");
		// 1000 * 100 * 9.81 * 20 = 19620000, and that over 3600000 is exactly 5.45 kW. Efficiency
		// is then 5.45 / 7.5 * 100 = 72.666.., which rounds to 72.67.
		click(screen, R.id.button1);
		// 1000 * 100 m3/hr * 9.81 * 20 m / 3600000 = 5.45 kW; 5.45 / 7.5 kW * 100 = 72.666..
		assertEquals("5.45", text(screen, R.id.textView35));
		assertEquals("72.67", text(screen, R.id.textView35_last));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		String report = pdf(screen);
		assertTrue(report, report.contains("Energy Performance Assessment of Pump"));
		assertTrue(report, report.contains("Pump Efficiency 72.67 %"));

		click(screen, R.id.reset_button1);
		// Reset clears both the hydraulic power and the efficiency.
		assertCleared(screen, FIELDS, R.id.textView35, R.id.textView35_last);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		type(screen, FIELDS, "20", "", "7.5");
		click(screen, R.id.button1);
		assertEquals("Please enter Pump flow value", toast());
		assertEquals("", text(screen, R.id.textView35));
	}
}
