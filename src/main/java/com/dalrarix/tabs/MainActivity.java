/*
 * Shows a ViewPager of Fragment pages chosen by the intent's integer extra SCREEN. A value of 0,
 * the default, gives two UtilityList pages, one per utility list, and 1 to 4 give the tabbed
 * calculator screens. Each UtilityList fills its rows from NAMES and ICONS. On a tap it reads
 * OPENS at the same position: an Activity class is started directly, while an Integer starts this
 * same Activity again with that number as SCREEN. The static tables are shared by index, so their
 * rows and entries must stay in step.
 */
package com.dalrarix.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.dalrarix.R;
import com.dalrarix.electricalutility.*;
import com.dalrarix.thermalutility.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Purpose: The launcher: two pages listing the electrical and thermal utilities. Started with the extra SCREEN it
 * shows instead the tabbed screen of that number (Pump, Blower, Cooling Tower or VAM), one page a Fragment.
 */
public class MainActivity extends FragmentActivity {

	/**
	 * One key serves as the intent extra that picks the screen and as the Fragment argument
	 * holding each page's position; UtilityList picks its list from the latter.
	 */
	public static final String SCREEN = "screen";

	/* The pages of each screen and their titles; screen 0 is the launcher's two lists */
	static final Class<?>[][] PAGES = {
		{ UtilityList.class, UtilityList.class },
		{ Pump1Fragment.class, Pump2Fragment.class, Pump3Fragment.class },
		{ Blower1Fragment.class, Blower2Fragment.class, Blower3Fragment.class },
		{ CoolingTower1Fragment.class, CoolingTower2Fragment.class, CoolingTower3Fragment.class },
		{ VAM1Fragment.class, VAM2Fragment.class } };
	/**
	 * Row i must hold as many titles as PAGES row i, since getCount reads PAGES and getPageTitle
	 * indexes this table with the same position.
	 */
	static final int[][] TITLES = {
		{ R.string.electrical_utility_txt, R.string.thermal_utility_txt },
		{ R.string.pump1_heading, R.string.pump2_heading, R.string.pump3_heading },
		{ R.string.blower1_heading, R.string.blower2_heading, R.string.blower3_heading },
		{ R.string.cooling_tower_heading1, R.string.cooling_tower_heading2, R.string.cooling_tower_heading3 },
		{ R.string.vam1_heading, R.string.vam2_heading } };

	/* Each list's names, icons and what a row opens: an Activity, or the number of a tabbed screen */
	static final int[] NAMES = { R.array.electrical_utility_items_array, R.array.thermal_utility_items_array };
	static final int[][] ICONS = {
		{ R.drawable.air_compressor, R.drawable.blower, R.drawable.building, R.drawable.cooling_tower, R.drawable.motor,
			R.drawable.electricalsystem, R.drawable.chiller, R.drawable.light_system, R.drawable.pump },
		{ R.drawable.air_preheater, R.drawable.air_washer, R.drawable.boiler, R.drawable.condenser, R.drawable.dryer,
			R.drawable.economiser, R.drawable.furnace, R.drawable.heat_exchanger, R.drawable.thermic_heater, R.drawable.vam } };
	/**
	 * Indexed like ICONS by row position. The int literals are boxed to Integer in this Object
	 * array, which lets onListItemClick tell a screen number from a class. For example, electrical
	 * row 1 holds 2, opening the Blower pages, and thermal row 9 holds 4, opening the VAM pages.
	 */
	static final Object[][] OPENS = {
		{ AirCompressorActivity.class, 2, BuildingActivity.class, 3, ElectricalMotorActivity.class,
			ElectricalSystemActivity.class, HVACActivity.class, LightingSystemActivity.class, 1 },
		{ AirPreHeaterActivity.class, AirWasherActivity.class, BoilerActivity.class, CondenserActivity.class,
			DryerActivity.class, EconomiserActivity.class, FurnaceActivity.class, HeatExchangerActivity.class,
			ThermicFluidHeaterActivity.class, 4 } };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// A missing extra gives 0, the launcher; a value outside 0..4 would index past PAGES and
		// throw once the pager asks for its count.
		final int screen = getIntent().getIntExtra(SCREEN, 0);
		((ViewPager) findViewById(R.id.pager)).setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				Bundle args = new Bundle();
				// The page's position becomes its SCREEN argument, so on the launcher page 0 lists
				// the electrical utilities and page 1 the thermal ones.
				args.putInt(SCREEN, position);
				// Fragment.instantiate builds the page by reflection from its class name, so each
				// class in PAGES needs a public no-argument constructor.
				Fragment fragment = Fragment.instantiate(MainActivity.this, PAGES[screen][position].getName(), args);
				// the Fragments close the screen on android.R.id.home
				fragment.setHasOptionsMenu(true);
				return fragment;
			}

			@Override
			public int getCount() {
				return PAGES[screen].length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return getString(TITLES[screen][position]);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_contact) {
			startActivity(new Intent(this, CompanyInfoActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/** One page of the launcher: the utilities of the list its argument SCREEN names, each row opening its screen. */
	public static class UtilityList extends ListFragment {

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			int list = getArguments().getInt(SCREEN);
			String[] names = getResources().getStringArray(NAMES[list]);
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (int i = 0; i < names.length; i++) {
				Map<String, Object> row = new HashMap<String, Object>();
				// These keys must match the from-array given to SimpleAdapter, which puts flag
				// into R.id.flag and txt into R.id.txt; a name array longer than its ICONS row
				// would throw here.
				row.put("flag", ICONS[list][i]);
				row.put("txt", names[i]);
				rows.add(row);
			}
			setListAdapter(new SimpleAdapter(getActivity(), rows, R.layout.listview_layout,
					new String[] { "flag", "txt" }, new int[] { R.id.flag, R.id.txt }));
		}

		@Override
		public void onListItemClick(ListView l, View v, int position, long id) {
			Object opens = OPENS[getArguments().getInt(SCREEN)][position];
			if (opens instanceof Integer)
				startActivity(new Intent(getActivity(), MainActivity.class).putExtra(SCREEN, (Integer) opens));
			else
				startActivity(new Intent(getActivity(), (Class<?>) opens));
		}
	}
}
