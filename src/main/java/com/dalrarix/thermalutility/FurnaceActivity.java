/*
 * Computes a furnace energy performance assessment from six stock and fuel inputs, shows three
 * results on screen, and can export both sets as a PDF report. Clicking the calculate button
 * checks the fields, copies the raw input text into the static input_values list, computes heat
 * stored, thermal efficiency and specific energy consumption, copies the displayed results into
 * output_values, and enables the PDF button. The PDF button writes a file to external storage
 * through generatePDF, which reads the input_para/output_para labels together with the static
 * value and unit lists by the same index. A failed parse disables the PDF button, so an export
 * only follows a successful calculation.
 */
package com.dalrarix.thermalutility;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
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
 *
 * This class is for calculating energy performance assessment of furnace
 *
 */
public class FurnaceActivity extends Activity implements OnClickListener {
	
	/**
	 * Of these views, the EditText fields textView3, textView32, textView34, textView35,
	 * textView36 and textView37 hold the six inputs in input_para order. textView39, textView310
	 * and textView311 show the three results in output_para order.
	 */
	private Button button1;

	private TextView textView1;
	private TextView textView2;
	private TextView srnoTextView;
	
	private EditText textView3;
	private TextView textView4;
	private TextView srno1TextView;
	
	private TextView textView22;
	private EditText textView32;
	private TextView textView42;
	private TableRow tableRow1;
	
	private TableRow tableRow2;
	private TextView textView24;
	private EditText textView34;
	private TextView textView44;
	private TextView srnoTextView4;
	
	private TableRow tableRow4;
	private TextView textView25;
	private EditText textView35;
	private TextView textView45;
	private TableRow tableRow5;
	private TextView srnoTextView5;
	
	private TableRow tableRow6;
	private TextView textView26;
	private EditText textView36;
	private TextView textView46;
	private TextView srnoTextView6;
	
	private TableRow tableRow7;
	private TextView textView27;
	private EditText textView37;
	private TextView textView47;
	
	private TextView textView29;
	private TextView textView39;
	private TextView textView49;
	private TableRow tableRow9;
	private TextView srnoTextView7;
	private TextView srnoTextView9;
	
	private TextView textView210;
	private TextView textView310;
	private TextView textView410;
	private TableRow tableRow10;
	private TextView srnoTextView10;
	private TextView srnoTextView11;
	private TableRow tableRow11;
	private TextView textView211;
	private TextView textView311;
	private TextView textView411;
	private Button reset_button1;

	private Button pdf_button1;
	private LinearLayout linearLayout1;
	private LinearLayout linearLayout1_buttons;
	private TableRow tableRow0;
	private TextView srnoTextView0;
	private TextView textView02;
	private TextView textView03;
	private TextView textView04;
	
	private TextView textView02Output;
	private TextView textView03Output;
	private TextView textView04Output;
	private TableRow tableRow01Output;
	private TextView srnoTextView0Output;

	/**
	 * Target of the next export; it is set just before each generatePDF call, so every export gets
	 * a fresh file name.
	 */
	private File pdfFile;
	/**
	 * Bold font used by createHeadings; it is null until initializeFonts runs, so generatePDF
	 * loads it before drawing any heading.
	 */
	private BaseFont bfBold;
	
	
	/**
	 * These lists are static, so they are shared by every instance of the activity and outlive it.
	 * The unit lists are filled once, while the value lists are cleared and refilled on each
	 * calculation.
	 */
	public static ArrayList<String> output_units = new ArrayList<String>();
	public static ArrayList<String> output_values = new ArrayList<String>();
	public static ArrayList<String> input_units = new ArrayList<String>();
	public static ArrayList<String> input_values = new ArrayList<String>();
	/**
	 * Row labels for the PDF input table; generatePDF reads input_values and input_units at the
	 * same indexes, so all three must keep six entries in this order.
	 */
	String[] input_para = {"Feed Rate of Stock","Mean Specific Heat of Stock",
			"Initial Temperature Stock","Final Temperature of Stock",
			"Fuel Firing Rate", "Gross Calorific Value of Fuel"};
	/**
	 * Row labels for the PDF output table, matched by index to output_values and output_units.
	 */
	String[] output_para = {"Heat Stored in Stock","Thermal Efficiency of Furnace","Specific Energy Consumption"};



