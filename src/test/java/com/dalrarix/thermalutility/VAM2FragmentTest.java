/*
 * Exercises the steam heated VAM fragment under Robolectric. Six inputs give the cooling capacity
 * and the COP, here using the steam enthalpy drop times the steam flow instead of fuel heat. Tests
 * cover the calculation, PDF and reset, a blank input, and a lone decimal point that must both be
 * refused and wipe results from an earlier run.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalrarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VAM2FragmentTest {

	private static final int[] FIELDS = { R.id.textView3energy, R.id.textView32energy, R.id.textView34energy,
			R.id.textView35energy, R.id.textView36energy, R.id.textView37energy };

	/**
	 * A fresh fragment per test keeps earlier results out of each test's start state.
	 */
	private final View screen = show(new VAM2Fragment());

	@Test
	public void calculatesCapacityAndCopWritesPdfAndResets() throws Exception {
		type(screen, FIELDS, "100", "12", "7", "2780", "420", "1300");
		click(screen, R.id.button2);
		// 4.187 * 100 m3/hr * (12 - 7) * 1000 / 12672
		assertEquals("165.21", text(screen, R.id.textView36last));
		// 4.187 * 100 * 5 * 1000 / ((2780 - 420) * 1300 kg/hr) * 100
		assertEquals("68.24", text(screen, R.id.textView37last));

		String report = pdf(screen);
		assertTrue(report, report.contains("Energy Performance Assessment of Steam Heated VAM"));
		assertTrue(report, report.contains("COP of VAM at Evaporator Side 68.24 -"));

		click(screen, R.id.reset_button1);
		// Reset is checked only against the COP view among the outputs.
		assertCleared(screen, FIELDS, R.id.textView37last);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		type(screen, FIELDS, "100", "12", "7", "2780", "", "1300");
		click(screen, R.id.button2);
		// The expected text holds two spaces before "value"; it must match the toast exactly.
		assertEquals("Please enter Enthalpy of Steam at Condensate  value", toast());
		assertEquals("", text(screen, R.id.textView36last));
	}

	@Test
	public void loneDecimalPointIsRefusedAndClearsOldResults() {
		type(screen, FIELDS, "100", "12", "7", "2780", "420", "1300");
		click(screen, R.id.button2);
		// The first calculation succeeds, so this second one with "." must actively clear the old
		// results, not just skip writing new ones.
		type(screen, FIELDS, "100", "12", "7", "2780", ".", "1300");
		click(screen, R.id.button2);
		assertEquals("Please enter valid numeric values", toast());
		assertEquals("", text(screen, R.id.textView36last));
		assertEquals("", text(screen, R.id.textView37last));
		// After refused input the report button is disabled, so no PDF can be made from cleared
		// results.
		assertFalse(screen.findViewById(R.id.pdf_button1).isEnabled());
	}
}
