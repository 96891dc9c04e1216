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
public class ThermicFluidHeaterActivityTest {

	private static final int[] FIELDS = { R.id.textView3, R.id.textView32, R.id.textView34, R.id.textView35, R.id.textView36,
			R.id.textView37, R.id.textView38 };

	private final View screen = open(ThermicFluidHeaterActivity.class);

	@Test
	public void calculatesEfficiencyWritesPdfAndResets() throws Exception {
		type(screen, FIELDS, "30", "250", "280", "2.5", "900", "0.05", "42000");
		click(screen, R.id.button1);
		// 30 m3/hr * 900 kg/m3 / 3600
		assertEquals("7.5", text(screen, R.id.textView39));
		// 7.5 * 2.5 * (280 - 250)
		assertEquals("562.5", text(screen, R.id.textView310));
		// 0.05 * 42000
		assertEquals("2100", text(screen, R.id.textView311));
		// 562.5 / 2100 * 100
		assertEquals("26.79", text(screen, R.id.textView312));

		String report = pdf(screen);
		assertTrue(report, report.contains("Energy Performance Assessment of Thermic Fluid Heater"));
		assertTrue(report, report.contains("Thermic Fluid Heater Efficiency 26.79 %"));

		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, R.id.textView312);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		type(screen, FIELDS, "30", "250", "280", "2.5", "900", "0.05", "");
		click(screen, R.id.button1);
		assertEquals("Please enter GCV of Fuel Oil value", toast());
		assertEquals("", text(screen, R.id.textView39));
	}
}
