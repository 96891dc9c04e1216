/*
 * Robolectric tests for the launcher MainActivity. The first test taps each list row by its text
 * and checks the recorded start intent: the target class and the SCREEN extra. The same
 * MainActivity, reopened with SCREEN 1, hosts the three pump fragments in a ViewPager, and a test
 * pages through them. The remaining tests check that the contact menu starts the company info
 * screen and that the home menu item finishes both a plain screen and the tabbed one.
 */
package com.dalrarix.tabs;

import static com.dalrarix.Screens.tap;
import static com.dalrarix.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.dalrarix.R;
import com.dalrarix.electricalutility.*;
import com.dalrarix.thermalutility.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/* Each row, the Activity it starts and the extra SCREEN: the tabbed screens 1 Pump, 2 Blower, 3 Cooling Tower, 4 VAM */
	private static final Object[][] ROWS = {
		{ "Air Compressor", AirCompressorActivity.class, 0 }, { "Blower", MainActivity.class, 2 },
		{ "Building", BuildingActivity.class, 0 }, { "Cooling Tower", MainActivity.class, 3 },
		{ "Electrical Motor", ElectricalMotorActivity.class, 0 },
		{ "Electrical System", ElectricalSystemActivity.class, 0 }, { "HVAC", HVACActivity.class, 0 },
		{ "Lighting System", LightingSystemActivity.class, 0 }, { "Pump", MainActivity.class, 1 },
		{ "Air Preheater", AirPreHeaterActivity.class, 0 }, { "Air Washer", AirWasherActivity.class, 0 },
		{ "Boiler", BoilerActivity.class, 0 }, { "Condenser", CondenserActivity.class, 0 },
		{ "Dryer", DryerActivity.class, 0 }, { "Economiser", EconomiserActivity.class, 0 },
		{ "Furnace", FurnaceActivity.class, 0 }, { "Heat Exchanger", HeatExchangerActivity.class, 0 },
		{ "Thermic Fluid Heater", ThermicFluidHeaterActivity.class, 0 }, { "VAM", MainActivity.class, 4 } };

	/**
	 * Built fresh for each test and driven through setup, so it is resumed and its list and menu
	 * are ready for taps.
	 */
	private final Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();

	/**
	 * Reopens MainActivity with SCREEN 1, which the ROWS table maps to the pump tabs. Both the
	 * paging test and the home test use this screen.
	 */
	private static FragmentActivity pumpScreen() {
		Intent pump = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.SCREEN, 1);
		return Robolectric.buildActivity(MainActivity.class, pump).setup().get();
	}

	@Test
	public void eachRowStartsItsScreen() {
		// Each row holds the text to tap, the activity class it should start and the SCREEN value
		// expected; single-screen activities expect 0.
		for (Object[] row : ROWS) {
			String name = (String) row[0];
			// Passing the row name as the message makes a failing tap name the row that could not
			// be found.
			assertTrue(name, tap(launcher.findViewById(android.R.id.content), name));
			// Each call takes the next recorded start, so every loop pass checks the intent from
			// its own tap rather than an earlier one.
			Intent started = shadowOf(launcher).getNextStartedActivity();
			assertEquals(name, ((Class<?>) row[1]).getName(), started.getComponent().getClassName());
			// getIntExtra falls back to 0 when no extra was sent, so rows with 0 also pass if the
			// launcher adds no SCREEN extra at all.
			assertEquals(name, row[2], started.getIntExtra(MainActivity.SCREEN, 0));
		}
	}

	@Test
	public void pumpScreenShowsPump1To3() {
		FragmentActivity screen = pumpScreen();
		ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
		// Each page gives the expected fragment class, a button id that must exist in its view and
		// the string id of its tab title; pages two and three both use button2.
		Object[][] pages = { { Pump1Fragment.class, R.id.button1, R.string.pump1_heading },
			{ Pump2Fragment.class, R.id.button2, R.string.pump2_heading },
			{ Pump3Fragment.class, R.id.button2, R.string.pump3_heading } };
		for (int i = 0; i < pages.length; i++) {
			// Switching without animation and then idling the main looper lets the pager attach
			// the page's fragment before it is looked up.
			pager.setCurrentItem(i, false);
			shadowOf(Looper.getMainLooper()).idle();
			// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
			// fragments, so this lookup only works while the pager uses that adapter.
			Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
			assertEquals(pages[i][0], page.getClass());
			assertNotNull(page.getView().findViewById((Integer) pages[i][1]));
			assertEquals(screen.getString((Integer) pages[i][2]), pager.getAdapter().getPageTitle(i));
		}
	}

	@Test
	public void contactOpensCompanyInfo() {
		shadowOf(launcher).clickMenuItem(R.id.action_contact);
		Intent started = shadowOf(launcher).getNextStartedActivity();
		assertEquals(CompanyInfoActivity.class.getName(), started.getComponent().getClassName());
		// The info screen is built from the very intent the menu started, so it sees whatever
		// MainActivity put into that intent.
		Activity contact = Robolectric.buildActivity(CompanyInfoActivity.class, started).setup().get();
		assertEquals("Acme Works Inc.", text(contact.findViewById(android.R.id.content), R.id.company_nm_textView));
	}

	@Test
	public void homeClosesAScreenAndTheTabbedScreen() {
		// One single-screen activity and the tabbed pump screen, since the two reach the home item
		// through different activities.
		Activity[] screens = { Robolectric.buildActivity(ElectricalMotorActivity.class).setup().get(), pumpScreen() };
		for (Activity screen : screens) {
			shadowOf(screen).clickMenuItem(android.R.id.home);
			assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
		}
	}
}
