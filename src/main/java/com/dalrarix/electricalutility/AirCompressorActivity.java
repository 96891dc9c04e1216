/*
 * Screen that assesses an air compressor's capacity from six typed readings and can export them,
 * with the results, as a PDF report. Every click goes through onClick. The calculate button
 * validates the fields, copies them into the static input lists, computes output and specific
 * power, and enables the PDF button. Reset clears the fields, and the PDF button builds the file
 * on external storage through generatePDF. The static lists are shared between these steps and
 * across instances; generatePDF reads them by index, so it relies on a successful calculation
 * having filled them in the same order as input_para and output_para.
 */
package com.dalrarix.electricalutility;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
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

public class AirCompressorActivity extends Activity implements View.OnClickListener {
	private TextView textView1;
	private Button button1;
	private Button reset_button1;
	private Button pdf_button1;
	private EditText textView3;
	private EditText textView32;
	private EditText textView33;
	private EditText textView34;
	private EditText textView36;
	private EditText textView37;
	private TextView textView35;
	private TextView textView35_last;

	private LinearLayout linearLayout1_buttons, linearLayout1;
	private TableRow tableRow01, tableRow1, tableRow2, tableRow3, tableRow4,
			tableRow5, tableRow6;
	private TextView srnoTextView0, textView02, textView03, textView04;
	private TextView srnoTextView, textView2, textView4;
	private TextView srno1TextView, textView22, textView42;
	private TextView srnoTextView3, textView23, textView43;
	private TextView srnoTextView4, textView24, textView44;
	private TextView srnoTextView5, textView25, textView45;
	private TextView srnoTextView6, textView26, textView46;
	/**
	 * Static lists keep their contents after the activity is destroyed. The unit lists are filled
	 * only once, while the value lists are cleared and refilled on each calculation. Index j in
	 * each list pairs with input_para[j] or output_para[j].
	 */
	public static ArrayList<String> output_units = new ArrayList<String>();
	public static ArrayList<String> output_values = new ArrayList<String>();
	public static ArrayList<String> input_units = new ArrayList<String>();
	public static ArrayList<String> input_values = new ArrayList<String>();
	private BaseFont bfBold;
	/**
	 * Row labels for the PDF input table; their order must match input_values and input_units.
	 */
	String[] input_para = { "Initial Pressure",
			"Final Pressure",
			"Total Volume (Receiver + Hold up)",
			"Atmospheric pressure",
			"Pump up time", 
			"Power Consumed by Compressor"};

	/**
	 * Output labels: index 0 pairs with the compressor output and index 1 with the specific power.
	 */
	String[] output_para = { "Compressor Output", "Specific Power Consumption" };

