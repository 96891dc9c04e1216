package com.dalrarix;

import static com.dalrarix.Screens.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrarix.tabs.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app in Robolectric, its host here, and prints the screen it shows. Lines on standard input drive it:
 * "type ID TEXT" fills a field, "click ID" presses a button, "tap TEXT" taps the list row showing TEXT, "page N"
 * turns a tabbed screen to its page N (from 0), "menu ID" selects an options item (home too), "back" closes the
 * screen; after each the screen on top (of a tabbed screen, the page in view) is printed again, with any toast it
 * showed. Fields and buttons print as [ID: text] and <ID: text>.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/**
	 * Runs the single test through JUnitCore, so Robolectric hosts the app; the exit status is 0
	 * only on success.
	 */
	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
	}

	/**
	 * Screens started so far, with the one shown on top; follow() keeps this stack in step as
	 * screens start and finish.
	 */
	private final Deque<Activity> screens = new ArrayDeque<Activity>();

	@Test
	public void run() throws Exception {
		// Lets the PDF buttons write their reports.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		screens.push(Robolectric.buildActivity(MainActivity.class).setup().get());
		print();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// Stops at the end of input, or once the last screen has closed.
		for (String line; (line = in.readLine()) != null && !screens.isEmpty();) {
			// A limit of 3 keeps the spaces in the TEXT of "type".
			String[] words = line.trim().split(" ", 3);
			System.out.println("> " + line.trim());
			if (words[0].equals("type") && words.length == 3)
				((EditText) view(words[1])).setText(words[2]);
			else if (words[0].equals("click") && words.length == 2)
				view(words[1]).performClick();
			else if (words[0].equals("tap") && words.length > 1) {
				// Everything after "tap " is the row text, spaces included.
				if (!tap(shown(), line.trim().substring(4)))
					throw new IllegalArgumentException("no row " + line.trim().substring(4) + " on this screen");
			} else if (words[0].equals("page") && words.length == 2 && pager() != null)
				pager().setCurrentItem(Integer.parseInt(words[1]), false);
			else if (words[0].equals("menu") && words.length == 2)
				shadowOf(screens.peek()).clickMenuItem(words[1].equals("home") ? android.R.id.home : id(words[1]));
			else if (words[0].equals("back"))
				screens.peek().finish();
			else
				System.out.println("type ID TEXT | click ID | tap TEXT | page N | menu ID | back");
			// Runs posted work, such as toasts and finishing, before the next screen is looked up
			// and printed.
			shadowOf(Looper.getMainLooper()).idle();
			follow();
			print();
		}
	}

	private int id(String idName) {
		// An unknown name gives id 0, which no view has, so view() reports it.
		return screens.peek().getResources().getIdentifier(idName, "id", screens.peek().getPackageName());
	}

	private ViewPager pager() {
		return (ViewPager) screens.peek().findViewById(R.id.pager);
	}

	/** The views the screen shows: on a tabbed screen, those of the page in view. */
	private View shown() {
		if (pager() == null)
			return screens.peek().findViewById(android.R.id.content);
		return ((FragmentActivity) screens.peek()).getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager().getCurrentItem()).getView();
	}

	private View view(String idName) {
		View view = shown().findViewById(id(idName));
		if (view == null)
			throw new IllegalArgumentException("no view " + idName + " on this screen");
		return view;
	}

	/** Opens the screen the last step started, and drops screens that closed. */
	private void follow() throws Exception {
		// Taking the Intent consumes it, and only one started screen is followed per step.
		Intent next = shadowOf(screens.peek()).getNextStartedActivity();
		if (next != null) {
			// The screen is built with the Intent itself, so extras such as MainActivity.SCREEN
			// reach it.
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			screens.push(Robolectric.buildActivity(type, next).setup().get());
		}
		// Pops every finishing screen, whether from "back" or one that finished itself.
		while (!screens.isEmpty() && screens.peek().isFinishing())
			screens.pop();
	}

	private void print() {
		if (ShadowToast.getLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			// Cleared so each toast prints only after the step that showed it.
			ShadowToast.reset();
		}
		if (screens.isEmpty()) {
			System.out.println("(the app is closed)");
			return;
		}
		System.out.println("== " + screens.peek().getClass().getSimpleName());
		if (pager() != null)
			System.out.println("-- page " + pager().getCurrentItem() + " (of 0.." + (pager().getAdapter().getCount() - 1)
					+ "): " + pager().getAdapter().getPageTitle(pager().getCurrentItem()));
		print(shown(), null);
	}

	/** Prints each horizontal layout (a table row too) on one line, every other text on a line of its own. */
	private void print(View view, StringBuilder row) {
		// Hidden subtrees are skipped, such as a button row that stays gone until a result is
		// shown.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString();
			// Views with no id (NO_ID is -1) have no resource name to print.
			String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
			String shown = view instanceof EditText ? "[" + name + text + "]"
					: view instanceof Button ? "<" + name + text + ">" : text;
			if (row != null)
				row.append(row.length() > 0 ? " | " : "").append(shown);
			else if (shown.length() > 0)
				System.out.println(shown);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Only the outermost horizontal layout starts a line; nested ones add their texts to
			// it.
			boolean newRow = row == null && view instanceof LinearLayout
					&& ((LinearLayout) view).getOrientation() == LinearLayout.HORIZONTAL;
			StringBuilder inner = newRow ? new StringBuilder() : row;
			for (int i = 0; i < group.getChildCount(); i++)
				print(group.getChildAt(i), inner);
			if (newRow)
				System.out.println(inner);
		}
	}
}
