/*
 * Exercises the thermic fluid heater screen under Robolectric. Seven inputs give a chain of four
 * results: the mass flow from volume flow and density, the heat output, the heat input from fuel
 * rate and GCV, and the efficiency as their ratio. Further tests cover a German default locale,
 * the unit printed for the GCV row of the PDF, and the toast for a blank input.
 */
package com.dalrarix.thermalutility;

import static com.dalrarix.Screens.assertCleared;
import static com.dalrarix.Screens.assertRows;
import static com.dalrarix.Screens.click;
import static com.dalrarix.Screens.open;
import static com.dalrarix.Screens.pdf;
import static com.dalrarix.Screens.text;
import static com.dalrarix.Screens.toast;
import static com.dalrarix.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Locale;

import com.dalrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThermicFluidHeaterActivityTest {

	/**
	 * The seven ids skip textView33; order is volume flow, inlet and outlet temperature, specific
	 * heat, density, fuel rate, GCV.
	 */
	private static final int[] FIELDS = { R.id.textView3, R.id.textView32, R.id.textView34, R.id.textView35, R.id.textView36,
			R.id.textView37, R.id.textView38 };

	private final View screen = open(ThermicFluidHeaterActivity.class);

	@Test
	public void calculatesEfficiencyWritesPdfAndResets() throws Exception {
		// Each result feeds the next, so an error in the 7.5 kg/s mass flow would carry into all
		// three later figures.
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
	public void heatOutputAndEfficiencyFollowAFractionalMassFlowOnACommaLocale() {
		Locale previous = Locale.getDefault();
		try {
			// The default locale is global, so it is set inside try and restored in finally.
			Locale.setDefault(Locale.GERMANY);
			type(screen, FIELDS, "10", "250", "280", "2.5", "900", "0.05", "42000");
			click(screen, R.id.button1);
			// 10 * 900 / 3600 = 2.5 kg/s; 2.5 * 2.5 * (280 - 250) = 187.5 kW; 187.5 / (0.05 * 42000) * 100 = 8.9286 %
			assertEquals("187,5", text(screen, R.id.textView310));
			// 8.9286 rounds to 8,93 in two places, shown with the German decimal comma like the
			// 187,5 heat output.
			assertEquals("8,93", text(screen, R.id.textView312));
		} finally {
			Locale.setDefault(previous);
		}
	}

	@Test
	public void pdfGivesTheGcvAnEnergyPerMassUnit() throws Exception {
		// Values differ from the main test only so that the report row for the GCV is checked on
		// its own.
		type(screen, FIELDS, "20", "240", "270", "2.4", "850", "0.04", "41000");
		click(screen, R.id.button1);
		// GCV kJ/kg times fuel kg/s gives the heat input in kW
		assertRows(pdf(screen), "7 GCV of Fuel Oil 41000 kJ/kg");
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		// The GCV is blank, so the toast names it and the mass flow view, the first result, stays
		// empty.
		type(screen, FIELDS, "30", "250", "280", "2.5", "900", "0.05", "");
		click(screen, R.id.button1);
		assertEquals("Please enter GCV of Fuel Oil value", toast());
		assertEquals("", text(screen, R.id.textView39));
	}
}
