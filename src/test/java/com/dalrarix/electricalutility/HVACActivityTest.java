/*
 * Robolectric tests for the HVAC activity, which turns a chilled-water flow and two temperatures
 * into a cooling capacity in TR. It then divides that capacity by compressor power to get a second
 * ratio. That ratio uses the shown, rounded capacity, so a change to capacity rounding moves it
 * too. The comma-locale test checks the ratio's formatting and restores the default locale in
 * finally.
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

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HVACActivityTest {

	/**
	 * Flow, two water temperatures and compressor power in typed order. The fourth is the power,
	 * as the toast test shows.
	 */
	private static final int[] FIELDS = { R.id.textView3, R.id.textView32, R.id.textView33, R.id.textView34 };

	private final View screen = open(HVACActivity.class);

	@Test
	public void calculatesCapacityWritesPdfAndResets() throws Exception {
		assertEquals(View.GONE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());
		type(screen, FIELDS, "100", "7", "12", "100");
		// 1000 * 100 * 4.187 * 5 = 2093500, and 2093500 / 3600 = 581.53 kW, which over 3.52 gives
		// 165.207 TR.
		click(screen, R.id.button1);
		// 1000 * 100 m³/hr * 4.187 * (12 - 7) °C / 3600 / 3.52 = 165.207 TR
		assertEquals("165.21", text(screen, R.id.textView35));
		// 165.21 TR shown / 100 kW = 1.6521
		assertEquals("1.65", text(screen, R.id.textView39));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		String report = pdf(screen);
		// the report prints no title of its own, only the company heading
		assertTrue(report, report.contains("Northwind Utilities Pvt. Ltd."));
		assertTrue(report, report.contains("Cooling Capacity of Cooling Coil 165.21 TR"));

		click(screen, R.id.reset_button1);
		// Reset has to clear both the capacity and the ratio, not only the first result.
		assertCleared(screen, FIELDS, R.id.textView35, R.id.textView39);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		type(screen, FIELDS, "100", "7", "12", "");
		click(screen, R.id.button1);
		assertEquals("Please enter power drawn by compressor unit value", toast());
		assertEquals("", text(screen, R.id.textView35));
	}

	@Test
	public void copIsCalculatedOnACommaDecimalLocale() {
		Locale previous = Locale.getDefault();
		try {
			// Here the locale is set inside try, unlike the pump tests; either way finally puts
			// back the locale saved before.
			Locale.setDefault(Locale.GERMANY);
			type(screen, FIELDS, "100", "7", "12", "100");
			click(screen, R.id.button1);
			// 165.21 TR / 100 kW = 1.6521, shown in the German form
			assertEquals("1,65", text(screen, R.id.textView39));
		} finally {
			Locale.setDefault(previous);
		}
	}
}