	/**
	 * Set by the PDF branch of onClick just before generatePDF, which writes into it.
	 */
	private File pdfFile;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If inflating the layout or finding the views throws, the error is only logged and the
		// screen stays up without working listeners.
		try {
			setContentView(R.layout.air_compressor_screen);
			findViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void findViews() {
		try
		{
		textView1 = (TextView) findViewById(R.id.textView1);
		linearLayout1_buttons = (LinearLayout) findViewById(R.id.linearLayout1_buttons);
		linearLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);
		tableRow01 = (TableRow) findViewById(R.id.tableRow01);
		srnoTextView0 = (TextView) findViewById(R.id.srno_textView0);
		textView02 = (TextView) findViewById(R.id.textView02);
		textView03 = (TextView) findViewById(R.id.textView03);
		textView04 = (TextView) findViewById(R.id.textView04);

		tableRow1 = (TableRow) findViewById(R.id.tableRow1);
		srnoTextView = (TextView) findViewById(R.id.srno_textView);
		textView2 = (TextView) findViewById(R.id.textView2);
		textView3 = (EditText) findViewById(R.id.textView3);
		textView4 = (TextView) findViewById(R.id.textView4);

		tableRow2 = (TableRow) findViewById(R.id.tableRow2);
		srno1TextView = (TextView) findViewById(R.id.srno1_textView);
		textView22 = (TextView) findViewById(R.id.textView22);
		textView32 = (EditText) findViewById(R.id.textView32);
		textView42 = (TextView) findViewById(R.id.textView42);

		tableRow3 = (TableRow) findViewById(R.id.tableRow3);
		srnoTextView3 = (TextView) findViewById(R.id.srno_textView3);
		textView23 = (TextView) findViewById(R.id.textView23);
		textView33 = (EditText) findViewById(R.id.textView33);
		textView43 = (TextView) findViewById(R.id.textView43);

		tableRow4 = (TableRow) findViewById(R.id.tableRow4);
		srnoTextView4 = (TextView) findViewById(R.id.srno_textView4);
		textView24 = (TextView) findViewById(R.id.textView24);
		textView34 = (EditText) findViewById(R.id.textView34);
		textView44 = (TextView) findViewById(R.id.textView44);

		tableRow6 = (TableRow) findViewById(R.id.tableRow6);
		srnoTextView6 = (TextView) findViewById(R.id.srno_textView6);
		textView26 = (TextView) findViewById(R.id.textView26);
		textView36 = (EditText) findViewById(R.id.textView36);
		textView46 = (TextView) findViewById(R.id.textView46);

		textView37 = (EditText) findViewById(R.id.textView37);
		button1 = (Button) findViewById(R.id.button1);

		tableRow5 = (TableRow) findViewById(R.id.tableRow5);
		srnoTextView5 = (TextView) findViewById(R.id.srno_textView5);
		textView25 = (TextView) findViewById(R.id.textView25);
		textView35 = (TextView) findViewById(R.id.textView35);
		textView45 = (TextView) findViewById(R.id.textView45);
		textView35_last = (TextView) findViewById(R.id.textView35_last);
		reset_button1 = (Button) findViewById(R.id.reset_button1);

		pdf_button1 = (Button) findViewById(R.id.pdf_button1);
		// The PDF button stays disabled until a calculation succeeds, because generatePDF reads
		// the value lists that the calculation fills.
		pdf_button1.setEnabled(false);

		// This activity is the one listener for all three buttons; onClick tells them apart by
		// reference.
		button1.setOnClickListener(this);
		reset_button1.setOnClickListener(this);
		pdf_button1.setOnClickListener(this);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
	     if (v == button1)
	     {
	    	 try
	    	 {
	    		 // toggleSoftInput flips the keyboard's visibility. A failure here is logged and
	    		 // does not stop the calculation.
	    		 InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	    		 imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);   	 
	    	 }
	    	 catch(Exception e)
	    	 {
	    		 e.printStackTrace();
	    	 }
		// Fields are checked in screen order, and only the first empty one is reported. A field
		// holding non-numeric text passes this check and is caught by the parse below.
		if(textView3.getText().toString().equals(""))
		{
			Toast.makeText(getApplicationContext(), "Please enter initial pressure value", Toast.LENGTH_LONG).show();
			}
		else if(textView32.getText().toString().equals(""))
		{
			Toast.makeText(getApplicationContext(), "Please enter final pressure value", Toast.LENGTH_LONG).show();
			}
		else if(textView33.getText().toString().equals(""))
		{
			Toast.makeText(getApplicationContext(), "Please enter total volume (Receiver + Hold up) value", Toast.LENGTH_LONG).show();
			}
		else if(textView34.getText().toString().equals(""))
		{
			Toast.makeText(getApplicationContext(), "Please enter atmospheric pressure value", Toast.LENGTH_LONG).show();
			}
		else if(textView36.getText().toString().equals(""))
		{
			Toast.makeText(getApplicationContext(), "Please enter pump up time value", Toast.LENGTH_LONG).show();
			}
		else if(textView37.getText().toString().equals(""))
		{
			Toast.makeText(getApplicationContext(), "Please enter Power Consumed by Compressor value", Toast.LENGTH_LONG).show();
			}
		else
		{
		try {
			
			
			// Units are added only when the lists are empty, so after the first calculation they
			// are reused. Their order follows input_para: two pressures, volume, atmospheric
			// pressure, minutes, kW.
			if (output_units.isEmpty()) {
				output_units.add(getResources().getString(R.string.mcubepermin));
				output_units.add(getResources().getString(R.string.kwmcubeperhr));
			}

			if (input_units.isEmpty()) {
				input_units.add(getResources().getString(R.string.kgpercmsquare));
				input_units.add(getResources().getString(R.string.kgpercmsquare));
				input_units.add(getResources().getString(R.string.mcube));
				input_units.add(getResources().getString(R.string.kgpercmsquare));
				input_units.add("minutes");
				input_units.add("kW");

			}

			// Values are stored before parsing, so non-numeric text is kept here even when the
			// calculation below fails; export is then disabled.
			if (!input_values.isEmpty())
				input_values.clear();

			input_values.add(textView3.getText().toString());
			input_values.add(textView32.getText().toString());
			input_values.add(textView33.getText().toString());
			input_values.add(textView34.getText().toString());
			input_values.add(textView36.getText().toString());
			input_values.add(textView37.getText().toString());
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		
			
			try {
				double finalPressure = Double.parseDouble(textView32.getText().toString()); 
				double initialPressure = Double.parseDouble(textView3.getText().toString());														
				double totalVolume = Double.parseDouble(textView33.getText().toString());
				double atmosphericPressure = Double.parseDouble(textView34.getText().toString());
				double pumpUpTime = Double.parseDouble(textView36.getText().toString());
				double powerConsumed = Double.parseDouble(textView37.getText().toString());
				
				// Output is the pressure rise times total volume, divided by atmospheric pressure
				// times pump-up time. Example: final 7, initial 2, volume 3, atmospheric 1 and
				// time 5 give (5 × 3) / (1 × 5) = 3.
				double Output=(((((finalPressure-initialPressure)*totalVolume)/(atmosphericPressure*pumpUpTime))));
			
				
				// The result is shown with at most two decimals and no trailing zeros. The US
				// symbols keep the decimal separator a dot, so the text can be parsed back on the
				// next line.
				textView35.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(Output));		
				
				// Specific power is computed from the rounded, displayed output rather than the
				// exact value, so the report's two numbers agree. With the example output 3 and
				// power 18, it is 18 / (60 × 3) = 0.1.
				double roundedOutput = Double.parseDouble(textView35.getText().toString());
				double OutputSpecific=(powerConsumed/(60*roundedOutput));
				
				// Formatted with the default locale's symbols; this text goes straight into
				// output_values for the report.
				textView35_last.setText(new DecimalFormat("##.##").format(OutputSpecific));
				
				// Output values are replaced only after both results are computed, so a failed
				// calculation leaves the previous results in the list.
				if (!output_values.isEmpty())
					output_values.clear();

				output_values.add(textView35.getText().toString());
				output_values.add(textView35_last.getText().toString());

				// The button row is shown and PDF export enabled only on success; the catch below
				// undoes the export state.
				linearLayout1_buttons.setVisibility(View.VISIBLE);
				pdf_button1.setEnabled(true);
				
			} catch (NumberFormatException e) {
				e.printStackTrace();
				textView35.setText("");
				textView35_last.setText("");
				pdf_button1.setEnabled(false);
				Toast.makeText(getApplicationContext(),
						"Please enter valid numeric values", Toast.LENGTH_LONG).show();
			}

		}
	}
	     else if (v == reset_button1)
		{
		  
			
			// Reset clears every field and result and disables export. It leaves the static value
			// lists and the button row's visibility unchanged.
			textView32.setText("");
			textView33.setText("");
			textView34.setText("");
			textView36.setText("");
			textView37.setText("");
			textView35.setText("");
			textView35_last.setText("");
			textView3.setText("");
			pdf_button1.setEnabled(false);

	}

		else if (v == pdf_button1)
		{
			// search for the sd card for making the pdf file

			if (isExternalStorageAvailable() && !isExternalStorageReadOnly())

			{
				// The report goes in a folder on external storage, created on first use. The
				// current timestamp is part of the file name, so each export makes a new file.
				File sdCard = Environment.getExternalStorageDirectory();

				File directory = new File(sdCard.getAbsolutePath()
						+ "/Northwind Power");

				if (!directory.exists())
					directory.mkdirs();

				pdfFile = new File(directory, "Air Compressor "
						+ CommonMethods.currentDateTime() + ".pdf");

				// The argument is drawn near the bottom of the page as a signature line.
				generatePDF("Northwind Power Pvt. Ltd.");// passing an argumnet to it
			}

			else
				Toast.makeText(
						getApplicationContext(),
						"Northwind Power : External Storage not available or you don't have permission to write",
								Toast.LENGTH_LONG).show();

		}



	}

