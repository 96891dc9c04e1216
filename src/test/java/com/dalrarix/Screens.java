package com.dalrarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** Typing, clicking and reading on a screen's views, and the PDF a screen writes, for the screens' tests. */
public class Screens {

	/**
	 * Start of the toast the PDF button shows. The saved file's path follows it directly.
	 */
	private static final String SAVED = "Pdf Created save location :";

	/** Starts the Activity as the app does; returns its content view. */
	public static View open(Class<? extends Activity> screen) {
		// setup() takes the Activity through create, start and resume, so its views are laid out
		// as on a device.
		return Robolectric.buildActivity(screen).setup().get().findViewById(android.R.id.content);
	}

	/** Shows the Fragment inside a FragmentActivity, as the app's tabbed screens do; returns its view. */
	public static View show(Fragment fragment) {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		// commit() is asynchronous; without running the pending transactions, getView() would
		// still be null here.
		host.getSupportFragmentManager().executePendingTransactions();
		return fragment.getView();
	}

	/** Types each text into the field of the same index. */
	public static void type(View screen, int[] fields, String... texts) {
		// Walks the field ids, so texts must hold at least as many values as fields.
		for (int i = 0; i < fields.length; i++)
			((TextView) screen.findViewById(fields[i])).setText(texts[i]);
	}

	public static void click(View screen, int button) {
		screen.findViewById(button).performClick();
		// Runs work posted to the main looper, such as toasts, before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the row of a list on the screen that shows the text; returns false if none does. */
	public static boolean tap(View screen, String text) {
		if (screen instanceof ListView) {
			ListView list = (ListView) screen;
			for (int position = 0; position < list.getCount(); position++) {
				// Builds each row afresh from the adapter, so rows not laid out on screen are
				// matched too.
				View row = list.getAdapter().getView(position, null, list);
				ArrayList<View> found = new ArrayList<View>();
				// findViewsWithText also matches substrings and ignores case, hence the exact
				// comparison below.
				row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
				for (View shown : found)
					if (((TextView) shown).getText().toString().equals(text))
						return list.performItemClick(row, position, list.getItemIdAtPosition(position));
			}
		}
		// Searches the children depth first; the first list holding a matching row is tapped.
		for (int i = 0; screen instanceof ViewGroup && i < ((ViewGroup) screen).getChildCount(); i++)
			if (tap(((ViewGroup) screen).getChildAt(i), text))
				return true;
		return false;
	}

	public static String text(View screen, int view) {
		return ((TextView) screen.findViewById(view)).getText().toString();
	}

	/** Asserts the fields and the results are empty, as Reset leaves them. */
	public static void assertCleared(View screen, int[] fields, int... results) {
		for (int[] views : new int[][] { fields, results })
			for (int view : views)
				assertEquals("", text(screen, view));
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Asserts the report holds each row: its cells' texts joined by spaces (a long label may wrap in the PDF). */
	public static void assertRows(String report, String... rows) {
		// Runs of whitespace, including line breaks, become one space, so a wrapped label still
		// matches its row.
		String flat = report.replaceAll("\\s+", " ");
		for (String row : rows)
			assertTrue(row + " in:\n" + report, flat.contains(row));
	}

	/** Presses the screen's PDF button with external storage mounted; returns the text of the report it wrote. */
	public static String pdf(View screen) throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(screen, R.id.pdf_button1);
		assertTrue(toast(), toast().contains(SAVED));
		File report = new File(toast().substring(toast().indexOf(SAVED) + SAVED.length()));
		// The report must have been written under external storage, which was mounted above.
		assertTrue(report.getPath(), report.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
		PdfReader reader = new PdfReader(report.getPath());
		StringBuilder text = new StringBuilder();
		// PdfReader numbers pages from 1.
		for (int page = 1; page <= reader.getNumberOfPages(); page++)
			text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
		reader.close();
		return text.toString();
	}
}
