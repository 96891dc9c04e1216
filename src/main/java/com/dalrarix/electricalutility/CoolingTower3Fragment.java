/*
 * Runs a cooling tower water balance screen. The calculate button reads flow rate, inlet
 * temperature and outlet temperature, then computes evaporation loss, blowdown loss and make-up
 * water, showing each rounded to two decimals. The readings and results are copied as strings into
 * the static lists. The PDF button is enabled only after a successful calculation; it writes those
 * strings and the unit lists into two tables of a one-page iText document on external storage.
 * Reset clears the fields and disables export again, and onClick relies on the views that
 * findViews binds in onCreateView.
 */
package com.dalrarix.electricalutility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.dalrarix.R;
import com.dalrarix.common.CommonMethods;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Registers itself as the click listener for its three buttons, so onClick tells them apart by
 * comparing the clicked view with each button reference.
 */
public class CoolingTower3Fragment extends Fragment implements View.OnClickListener {
	/**
	 * Labels and result cells of the layout; only textView33energy, textView34energy and
	 * textView35energy are written here, holding the evaporation, blowdown and make-up results.
	 */
	private TextView srno1TextViewenergy, textView22energy,
			textView42energy, srnoTextView39energy,
			textView29energy, srnoTextViewenergy, textView27energy,
			textView4energy, textView2energy,
			textView33energy, textView43energy, srnoTextView3energy,
			textView23energy, textView34energy, textView44energy,
			srnoTextView4energy, textView24energy, textView35energy,
			textView45energy, srnoTextView5energy, textView25energy,
			textView49energy;
	private Button button3, reset_button1,pdf_button1;

	/**
	 * Editable inputs: textView3energy is the flow rate, textView32energy the inlet temperature
	 * and textView39energy the outlet temperature, as the validation messages in onClick show.
	 */
	private EditText textView39energy, textView3energy, textView32energy;
	private LinearLayout linearLayout1_buttons, linearLayout1energy;
	/**
	 * Root inflated in onCreateView; findViews looks every widget up inside it.
	 */
	View view;
	/**
	 * Set by the PDF branch of onClick just before generatePDF writes to it.
	 */
	private File pdfFile;
	/**
	 * Bold font set by initializeFonts and drawn with by createHeadings; it stays null until the
	 * first export.
	 */
	private BaseFont bfBold;
	private TableRow tableRow01Input1, tableRow01Output2,
			tableRow39energy, tableRow3energy, tableRow4energy, tableRow5energy,
			tableRow1energy, tableRow2energy;

	private TextView srnoTextView0Input1, textView02Input1, textView03Input1,
			textView04Input1, srnoTextView0Output2, textView02Output2,
			textView03Output2, textView04Output2;