	/**
	 * The action bar home item closes the screen; all other items go to the default handling.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:

			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	// code for checking the availability of the external storage
	private static boolean isExternalStorageReadOnly() {
		// True only for storage mounted read-only. Export requires storage that is mounted and not
		// read-only.
		String extStorageState = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	// code for checking the availability of the external storage
	private static boolean isExternalStorageAvailable() {
		String extStorageState = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/**
	 * Builds the report into pdfFile with iText: logo, address block and date are drawn at fixed
	 * positions, then an input table and an output table are placed at absolute heights.
	 * Coordinates are in points from the page's bottom-left corner, so larger y values sit higher.
	 */
	private void generatePDF(String personName) {

		Document document = new Document();
		FileOutputStream pdfStream = null;

		try {
			// The stream is declared outside the try so the catch can close it and delete a
			// half-written file.
			pdfStream = new FileOutputStream(pdfFile);
			PdfWriter docWriter = PdfWriter.getInstance(document,
					pdfStream);

			document.open();
			PdfContentByte cb = docWriter.getDirectContent();

			// Fonts must be ready before any createHeadings call, because it draws with bfBold.
			initializeFonts();

			// set left logo
			InputStream inputStream = getAssets().open("a.png");

			// The logo asset is decoded to a bitmap and re-encoded as PNG bytes, because iText's
			// Image takes raw image bytes.
			Bitmap bmp = BitmapFactory.decodeStream(inputStream);
			inputStream.close();

			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
			Image companyLogo = Image.getInstance(stream.toByteArray());
			// company logo
			companyLogo.setAbsolutePosition(25, 700);
			// Scaled to half size, with its bottom-left corner at (25, 700).
			companyLogo.scalePercent(50);
			document.add(companyLogo);

			// Adding normal test at the top
			createHeadings(cb, 400, 780, "Northwind Power Pvt. Ltd.");
			// Address lines step down 15 points each, from y 780 to the date line at 705.
			createHeadings(cb, 400, 765, "Unit 12, Example Tower,");
			createHeadings(cb, 400, 750, "Near Sample Park, Greenfield");
			createHeadings(cb, 400, 735, "Springfield - 000000");
			createHeadings(cb, 400, 720, "India");
			createHeadings(cb, 400, 705, "Date and Time :"
					+ CommonMethods.currentDateTime());

			// The title sits at y 680, above the input table, whose top edge is placed at 650.
			createHeadings(cb, 25, 680, "Capacity Assessment of Air Compressor");

			// Four relative column widths spread over a 500-point table: serial number, label,
			// value, unit.
			float[] columnWidths = { 1.5f, 7f, 2f, 2f };
			PdfPTable table = new PdfPTable(columnWidths);

			// set table width in points
			table.setTotalWidth(500);

			// header row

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

			// this loop creates table cells ie. length can be changed
			for (int j = 0; j <input_para.length; j++) {

				// One row per label. input_values.get(j) throws if the lists are shorter than
				// input_para, and the catch turns that into the error toast and removal of the
				// file.
				table.addCell(String.valueOf(j + 1));
				table.addCell(input_para[j]);
				table.addCell(input_values.get(j));
				table.addCell(input_units.get(j));
			}

			// write out table to document absolute position
			table.writeSelectedRows(0, -1, document.leftMargin(), 650,
					docWriter.getDirectContent());

			// for adding another table for OUTPUT parameters

			float[] columnWidths1 = { 1.5f, 7f, 2f, 2f };
			// The output table repeats the input table's layout and is placed with its top at y
			// 500, below the six input rows.
			PdfPTable table1 = new PdfPTable(columnWidths1);

			// set table width in points
			table1.setTotalWidth(500);

			// header row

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

			// this loop creates table cells ie. length can be changed
			for (int j = 0; j < output_para.length; j++) {

				// Rows pair output_para with output_values and output_units by index, so both
				// output lists must hold at least two entries.
				table1.addCell(String.valueOf(j + 1));
				table1.addCell(output_para[j]);
				table1.addCell(output_values.get(j));
				table1.addCell(output_units.get(j));
			}

			// write out table to document absolute position
			table1.writeSelectedRows(0, -1, document.leftMargin(), 500,
					docWriter.getDirectContent());

			// Signature text is drawn near the bottom right, at (450, 135).
			createHeadings(cb, 450, 135, personName);

			// /close the document to save the pdf file
			document.close();

			// Closing the document above writes the remaining PDF content; only after that is
			// success reported with the file path.
			Toast.makeText(getApplicationContext(),
					"Northwind Power : Pdf Created save location :" + pdfFile,
					Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			// On any failure the user is told. If the stream was opened, the partial file is
			// closed and deleted so no broken report is left behind.
			Toast.makeText(getApplicationContext(),
					"Northwind Power : Error---in Pdf Created", Toast.LENGTH_LONG)
					.show();
			e.printStackTrace();
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		}

	}

	private void createHeadings(PdfContentByte cb, float x, float y, String text) {
		// Each call draws one trimmed line at absolute position (x, y) in 8-point bold. It relies
		// on initializeFonts having set bfBold.
		cb.beginText();
		cb.setFontAndSize(bfBold, 8);
		cb.setTextMatrix(x, y);
		cb.showText(text.trim());
		cb.endText();

	}

	// method for the font used
	private void initializeFonts() {
		try {
			// Uses the built-in Helvetica Bold with the Windows-1252 encoding, not embedded.
			// Failures are only logged, which leaves bfBold as it was.
			bfBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD,
					BaseFont.CP1252, false);
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
