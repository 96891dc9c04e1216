/*
 * Tests the cooling tower page. The inlet and outlet water and two air temperatures give range,
 * approach and effectiveness, followed by the PDF and Reset paths. It also covers a toast for a
 * blank dry bulb field and effectiveness under a German default locale.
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
public class CoolingTower1FragmentTest {

	/**
	 * Range uses the first two fields and approach the second and fourth, so the third, the dry
	 * bulb reading, enters none of the three results checked here.
	 */
	private static final int[] FIELDS = { R.id.textView3, R.id.textView32, R.id.textView39, R.id.textView33 };
	private static final int[] RESULTS = { R.id.textView34, R.id.textView35, R.id.textView36 };

	private final View screen = show(new CoolingTower1Fragment());

	@Test
	public void calculatesRangeApproachEffectivenessWritesPdfAndResets() throws Exception {
		assertEquals(View.GONE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());
		type(screen, FIELDS, "40", "32", "35", "28");
		// Range and approach come out whole here and show without decimals, while the
		// effectiveness shows two.
		click(screen, R.id.button1);
		// range 40 - 32 = 8; approach 32 - 28 = 4; effectiveness 8 / (8 + 4) * 100 = 66.666..
		assertEquals("8", text(screen, R.id.textView34));
		assertEquals("4", text(screen, R.id.textView35));
		assertEquals("66.67", text(screen, R.id.textView36));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.linearLayout1_buttons).getVisibility());

		String report = pdf(screen);
		assertTrue(report, report.contains("Energy Performance Assessment of Cooling Tower"));
		assertTrue(report, report.contains("Effectiveness of Cooling Tower 66.67 %"));

		click(screen, R.id.reset_button1);
		assertCleared(screen, FIELDS, RESULTS);
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		type(screen, FIELDS, "40", "32", "", "28");
		click(screen, R.id.button1);
		assertEquals("Please enter air dry bulb temperature value", toast());
		assertEquals("", text(screen, R.id.textView34));
	}

	@Test
	public void effectivenessIsComputedOnACommaDecimalLocale() {
		Locale previous = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			// The inputs are typed with a dot as the decimal mark, and they are still accepted
			// under this locale.
			type(screen, FIELDS, "40.5", "32", "35", "28");
			click(screen, R.id.button1);
			// range 40.5 - 32 = 8.5 is shown and read back; effectiveness 8.5 / (8.5 + 4) * 100 = 68
			assertEquals("8.5", text(screen, R.id.textView34));
			// The result is exactly 68, since 8.5 / 12.5 = 0.68, so the text carries no decimals.
			assertEquals("68", text(screen, R.id.textView36));
		} finally {
			Locale.setDefault(previous);
		}
	}
}