	/**
	 * Static, so these four lists are shared by every instance of this fragment for as long as the
	 * class is loaded; generatePDF reads entries 0 to 2 of each, in the order of input_para and
	 * output_para.
	 */
	public static ArrayList<String> output_units = new ArrayList<String>();
	public static ArrayList<String> output_values = new ArrayList<String>();
	public static ArrayList<String> input_units = new ArrayList<String>();
	public static ArrayList<String> input_values = new ArrayList<String>();
	/**
	 * Row labels for the PDF tables; their lengths set how many list entries generatePDF reads.
	 */
	String[] input_para = { "Water Flow Rate", "Water Inlet Temperature",
			"Water Outlet Temperature", };
	String[] output_para = { "Evaporation Loss", "Blowdown Loss",
			"Make up Water Requirement/cell", };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.cooling_tower_screen3, container,
				false);
		findViews();

		return view;
	}

	private void findViews() {
		linearLayout1_buttons = (LinearLayout) view
				.findViewById(R.id.linearLayout1_buttons);
		
		textView2energy = (TextView) view.findViewById(R.id.textView2energy);
		linearLayout1energy = (LinearLayout) view
				.findViewById(R.id.linearLayout1energy);
		tableRow01Input1 = (TableRow) view
				.findViewById(R.id.tableRow01_input1);
		srnoTextView0Input1 = (TextView) view
				.findViewById(R.id.srno_textView0_input1);
		textView02Input1 = (TextView) view.findViewById(R.id.textView02_input1);
		textView03Input1 = (TextView) view.findViewById(R.id.textView03_input1);
		textView04Input1 = (TextView) view.findViewById(R.id.textView04_input1);
		tableRow1energy = (TableRow) view.findViewById(R.id.tableRow1energy);
		srnoTextViewenergy = (TextView) view
				.findViewById(R.id.srno_textViewenergy);
		textView27energy = (TextView) view.findViewById(R.id.textView27energy);
		textView3energy = (EditText) view.findViewById(R.id.textView3energy);
		textView4energy = (TextView) view.findViewById(R.id.textView4energy);
		tableRow2energy = (TableRow) view.findViewById(R.id.tableRow2energy);
		srno1TextViewenergy = (TextView) view
				.findViewById(R.id.srno1_textViewenergy);
		textView22energy = (TextView) view.findViewById(R.id.textView22energy);
		textView32energy = (EditText) view.findViewById(R.id.textView32energy);
		textView42energy = (TextView) view.findViewById(R.id.textView42energy);
		tableRow39energy = (TableRow) view.findViewById(R.id.tableRow39energy);
		srnoTextView39energy = (TextView) view
				.findViewById(R.id.srno_textView39energy);
		textView29energy = (TextView) view.findViewById(R.id.textView29energy);
		textView39energy = (EditText) view.findViewById(R.id.textView39energy);
		textView49energy = (TextView) view.findViewById(R.id.textView49energy);
		button3 = (Button) view.findViewById(R.id.button3);
		tableRow01Output2 = (TableRow) view
				.findViewById(R.id.tableRow01_output2);
		srnoTextView0Output2 = (TextView) view
				.findViewById(R.id.srno_textView0_output2);
		textView02Output2 = (TextView) view
				.findViewById(R.id.textView02_output2);
		textView03Output2 = (TextView) view
				.findViewById(R.id.textView03_output2);
		textView04Output2 = (TextView) view
				.findViewById(R.id.textView04_output2);
		tableRow3energy = (TableRow) view.findViewById(R.id.tableRow3energy);
		srnoTextView3energy = (TextView) view
				.findViewById(R.id.srno_textView3energy);
		textView23energy = (TextView) view.findViewById(R.id.textView23energy);
		textView33energy = (TextView) view.findViewById(R.id.textView33energy);
		textView43energy = (TextView) view.findViewById(R.id.textView43energy);
		tableRow4energy = (TableRow) view.findViewById(R.id.tableRow4energy);
		srnoTextView4energy = (TextView) view
				.findViewById(R.id.srno_textView4energy);
		textView24energy = (TextView) view.findViewById(R.id.textView24energy);
		textView34energy = (TextView) view.findViewById(R.id.textView34energy);
		textView44energy = (TextView) view.findViewById(R.id.textView44energy);
		tableRow5energy = (TableRow) view.findViewById(R.id.tableRow5energy);
		srnoTextView5energy = (TextView) view
				.findViewById(R.id.srno_textView5energy);
		textView25energy = (TextView) view.findViewById(R.id.textView25energy);
		textView35energy = (TextView) view.findViewById(R.id.textView35energy);
		textView45energy = (TextView) view.findViewById(R.id.textView45energy);

		reset_button1 = (Button) view.findViewById(R.id.reset_button1);
		pdf_button1 = (Button) view.findViewById(R.id.pdf_button1);
		
		// Export stays disabled until a calculation succeeds, so the PDF branch only runs after
		// output_values has been filled with three entries.
		pdf_button1.setEnabled(false);

		button3.setOnClickListener(this);
		reset_button1.setOnClickListener(this);
		pdf_button1.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Checks that the three inputs are non-empty in order and shows one message for the first
		// empty one, then records the inputs and computes the results.
		if (v == button3) {

			try {
				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Toggles the soft keyboard; any failure is only logged, so validation and
				// calculation still go ahead.
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Only emptiness is checked here; text that is not a number passes and is caught by
			// the NumberFormatException handler below.
			if (textView3energy.getText().toString().equals("")) {
				Toast.makeText(getActivity(),
						"Please enter water flow rate value", Toast.LENGTH_LONG)
						.show();
			}

			else if (textView32energy.getText().toString().equals("")) {

				Toast.makeText(getActivity(),
						"Please enter water inlet temperature value",
						Toast.LENGTH_LONG).show();
			}
			 else if (textView39energy.getText().toString().equals("")) {

				Toast.makeText(getActivity(),
						"Please enter water outlet temperature value",
						Toast.LENGTH_LONG).show();
			}
			else {

			try {
				// Unit lists are filled once while empty and then kept, in the same order as
				// output_para and input_para.
				if (output_units.isEmpty()) {

					output_units.add(getResources().getString(R.string.mcubeperhr));
					output_units.add(getResources().getString(R.string.mcubeperhr));
					output_units.add(getResources().getString(R.string.mcubeperhr));

                }
				if (input_units.isEmpty()) {

					input_units.add(getResources().getString(R.string.mcubeperhr));
					input_units.add(getResources().getString(R.string.degreecel));
					input_units.add(getResources().getString(R.string.degreecel));
					
                }

				// Inputs are replaced on every calculation, so the list holds just the latest
				// three strings, even when parsing below then fails.
				if (!input_values.isEmpty()) {

					input_values.clear();

				}

				input_values.add(textView3energy.getText().toString());
				input_values.add(textView32energy.getText().toString());
				input_values.add(textView39energy.getText().toString());

			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				double waterFlowRate = Double.parseDouble(textView3energy.getText()
						.toString());
				double waterInletTemp = Double.parseDouble(textView32energy.getText()
						.toString());
				double waterOutletTemp = Double.parseDouble(textView39energy.getText()
						.toString());

				// Evaporation loss
				double evaporationLoss = .00153 * waterFlowRate * (waterInletTemp - waterOutletTemp);

				// Locale.US symbols force a dot separator so the text can be parsed back with
				// Double.parseDouble. The pattern keeps at most two decimals with HALF_EVEN
				// rounding and drops trailing zeros; for a flow of 1000 and temperatures of 40 and
				// 30, .00153 × 1000 × 10 = 15.3, which shows as 15.3.
				textView33energy.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(evaporationLoss));

				// Further results are computed from the rounded displayed values
				double roundedEvaporationLoss = Double.parseDouble(textView33energy.getText()
						.toString());

				// Blowdown loss
				double blowdownLoss = roundedEvaporationLoss / (2.7 - 1);
				// Blowdown is the displayed evaporation loss divided by 2.7 - 1, that is 1.7;
				// continuing the example, 15.3 / 1.7 gives 9, shown as 9.
				textView34energy
						.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(blowdownLoss));

				// Reading back the shown text makes the make-up total the sum of the two displayed
				// figures rather than of unrounded values; in the example 15.3 + 9 = 24.3.
				double roundedBlowdownLoss = Double.parseDouble(textView34energy.getText()
						.toString());
				// Make-up water = evaporation loss + blowdown loss
				double makeUpWater = roundedEvaporationLoss + roundedBlowdownLoss;

				textView35energy
						.setText(new DecimalFormat("##.##").format(makeUpWater));

				// Results are stored as the displayed strings, in output_para order, for the PDF
				// output table.
				if (!output_values.isEmpty()) {
					output_values.clear();
				}
				output_values.add(textView33energy.getText().toString());
				output_values.add(textView34energy.getText().toString());
				output_values.add(textView35energy.getText().toString());
				// The button row is revealed and export enabled only once all three results are
				// set.
				linearLayout1_buttons.setVisibility(View.VISIBLE);
				pdf_button1.setEnabled(true);

			} catch (NumberFormatException e) {
				// Clears every result and disables export so values from an earlier run cannot be
				// exported after invalid input.
				e.printStackTrace();
				textView33energy.setText("");
				textView34energy.setText("");
				textView35energy.setText("");
				pdf_button1.setEnabled(false);
				Toast.makeText(getActivity(),
						"Please enter valid numeric values", Toast.LENGTH_LONG).show();
			}

		}

	}

		else if (v == reset_button1) {

			// Clearing the fields leaves the static lists untouched; disabling export keeps their
			// old values out of a PDF until a new calculation refreshes them.
			textView32energy.setText("");
			textView39energy.setText("");
			textView33energy.setText("");
			textView34energy.setText("");
			textView35energy.setText("");
			textView3energy.setText("");
			pdf_button1.setEnabled(false);

		} 
		
		else if (v == pdf_button1) {
			// Writes only when storage is mounted read-write; otherwise a message is shown and no
			// file is made.
			if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
				File sdCard = Environment.getExternalStorageDirectory();
				// Fixed folder under the external storage root, created with any missing parents
				// on first use.
				File dir = new File(sdCard.getAbsolutePath() + "/Northwind Tools");
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// The name carries the current date and time from CommonMethods, so each export is
				// named by when it was made.
				pdfFile = new File(dir, "Cooling Tower3 "
				+ CommonMethods.currentDateTime() + ".pdf");
				// The string passed here is drawn near the bottom of the page by generatePDF.
				generatePDF("Northwind Tools Company");
			} else {
				Toast.makeText(
						getActivity(),
						"Northwind Tools : External Storage not available or you don't have permission to write",
						Toast.LENGTH_LONG).show();
			}
			}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;

		// The Up button closes the whole host activity; every other item goes to the default
		// handling.
		switch (item.getItemId()) {
		case android.R.id.home:
			getActivity().finish();
			consumed = true;
			break;
		default:
			consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}

	/**
	 * True only for the mounted read-only state; combined with isExternalStorageAvailable to
	 * require a writable mount.
	 */
	private static boolean isExternalStorageReadOnly() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/**
	 * True only when storage is mounted with read and write access.
	 */
	private static boolean isExternalStorageAvailable() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/**
	 * Builds the report in one pass. It opens a writer on pdfFile, places the logo, heading lines,
	 * an input table and an output table at fixed page coordinates, then closes the document. Any
	 * exception, including a list with fewer than three entries, shows an error message and hands
	 * the open stream and file to CommonMethods.discardPartialFile.
	 */
	private void generatePDF(String personName) {
		Document mDoc;
		mDoc = new Document();
		FileOutputStream pdfStream = null;
		try {

			PdfWriter docWriter = null;
			pdfStream = new FileOutputStream(pdfFile);
			// The writer must be bound before open so the document's content goes to pdfStream.
			docWriter = PdfWriter.getInstance(mDoc, pdfStream);
			mDoc.open();
			PdfContentByte cb = docWriter.getDirectContent();
			// Fonts must be loaded before the first createHeadings call below, which draws with
			// bfBold.
			initializeFonts();

			// added code for logo
			InputStream inputStream = getActivity().getAssets().open("a.png");
			// The asset is decoded to a Bitmap and re-encoded as PNG bytes because iText's Image
			// takes raw image data, not an Android Bitmap.
			Bitmap bmp = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
			Image companyLogo = Image.getInstance(stream.toByteArray());
			// Coordinates are PDF points from the bottom-left corner, so y 700 places the logo
			// near the top of the page, drawn at half size.
			companyLogo.setAbsolutePosition(25, 700);
			companyLogo.scalePercent(50);
			mDoc.add(companyLogo);

			// Heading lines step down 15 points from y 780 at x 400, forming a right-hand block
			// above the title line at 680.
			createHeadings(cb, 400, 780, "Northwind Tools Company");
			createHeadings(cb, 400, 765, "12 Example Street,");
			createHeadings(cb, 400, 750, "Example District");
			createHeadings(cb, 400, 735, "Example City - 000000");
			createHeadings(cb, 400, 720, "Example Country");
			createHeadings(cb, 400, 705,
					"Date and Time :" + CommonMethods.currentDateTime());
			createHeadings(cb, 25, 680, "Make Up Water Requirement per Cell");

			// Relative widths summing to 12.5; with a total width of 500 they give columns of 60,
			// 280, 80 and 80 points.
			float[] columnWidths = { 1.5f, 7f, 2.f, 2f };
			PdfPTable table = new PdfPTable(columnWidths);
			// A total width is required before writeSelectedRows can lay the table out at an
			// absolute position.
			table.setTotalWidth(500);
			PdfPCell cell = new PdfPCell(new Phrase("Sr. No."));
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			table.addCell(cell);
			PdfPCell cell2 = new PdfPCell(new Phrase("Input Parameres"));
			cell2.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.addCell(cell2);
			PdfPCell cell4 = new PdfPCell(new Phrase("Value"));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.addCell(cell4);
			PdfPCell cell6 = new PdfPCell(new Phrase("Unit"));
			cell6.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.addCell(cell6);
			table.setHeaderRows(1);

			int i = 0;
			// One row per label; input_values and input_units must hold at least input_para.length
			// entries, or get throws and the catch below reports the error.
			for (i = 0; i < input_para.length; i++) {

				table.addCell(String.valueOf(i + 1));
				table.addCell(input_para[i]);
				table.addCell(input_values.get(i));
				table.addCell(input_units.get(i));

			}

			// Rows 0 to -1 means every row; the table is drawn with its top edge at y 650 from the
			// left margin, outside the document's normal flow.
			table.writeSelectedRows(0, -1, mDoc.leftMargin(), 650, docWriter.getDirectContent());

			PdfPTable table1 = new PdfPTable(columnWidths);
			table1.setTotalWidth(500);
			PdfPCell cell11 = new PdfPCell(new Phrase("Sr. No."));
			cell11.setHorizontalAlignment(Element.ALIGN_RIGHT);
			table1.addCell(cell11);
			PdfPCell cell12 = new PdfPCell(new Phrase("Output Parameres"));
			cell12.setHorizontalAlignment(Element.ALIGN_LEFT);
			table1.addCell(cell12);
			PdfPCell cell13 = new PdfPCell(new Phrase("Value"));
			cell13.setHorizontalAlignment(Element.ALIGN_LEFT);
			table1.addCell(cell13);
			PdfPCell cell14 = new PdfPCell(new Phrase("Unit"));
			cell14.setHorizontalAlignment(Element.ALIGN_LEFT);
			table1.addCell(cell14);
			table1.setHeaderRows(1);

			int i2 = 0;
			for (i2 = 0; i2 < output_para.length; i2++) {

				table1.addCell(String.valueOf(i2 + 1));
				table1.addCell(output_para[i2]);
				table1.addCell(output_values.get(i2));
				table1.addCell(output_units.get(i2));

			}

			// Drawn the same way with its top edge at y 500, 150 points under the top of the input
			// table.
			table1.writeSelectedRows(0, -1, mDoc.leftMargin(), 500, docWriter.getDirectContent());

			// The caller's text goes at the lower right before close finishes the file.
			createHeadings(cb, 450, 135, personName);
			mDoc.close();

			Toast.makeText(getActivity(),
					"Northwind Tools : Pdf Created save location :" + pdfFile,
					Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(getActivity(),
					"Northwind Tools : Error---in Pdf Created",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		}

	}

	/**
	 * Draws one line of 8-point bold text, trimmed of surrounding spaces, starting at (x, y) in
	 * page points; bfBold must already be set by initializeFonts.
	 */
	private void createHeadings(PdfContentByte cb, float x, float y, String text) {
		cb.beginText();
		cb.setFontAndSize(bfBold, 8);
		cb.setTextMatrix(x, y);
		cb.showText(text.trim());
		cb.endText();
	}

	/**
	 * Loads the built-in Helvetica Bold with the Windows-1252 encoding, not embedded; on failure
	 * it only logs and leaves bfBold as it was.
	 */
	private void initializeFonts() {
		try {
			bfBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD,
					BaseFont.CP1252, false);

		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


}
