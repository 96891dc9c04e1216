/*
 * Exercises the boiler screen under Robolectric. Each test types strings into the FIELDS inputs in
 * order, presses the calculate button and reads the result text back. The main test then reads the
 * PDF report and checks the reset, a second case isolates the feed-water enthalpy step, and the
 * last checks the toast shown for a blank input.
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
public class BoilerActivityTest {

	/**
	 * Input ids in the order type() fills them; the fourth is the fuel firing rate, as the
	 * empty-field toast shows.
	 */
	private static final int[] FIELDS = { R.id.textView3, R.id.textView33, R.id.textView34, R.id.textView35,
			R.id.textView37 };

	/**
	 * JUnit builds a new instance for each test method, so every test starts on a freshly opened
	 * screen with nothing typed.
	 */
	private final View screen = open(BoilerActivity.class);

	@Test
	public void calculatesEfficiencyWritesPdfAndResets() throws Exception {
		type(screen, FIELDS, "10", "2800", "100", "1", "40000");
		click(screen, R.id.button1);
		// (2800 - 4.187 * 100) * 10 / (1 * 40000) * 100 = 2381.3 / 40
		assertEquals("59.53", text(screen, R.id.textView38));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		// The report comes back as text, so its checks search for the title and for the result row
		// with its % unit.
		String report = pdf(screen);
		assertTrue(report, report.contains("Energy Performance Assessment of Boiler"));
		assertTrue(report, report.contains("Boiler Efficiency 59.53 %"));

		// Reset must empty all five inputs and the result, not only the result.
		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, R.id.textView38);
	}

	@Test
	public void feedWaterTemperatureIsTurnedIntoItsEnthalpy() {
		type(screen, FIELDS, "5", "2750", "60", "0.5", "42000");
		click(screen, R.id.button1);
		// feed water 4.187 kJ/kg°C * 60 °C = 251.22 kJ/kg; (2750 - 251.22) * 5 = 12493.9
		// over 0.5 * 42000 = 21000: 59.4948 %
		assertEquals("59.49", text(screen, R.id.textView38));
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		// Only the fourth input is blank, so the toast must name that field and no efficiency may
		// be written.
		type(screen, FIELDS, "10", "2800", "100", "", "40000");
		click(screen, R.id.button1);
		assertEquals("Please enter fuel firing rate value", toast());
		assertEquals("", text(screen, R.id.textView38));
	}
}
