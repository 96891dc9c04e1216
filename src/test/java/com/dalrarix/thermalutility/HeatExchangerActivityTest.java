/*
 * Exercises the heat exchanger screen under Robolectric. Eight inputs (hot and cold inlet and
 * outlet temperatures, both mass flows, both specific heats) give the LMTD, the heat duty and the
 * effectiveness. Other tests cover a German default locale, equal end differences, where the
 * log-mean formula would be 0 / ln 1, and a blank input.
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
public class HeatExchangerActivityTest {

	/**
	 * Temperatures come first (hot in, hot out, cold in, cold out), then mass flows and specific
	 * heats, hot before cold, matching report rows 1 to 8.
	 */
	private static final int[] FIELDS = { R.id.textView3, R.id.textView32, R.id.textView33, R.id.textView34, R.id.textView35,
			R.id.textView36, R.id.textView37, R.id.textView38 };

	private final View screen = open(HeatExchangerActivity.class);

	@Test
	public void calculatesLmtdDutyEffectivenessWritesPdfAndResets() throws Exception {
		// The end differences are 90 - 30 = 60 and 60 - 50 = 10, so the LMTD is 50 / ln 6 = 50 /
		// 1.7918 = 27.91.
		type(screen, FIELDS, "90", "60", "30", "50", "2", "3", "4.2", "4.18");
		click(screen, R.id.button1);
		// ((90 - 30) - (60 - 50)) / ln(60 / 10)
		assertEquals("27.91", text(screen, R.id.textView310));
		// 2 kg/s * 4.2 * (90 - 60)
		assertEquals("252", text(screen, R.id.textView311));
		// 252 / (3 * 4.18 * (90 - 30)) * 100
		assertEquals("33.49", text(screen, R.id.textView312));

		// Specific heats carry the kJ/(kg.K) unit and the effectiveness the % unit in the report
		// rows.
		String report = pdf(screen);
		assertTrue(report, report.contains("Energy Performance Assessment of Heat Exchanger"));
		// issue 6: one row per stored value, each with its own label
		assertRows(report, "1 Inlet Temp. of Hot Fluid 90 °C", "2 Outlet Temp. of Hot Fluid 60 °C",
				"3 Inlet Temp. of Cold Fluid 30 °C", "4 Outlet Temp. of Cold Fluid 50 °C", "5 Mass Flow Rate of Hot Fluid 2 kg/s",
				"6 Mass Flow Rate of Cold Fluid 3 kg/s", "7 Specific Heat of Hot Fluid 4.2 kJ/(kg.K)",
				"8 Specific Heat of Cold Fluid 4.18 kJ/(kg.K)", "1 Log Mean Temperature Difference 27.91 °C", "2 Heat Duty 252 kW",
				"3 Heat Exchanger Effectiveness 33.49 %");

		click(screen, R.id.reset_button1);
		// Among the outputs, reset is checked only against the effectiveness view.
		assertCleared(screen, FIELDS, R.id.textView312);
	}

	@Test
	public void effectivenessFollowsAFractionalDutyOnACommaLocale() {
		// The default locale is shared JVM state, so it is restored in finally whatever the
		// outcome of the test.
		Locale previous = Locale.getDefault();
		try {
			Locale.setDefault(Locale.GERMANY);
			type(screen, FIELDS, "90", "60", "30", "50", "1.5", "3", "4.19", "4.18");
			click(screen, R.id.button1);
			// duty 1.5 * 4.19 * (90 - 60) = 188.55; 188.55 / (3 * 4.18 * (90 - 30)) * 100 = 25.0598
			assertEquals("25,06", text(screen, R.id.textView312));
		} finally {
			Locale.setDefault(previous);
		}
	}

	@Test
	public void equalEndDifferencesGiveThatDifferenceAsLmtd() {
		// With both differences at 40 the formula reduces to 0 / ln 1, so the screen must handle
		// that case and still show 40.
		type(screen, FIELDS, "90", "60", "50", "20", "2", "3", "4.2", "4.18");
		click(screen, R.id.button1);
		// 90 - 50 = 60 - 20 = 40: the LMTD is 40
		assertEquals("40", text(screen, R.id.textView310));
	}

	@Test
	public void emptyFieldIsNamedInAToast() {
		// The sixth input, the cold fluid mass flow, is blank; the LMTD view must stay empty.
		type(screen, FIELDS, "90", "60", "30", "50", "2", "", "4.2", "4.18");
		click(screen, R.id.button1);
		assertEquals("Please enter mass flow rate of cold fluid value", toast());
		assertEquals("", text(screen, R.id.textView310));
	}
}