	/**
	 * Called when the activity is first created. This is where you should do all of your normal static set up to create views, bind data to lists, and so on. This method is passed a Bundle object containing the
	 * activity's previous state, if that state was captured.Always followed by onStart().
	 *
	 * @param savedInstanceState
	 *            the data most recently supplied in
	 */
	public void onCreate(Bundle savedInstanceState) {

		// Any failure while inflating the layout or binding views is only printed, so the screen
		// may come up without working buttons.
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.furnace_screen);
			findViews();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 *
	 * This is where you will initialize your activity. Most of the time you will see two methods called within: findViewById(int) and setListener()
	 *
	 */
	private void findViews() {
		linearLayout1_buttons = (LinearLayout) findViewById(R.id.linearLayout1_buttons);
		textView1 = (TextView) findViewById(R.id.textView1);
		linearLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);


		tableRow0 = (TableRow) findViewById(R.id.tableRow0);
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
		textView32 =  (EditText) findViewById(R.id.textView32);
		textView42 = (TextView)findViewById(R.id.textView42);
		tableRow4 = (TableRow) findViewById(R.id.tableRow4);
		srnoTextView4 = (TextView) findViewById(R.id.srno_textView4);
		textView24 = (TextView) findViewById(R.id.textView24);
		textView34 = (EditText) findViewById(R.id.textView34);
		textView44 = (TextView) findViewById(R.id.textView44);
		tableRow5 = (TableRow) findViewById(R.id.tableRow5);
		srnoTextView5 = (TextView) findViewById(R.id.srno_textView5);
		textView25 = (TextView) findViewById(R.id.textView25);
		textView35 = (EditText) findViewById(R.id.textView35);
		textView45 = (TextView) findViewById(R.id.textView45);
		tableRow6 = (TableRow) findViewById(R.id.tableRow6);
		srnoTextView6 = (TextView) findViewById(R.id.srno_textView6);
		textView26 = (TextView) findViewById(R.id.textView26);
		textView36 = (EditText) findViewById(R.id.textView36);
		textView46 = (TextView) findViewById(R.id.textView46);
		tableRow7 = (TableRow) findViewById(R.id.tableRow7);
		srnoTextView7 = (TextView) findViewById(R.id.srno_textView7);
		textView27 = (TextView) findViewById(R.id.textView27);
		textView37 = (EditText) findViewById(R.id.textView37);
		textView47 = (TextView) findViewById(R.id.textView47);
		button1 = (Button) findViewById(R.id.button1);
		
		tableRow01Output = (TableRow) findViewById(R.id.tableRow01_output);
		srnoTextView0Output = (TextView) findViewById(R.id.srno_textView0_output);
		textView02Output = (TextView) findViewById(R.id.textView02_output);
		textView03Output = (TextView) findViewById(R.id.textView03_output);
		textView04Output = (TextView) findViewById(R.id.textView04_output);
		
	
		tableRow9 = (TableRow) findViewById(R.id.tableRow9);
		srnoTextView9 = (TextView) findViewById(R.id.srno_textView9);
		textView29 = (TextView) findViewById(R.id.textView29);
		textView39 = (TextView) findViewById(R.id.textView39);
		textView49 = (TextView) findViewById(R.id.textView49);
		tableRow10 = (TableRow) findViewById(R.id.tableRow10);
		srnoTextView10 = (TextView) findViewById(R.id.srno_textView10);
		textView210 = (TextView) findViewById(R.id.textView210);
		textView310 = (TextView) findViewById(R.id.textView310);
		textView410 = (TextView) findViewById(R.id.textView410);
		tableRow11 = (TableRow) findViewById(R.id.tableRow11);
		srnoTextView11 = (TextView) findViewById(R.id.srno_textView11);
		textView211 = (TextView) findViewById(R.id.textView211);
		textView311 = (TextView) findViewById(R.id.textView311);
		textView411 = (TextView) findViewById(R.id.textView411);
		button1.setOnClickListener(this);
		reset_button1 = (Button) findViewById(R.id.reset_button1);
		pdf_button1 = (Button) findViewById(R.id.pdf_button1);
		// Export stays disabled until a calculation succeeds, because output_values is empty
		// before that.
		pdf_button1.setEnabled(false);
		
