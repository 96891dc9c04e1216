package com.dalrarix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Typing, clicking and reading on a screen's views, and the PDF a screen writes, for the screens' tests. */
public class Screens {

	public static final String PDF_CREATED = "Acme Works : Pdf Created save location :";

	/** Types each text into the field of the same index. */
	public static void type(View screen, int[] fields, String... texts) {
		for (int i = 0; i < fields.length; i++)
			((TextView) screen.findViewById(fields[i])).setText(texts[i]);
	}

	public static void click(View screen, int button) {
		screen.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static String text(View screen, int view) {
		return ((TextView) screen.findViewById(view)).getText().toString();
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Presses the screen's PDF button with external storage mounted; returns the text of the report it wrote. */
	public static String pdf(View screen) throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(screen, R.id.pdf_button1);
		assertTrue(toast(), toast().startsWith(PDF_CREATED));
		File report = new File(toast().substring(PDF_CREATED.length()));
		assertTrue(report.getParentFile().equals(new File(Environment.getExternalStorageDirectory(), "Acme Works")));
		PdfReader reader = new PdfReader(report.getPath());
		StringBuilder text = new StringBuilder();
		for (int page = 1; page <= reader.getNumberOfPages(); page++)
			text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
		reader.close();
		return text.toString();
	}
}
