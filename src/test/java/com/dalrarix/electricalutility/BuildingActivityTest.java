/*
 * Tests the building index screen. Two annual energy figures, built up area and yearly hours give
 * the yearly index per square metre and the hourly index in W/m², followed by the PDF and Reset
 * paths. It also covers a toast naming a blank area and comma-formatted results under a German
 * default locale.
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
public class BuildingActivityTest {

	/**
	 * Order: two annual energy amounts in kWh that are added, built up area in m², hours per year;
	 * the blank-area test ties the third field to the area.
	 */
	private static final int[] FIELDS = { R.id.textView3, R.id.textView32, R.id.textView33, R.id.textView34 };

	private final View screen = open(BuildingActivity.class);

	@Test
	public void calculatesIndexWritesPdfAndResets() throws Exception {
		assertEquals(View.GONE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());
		type(screen, FIELDS, "500000", "50000", "2500", "2500");
		click(screen, R.id.button1);
		// (500000 + 50000) kWh / 2500 m² = 220 kWh/annum/m²
		assertEquals("220", text(screen, R.id.textView35));
		// 1000 * 220 / 2500 hrs = 88 W/m²
		assertEquals("88", text(screen, R.id.textView39));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		String report = pdf(screen);
		assertTrue(report, report.contains("Energy Performance Assessment of Buildings"));
		assertTrue(report, report.contains("Average Annual Hourly Energy Performance Index 88 W/m²"));

		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, R.id.textView35, R.id.textView39);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		type(screen, FIELDS, "500000", "50000", "", "2500");
		click(screen, R.id.button1);
		assertEquals("Please enter building built up area value", toast());
		assertEquals("", text(screen, R.id.textView35));
	}

	@Test
	public void commaDecimalLocaleStillComputesHourlyIndex() {
		Locale previous = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			// An area of 3000 makes both results non-whole, so the decimal separator shows up in
			// the text.
			type(screen, FIELDS, "500000", "50000", "3000", "2500");
			click(screen, R.id.button1);
			// (500000 + 50000) kWh / 3000 m² = 183.333 kWh/annum/m²; 1000 * 183.333 / 2500 hrs = 73.333 W/m²
			assertEquals("183,33", text(screen, R.id.textView35));
			// Under this locale both results show two decimals after a comma, whereas the whole
			// numbers 220 and 88 above show none.
			assertEquals("73,33", text(screen, R.id.textView39));
		} finally {
			Locale.setDefault(previous);
		}
	}
}