		reset_button1.setOnClickListener(this);
		pdf_button1.setOnClickListener(this);

	}
	
	/**
	 * Called when a view has been clicked.
	 *
	 * @param v
	 *            The view that was clicked.
	 */	
	public void onClick(View v) {
		if (v == button1) {

			try {
				// Toggles the soft keyboard when calculating; any failure here is printed and
				// ignored so the calculation still runs.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// Checks run in field order, and only the first empty field is reported.
			// Whitespace-only text passes this check and then fails the parse below.
			if (textView3.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(), "Please enter Feed Rate of Stock value", Toast.LENGTH_LONG).show();
			} else if (textView32.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(), "Please enter Mean Specific Heat of Stock value", Toast.LENGTH_LONG).show();
			} else if (textView34.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(), "Please enter Initial Temperature Stock value", Toast.LENGTH_LONG).show();
			} else if (textView35.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(), "Please enter Final Temperature of Stock value", Toast.LENGTH_LONG).show();
			} else if (textView36.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(), "Please enter Fuel Firing Rate value", Toast.LENGTH_LONG).show();
			} else if (textView37.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(), "Please enter Gross Calorific Value of Fuel value", Toast.LENGTH_LONG).show();
			} else {
				double Heat_stored_in_stock = 0;
				double Thermal_Efficiency_of_Furnace = 0;
				double Specific_Energy_Consumption = 0;
				double Feed_Rate_Stock = 0;
				double Mean_Specific_Heat_Stock = 0;
				double Initial_Temperature_Stock = 0;
				double Final_Temperature_Stock = 0;
				double Fuel_Firing_Rate = 0;
				double Gross_Calorific_Value_Fuel = 0;
				
				try {
					// Units are added only while a list is empty. Because the lists are static,
					// this happens once per process, and later calls reuse them. The two
					// temperature units come from a string resource.
					if(output_units.isEmpty()){
						output_units.add("kW");
						output_units.add("%");
						output_units.add("kJ/kg of Stock");
					}
					
					if(input_units.isEmpty()){
						input_units.add("kg/hr");
						input_units.add("kJ/(kg.K)");
						input_units.add(getResources().getString(R.string.degreecel));
						input_units.add(getResources().getString(R.string.degreecel));
						input_units.add("kg/hr");
						input_units.add("kJ/kg");
					}
					
					// Clearing before refilling keeps exactly six entries, so index i lines up
					// with input_para[i] in generatePDF.
					if (!input_values.isEmpty()) {
						input_values.clear();
					} 
					// The raw text is stored before parsing, so unparsable text is recorded too.
					// The PDF button is disabled in that case, so it is never exported.
					input_values.add(textView3.getText().toString());
					input_values.add(textView32.getText().toString());
					input_values.add(textView34.getText().toString());
					input_values.add(textView35.getText().toString());
					input_values.add(textView36.getText().toString());
					input_values.add(textView37.getText().toString());
					
				
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				
				

				try {

					// Any of these parses can throw NumberFormatException, which skips every later
					// step and jumps to the catch block below.
					Feed_Rate_Stock = Double.parseDouble(textView3.getText().toString());
					Mean_Specific_Heat_Stock = Double.parseDouble(textView32.getText().toString());
					Initial_Temperature_Stock = Double.parseDouble(textView34.getText().toString());
					Final_Temperature_Stock = Double.parseDouble(textView35.getText().toString());
					Fuel_Firing_Rate = Double.parseDouble(textView36.getText().toString());
					Gross_Calorific_Value_Fuel = Double.parseDouble(textView37.getText().toString());

					// Feed rate in kg/hr times specific heat times the temperature rise gives
					// kJ/hr, and dividing by 3600 gives kW. Example: 1000 kg/hr, 0.5 kJ/(kg.K), 20
					// to 620 °C gives 1000*0.5*600/3600 = 83.333, shown as 83.33.
					Heat_stored_in_stock = (Feed_Rate_Stock * Mean_Specific_Heat_Stock * (Final_Temperature_Stock - Initial_Temperature_Stock) / 3600);
					// The "##.##" pattern keeps at most two decimals. Locale.US symbols force a
					// '.' separator, so Double.parseDouble can read the text back on the next
					// line.
					textView39.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(Heat_stored_in_stock));
					
					// the efficiency is based on the rounded, displayed value
					Heat_stored_in_stock  =  Double.parseDouble(textView39.getText().toString());

					// Converts heat back to kJ/hr and divides it by the fuel energy input.
					// Example: 83.33 kW with 50 kg/hr of fuel at 42000 kJ/kg gives
					// 3600*83.33/2100000*100 = 14.285, shown as 14.29. A zero fuel rate or
					// calorific value divides by zero in floating point, which yields infinity or
					// NaN rather than an exception.
					Thermal_Efficiency_of_Furnace = (3600*Heat_stored_in_stock / (Fuel_Firing_Rate * Gross_Calorific_Value_Fuel))*100;
					textView310.setText(new DecimalFormat("##.##").format(Thermal_Efficiency_of_Furnace));

					// Fuel energy per kg of stock. Example: 50*42000/1000 = 2100 kJ/kg. A zero
					// feed rate makes this infinite rather than throwing.
					Specific_Energy_Consumption = (Fuel_Firing_Rate * Gross_Calorific_Value_Fuel
							/ Feed_Rate_Stock);
					textView311.setText(new DecimalFormat("##.##").format(Specific_Energy_Consumption));
					
					// The stored output strings are the displayed, rounded texts, so the PDF
					// matches the screen exactly.
					if (!output_values.isEmpty()) {
						output_values.clear();
					} 
					output_values.add(textView39.getText().toString());
					output_values.add(textView310.getText().toString());
					output_values.add(textView311.getText().toString());

					linearLayout1_buttons.setVisibility(View.VISIBLE);
					pdf_button1.setEnabled(true);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					// Clears all results and disables export, so output_values left over from an
					// earlier run cannot be exported next to the new, invalid inputs.
					textView39.setText("");
					textView310.setText("");
					textView311.setText("");
					pdf_button1.setEnabled(false);
					Toast.makeText(getApplicationContext(), "Please enter valid numeric values", Toast.LENGTH_LONG).show();
				}
			}

		} else if (v == reset_button1) {

			// Reset clears only the fields. The static lists keep their last contents, but
			// disabling the PDF button stops them being exported until the next successful
			// calculation.
			textView32.setText("");
			textView34.setText("");
			textView35.setText("");
			textView36.setText("");
			textView37.setText("");
			textView39.setText("");
			textView310.setText("");
			textView311.setText("");
			textView3.setText("");
			pdf_button1.setEnabled(false);
		
		} else if (v == pdf_button1) {
			
			// Writing needs storage that is both mounted and not mounted read-only; otherwise only
			// a toast is shown.
			if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
				File sdCard = Environment.getExternalStorageDirectory();
				// The report folder sits directly under the external storage root and is created
				// on first use. The result of mkdirs is not checked, so a failure surfaces later
				// when the file stream is opened.
				File dir = new File(sdCard.getAbsolutePath() + "/Acme Heatworks");
				if (!dir.exists()) {
					dir.mkdirs();
				}
				
				// The current date and time are part of the file name, so each export creates a
				// new file instead of overwriting an older one.
				pdfFile = new File(dir, "Furnace " + CommonMethods.currentDateTime() + ".pdf");

				// The argument is drawn near the page bottom as the report's signature line.
				generatePDF("Acme Heatworks Inc.");
			} else {
				Toast.makeText(getApplicationContext(), "Acme Heatworks : External Storage not available or you don't have permission to write", Toast.LENGTH_LONG).show();
			}
			
		}

	}

	

	/**
	 * Closes the activity when the action bar home button is selected.
	 *
	 * @param item
	 *            The menu item that was selected.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		// Only the action bar home item is handled here; every other item goes to the default
		// handling.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private static boolean isExternalStorageReadOnly() {

		// True only for the read-only mounted state; any other state, including unmounted, returns
		// false.
		String extStorageState = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {

			return true;

		}

		return false;

	}

	private static boolean isExternalStorageAvailable() {

		// True only when storage is mounted with write access.
		String extStorageState = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {

			return true;

		}

		return false;

	}

	/**
	 * Lays out a single page with absolute coordinates in PDF points, with the origin at the
	 * bottom-left, so a larger y sits higher on the page. It reads the static value lists, so it
	 * must only run after a successful calculation has filled them.
	 */
	private void generatePDF(String personName) {
		Document document = new Document();
		FileOutputStream pdfStream = null;
		try {
			PdfWriter docWriter = null;
			// Opening the stream creates or truncates pdfFile; a missing directory or missing
			// permission throws here and reaches the catch block.
			pdfStream = new FileOutputStream(pdfFile);
			docWriter = PdfWriter.getInstance(document, pdfStream);
			document.open();

			PdfContentByte cb = docWriter.getDirectContent();

			// Must run before the first createHeadings call, because setFontAndSize uses bfBold.
			initializeFonts();

			// The logo asset is decoded into a Bitmap and re-encoded as lossless PNG bytes,
			// because Image.getInstance takes encoded image data.
			InputStream is = this.getAssets().open("a.png");
			Bitmap bmp = BitmapFactory.decodeStream(is);
			is.close();
			
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
			Image companyLogo = Image.getInstance(stream.toByteArray());
			// Placed 25 points from the left and 700 points up, at half size, beside the heading
			// block on the right.
			companyLogo.setAbsolutePosition(25, 700);
			companyLogo.scalePercent(50);
			// Add Company logo to the pdf file
			document.add(companyLogo);

			// Add Name of the company
			createHeadings(cb, 400, 780, "Acme Heatworks Inc.");
			// Add addresss
			createHeadings(cb, 400, 765, "Unit 1, Example Towers,");
			// Heading lines drop by 15 points each, from y 780 down to y 705, at x 400.
			createHeadings(cb, 400, 750, "Example Street, Example Area");
			createHeadings(cb, 400, 735, "Example City - 000000");
			createHeadings(cb, 400, 720, "India");
			// Add Date and Time
			createHeadings(cb, 400, 705, "Date and Time :" + CommonMethods.currentDateTime());

			// The title sits at y 680, above the input table that starts at y 650.
			createHeadings(cb, 25, 680, "Energy Performance Assessment of Furnace"); // heading

			// Add list of user inputs in the table
			float[] columnWidths = new float[] { 1.5f, 7f, 2f, 2f };
			
			PdfPTable table0 = new PdfPTable(columnWidths);
			table0.setTotalWidth(500);
			PdfPCell srnoo = new PdfPCell(new Phrase("Sr. No."));
			srnoo.setHorizontalAlignment(Element.ALIGN_RIGHT);
			table0.addCell(srnoo);
			PdfPCell inputparametersoo = new PdfPCell(new Phrase("Input Parameres"));
			inputparametersoo.setHorizontalAlignment(Element.ALIGN_LEFT);
			table0.addCell(inputparametersoo);
			
			
			PdfPCell valuesos = new PdfPCell(new Phrase("Value"));
			valuesos.setHorizontalAlignment(Element.ALIGN_LEFT);
			table0.addCell(valuesos);
			
			PdfPCell unitsso = new PdfPCell(new Phrase("Unit"));
			unitsso.setHorizontalAlignment(Element.ALIGN_LEFT);
			table0.addCell(unitsso);
			// Marks the first row as a header so the labels are kept apart from the data rows.
			table0.setHeaderRows(1);
			int i;
			// Adds four cells per row, in column order; a missing index in input_values or
			// input_units would throw IndexOutOfBoundsException and fail the whole export.
			for (i = 0; i < input_para.length; i++) {
				
				table0.addCell(String.valueOf(i+1));
				table0.addCell(input_para[i]);
				table0.addCell(input_values.get(i));
				table0.addCell(input_units.get(i));

			}
			// Rows 0 to -1 mean all rows, drawn at the left margin with the top edge at y 650.
			// Absolute drawing skips normal page flow, so the height is not checked against the
			// output table at y 500.
			table0.writeSelectedRows(0, -1, document.leftMargin(), 650, docWriter.getDirectContent());
			
			
			
			// Add list of calculated outputs in the table
			PdfPTable tableoutput = new PdfPTable(columnWidths);
			// Uses the same 500-point width and column ratios as the input table, so the two
			// tables line up.
			tableoutput.setTotalWidth(500);
			PdfPCell srnoo1 = new PdfPCell(new Phrase("Sr. No."));
			srnoo1.setHorizontalAlignment(Element.ALIGN_RIGHT);
			tableoutput.addCell(srnoo1);
			PdfPCell outputParametersCell = new PdfPCell(new Phrase("Output Parameres"));
			outputParametersCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			tableoutput.addCell(outputParametersCell);
			
			
			PdfPCell valuesos1 = new PdfPCell(new Phrase("Value"));
			valuesos1.setHorizontalAlignment(Element.ALIGN_LEFT);
			tableoutput.addCell(valuesos1);
			
			PdfPCell unitsso1 = new PdfPCell(new Phrase("Unit"));
			unitsso1.setHorizontalAlignment(Element.ALIGN_LEFT);
			tableoutput.addCell(unitsso1);
			tableoutput.setHeaderRows(1);
			
			// Three rows, matched by index to output_values and output_units, which hold exactly
			// three entries after a successful calculation.
			for (i = 0; i < output_para.length; i++) {
				
				tableoutput.addCell(String.valueOf(i+1));
				tableoutput.addCell(output_para[i]);
				tableoutput.addCell(output_values.get(i));
				tableoutput.addCell(output_units.get(i));

			}
			// Drawn with its top edge at y 500, below the input table's header row and six data
			// rows.
			tableoutput.writeSelectedRows(0, -1, document.leftMargin(), 500, docWriter.getDirectContent());
			
			// below line for name
			createHeadings(cb, 450, 135, personName);

			// Closing the document flushes the page and writes the file; the success toast only
			// appears once this returns.
			document.close();

			Toast.makeText(getApplicationContext(), "Acme Heatworks : Pdf Created save location :" + pdfFile, Toast.LENGTH_LONG).show();

		} catch (Exception ex) {
			// Any failure, such as a missing asset or an I/O error, ends here with a toast.
			Toast.makeText(getApplicationContext(), "Acme Heatworks : Error---in Pdf Created", Toast.LENGTH_LONG).show();
			ex.printStackTrace();
			// The stream is null only if opening the file failed, in which case there is nothing
			// to pass to discardPartialFile.
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		}
	}


	/**
	 * Each call opens and closes its own text block, so calls can be made in any order at any
	 * position.
	 */
	private void createHeadings(PdfContentByte cb, float x, float y, String text) {
		cb.beginText();
		cb.setFontAndSize(bfBold, 8);
		cb.setTextMatrix(x, y);
		// Leading and trailing spaces are trimmed before drawing, so the x coordinate marks where
		// the visible text starts.
		cb.showText(text.trim());
		cb.endText();
	}

	private void initializeFonts() {
		try {
			// Uses the built-in Helvetica-Bold font with the CP1252 encoding, not embedded
			// (false). A failure is only printed, which leaves bfBold null.
			bfBold = BaseFont.createFont("Helvetica-Bold", BaseFont.CP1252, false);

		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
