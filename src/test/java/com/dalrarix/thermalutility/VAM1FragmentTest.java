/*
 * Exercises the direct fuel fired VAM fragment under Robolectric. The fragment is shown rather
 * than opened as an activity, and its calculate button is button2. Five inputs give the cooling
 * capacity in TR and the COP. A second test checks the toast for a blank fuel firing rate.
 */
package com.dalrarix.thermalutility;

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
public class VAM1FragmentTest {

	/**
	 * Order: chilled water flow in m3/hr, inlet and outlet temperature, fuel firing rate, GCV.
	 */
	private static final int[] FIELDS = { R.id.textView3energy, R.id.textView32energy, R.id.textView34energy,
			R.id.textView35energy, R.id.textView36energy };

	/**
	 * A new fragment is shown for every test, since JUnit makes a fresh instance per method.
	 */
	private final View screen = show(new VAM1Fragment());

	@Test
	public void calculatesCapacityAndCopWritesPdfAndResets() throws Exception {
		type(screen, FIELDS, "100", "12", "7", "0.02", "42000");
		// Both results come from the same cooling load, 4.187 * 100 * 5 * 1000 = 2093500, divided
		// once by 12672 and once by 3600 and the fuel heat input.
		click(screen, R.id.button2);
		// 4.187 * 100 m3/hr * (12 - 7) * 1000 / 12672
		assertEquals("165.21", text(screen, R.id.textView36last));
		// (4.187 * 100 * 5 * 1000 / 3600) / (0.02 * 42000) * 100
		assertEquals("69.23", text(screen, R.id.textView37last));

		String report = pdf(screen);
		assertTrue(report, report.contains("Energy Performance Assessment of Direct Fuel Fired VAM"));
		assertTrue(report, report.contains("Cooling Capacity 165.21 TR"));

		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, R.id.textView36last, R.id.textView37last);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		// The fourth input is blank; the capacity view must stay empty.
		type(screen, FIELDS, "100", "12", "7", "", "42000");
		click(screen, R.id.button2);
		assertEquals("Please enter Fuel Firing Rate value", toast());
		assertEquals("", text(screen, R.id.textView36last));
	}
}
