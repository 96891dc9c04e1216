/*
 * Robolectric tests for the fragment that computes per-cell evaporation, blowdown and make-up
 * water losses from a circulating flow and two water temperatures. The results form a chain:
 * blowdown comes from the shown evaporation and make-up from both shown values, so each expected
 * string depends on how the earlier step was rounded. The comma-locale test sets the default
 * locale itself and restores it in finally, so tests that run after it in the same JVM see the
 * original locale.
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

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CoolingTower3FragmentTest {

	/**
	 * Inputs in typed order are circulating flow, inlet temperature and outlet temperature.
	 * RESULTS lists evaporation, blowdown and make-up, which reset must clear together.
	 */
	private static final int[] FIELDS = { R.id.textView3energy, R.id.textView32energy, R.id.textView39energy };
	private static final int[] RESULTS = { R.id.textView33energy, R.id.textView34energy, R.id.textView35energy };

	private final View screen = show(new CoolingTower3Fragment());

	@Test
	public void calculatesWaterLossesWritesPdfAndResets() throws Exception {
		assertEquals(View.GONE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());
		type(screen, FIELDS, "1200", "42", "33");
		click(screen, R.id.button3);
		// evaporation 0.00153 * 1200 * (42 - 33) = 16.524 -> 16.52; blowdown 16.52 / 1.7 = 9.7176.. -> 9.72;
		// make-up 16.52 + 9.72 = 26.24 (each from the rounded shown values)
		assertEquals("16.52", text(screen, R.id.textView33energy));
		assertEquals("9.72", text(screen, R.id.textView34energy));
		assertEquals("26.24", text(screen, R.id.textView35energy));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		String report = pdf(screen);
		assertTrue(report, report.contains("Make Up Water Requirement per Cell"));
		assertTrue(report, report.contains("Make up Water Requirement/cell 26.24 m³/hr"));

		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, RESULTS);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		// The blank inlet temperature sits between two filled fields, so validation must look past
		// the first field to name it.
		type(screen, FIELDS, "1200", "", "33");
		click(screen, R.id.button3);
		assertEquals("Please enter water inlet temperature value", toast());
		assertEquals("", text(screen, R.id.textView33energy));
	}

	@Test
	public void lossesAreComputedOnACommaDecimalLocale() {
		Locale previous = Locale.getDefault();
		// The locale is changed before typing and clicking, so both the formatting and the reading
		// back of the chained values run under comma decimals.
		Locale.setDefault(Locale.GERMANY);
		try {
			type(screen, FIELDS, "1200", "42", "33");
			click(screen, R.id.button3);
			// evaporation 16.52 and blowdown 9.72 are read back; make-up 26.24 is only shown, in the locale's form
			assertEquals("9.72", text(screen, R.id.textView34energy));
			assertEquals("26,24", text(screen, R.id.textView35energy));
		} finally {
			Locale.setDefault(previous);
		}
	}
}
