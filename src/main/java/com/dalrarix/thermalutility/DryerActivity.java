/*
 * Android screen that takes six dryer measurements, works out a thermal efficiency percentage, and
 * can export the inputs and the result as a PDF on external storage. onCreate inflates the layout
 * and findViews binds the widgets and wires the three buttons to onClick. The calculate branch of
 * onClick validates the fields, fills four static lists of values and units, computes and shows
 * the result, and enables the PDF button. The PDF branch builds a file under external storage and
 * calls generatePDF, which reads those static lists by index in the same order as input_para and
 * output_para. The PDF button is only enabled after a calculation succeeds, so generatePDF
 * normally runs with filled lists.
 */
package com.dalrarix.thermalutility;

import android.app.Activity;
import android.content.Context;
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
import java.util.ArrayList;

public class DryerActivity extends Activity implements View.OnClickListener {
	private LinearLayout linearLayout1, linearLayout1_buttons;

	/**
	 * Row labels for the PDF input table; index i must match the i-th entry added to input_values
	 * and input_units in onClick, because generatePDF pairs them with get(i).
	 */
	String[] input_para = {"Moisture Content of Material at Inlet to Dryer", "Moisture Content of Material at Outlet of Dryer",
			"Mass Flow Rate of Dried Material", "Material Inlet Temp. to Drier", "Material Outlet Temp. Out of Drier", "Input Energy to Drier" };
	/**
	 * Single output label; generatePDF reads output_values.get(0) and output_units.get(0) against
	 * it.
	 */
	String[] output_para = {"Thermal Efficiency of Dryer"};
	
	/**
	 * Static, so these lists are shared by every instance of this activity in the process and
	 * outlive it; units are filled once when empty, values are cleared and refilled on each
	 * calculation.
	 */
	public static ArrayList<String> output_units = new ArrayList<String>();
	public static ArrayList<String> output_values = new ArrayList<String>();
	public static ArrayList<String> input_units = new ArrayList<String>();
	public static ArrayList<String> input_values = new ArrayList<String>();
	
	private TextView textView1;
	private TableRow tableRow01;
	private TextView srnoTextView0;
	private TextView textView02;
	private TextView textView03;
	private TextView textView04;
	private TableRow tableRow1;
	private TextView srnoTextView;
	private TextView textView2;
	private EditText textView3;
	private TextView textView4;
	private TableRow tableRow2;
	private TextView srno1TextView;
	private TextView textView22;
	private EditText textView32;
	private TextView textView42;
	private TableRow tableRow3;
	private TextView srnoTextView3;
	private TextView textView23;
	private EditText textView33;
	private TextView textView43;
	private TableRow tableRow4;
	private TextView srnoTextView4;
	private TextView textView24;
	private EditText textView34;
	private TextView textView44;
	private TableRow tableRow4Extra;
	private TextView srnoTextView4Extra;
	private TextView textView24Extra;
	private EditText textView34Extra;
	private TextView textView44Extra;
	private TableRow tableRow4Last;
	private TextView srnoTextView4Last;
	private TextView textView24Last;
	private EditText textView34Last;
	private TextView textView44Last;
	private Button button1;
	private TableRow tableRow01Output;
	private TextView srnoTextView0Output;
	private TextView textView02Output;
	private TextView textView03Output;
	private TextView textView04Output;
	private TableRow tableRow5;
	private TextView srnoTextView5;
	private TextView textView25;
	private TextView textView35;
	private TextView textView45;
	
	/**
	 * Assigned in the PDF branch of onClick just before generatePDF, which opens a stream on it.
	 */
	private File pdfFile;
	/**
	 * Set by initializeFonts; createHeadings draws with it, so initializeFonts must run before any
	 * heading is drawn.
	 */
	private BaseFont bfBold;
	
	private Button pdf_button1, reset_button1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Any exception from inflating or binding is printed and swallowed, leaving the screen
		// with whatever widgets were bound so far.
		try {
			setContentView(R.layout.dryer_screen);

			findViews();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void findViews() {
		linearLayout1_buttons = (LinearLayout) findViewById(R.id.linearLayout1_buttons);
		
		textView1 = (TextView) findViewById(R.id.textView1);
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
		tableRow4Extra = (TableRow) findViewById(R.id.tableRow4_extra);
		srnoTextView4Extra = (TextView) findViewById(R.id.srno_textView4_extra);
		textView24Extra = (TextView) findViewById(R.id.textView24_extra);
		textView34Extra = (EditText) findViewById(R.id.textView34_extra);
		textView44Extra = (TextView) findViewById(R.id.textView44_extra);
		tableRow4Last = (TableRow) findViewById(R.id.tableRow4_last);
		srnoTextView4Last = (TextView) findViewById(R.id.srno_textView4_last);
		textView24Last = (TextView) findViewById(R.id.textView24_last);
		textView34Last = (EditText) findViewById(R.id.textView34_last);
		textView44Last = (TextView) findViewById(R.id.textView44_last);
		button1 = (Button) findViewById(R.id.button1);
		tableRow01Output = (TableRow) findViewById(R.id.tableRow01_output);
		srnoTextView0Output = (TextView) findViewById(R.id.srno_textView0_output);
		textView02Output = (TextView) findViewById(R.id.textView02_output);
		textView03Output = (TextView) findViewById(R.id.textView03_output);
		textView04Output = (TextView) findViewById(R.id.textView04_output);
		tableRow5 = (TableRow) findViewById(R.id.tableRow5);
		srnoTextView5 = (TextView) findViewById(R.id.srno_textView5);
		textView25 = (TextView) findViewById(R.id.textView25);
		textView35 = (TextView) findViewById(R.id.textView35);
		textView45 = (TextView) findViewById(R.id.textView45);
		
		button1.setOnClickListener(this);
		
		reset_button1 = (Button) findViewById(R.id.reset_button1);
		pdf_button1 = (Button) findViewById(R.id.pdf_button1);
		
		// Disabled until a calculation succeeds, since generatePDF needs output_values to hold an
		// entry.
		pdf_button1.setEnabled(false);
		
		reset_button1.setOnClickListener(this);
		pdf_button1.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == button1) {
			
			try {
				InputMethodManager imm = (InputMethodManager) this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// toggleSoftInput flips the soft keyboard's visibility rather than only hiding it.
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			
			// Fields are checked top to bottom and only the first empty one is reported; text of
			// only spaces is not empty here and fails later in parseDouble instead.
			if (textView3.getText().toString().equals("")) {
				Toast.makeText(
						getApplicationContext(),
						"Please enter Moisture Content of Material at Inlet to Dryer value",
						Toast.LENGTH_LONG).show();
			} else if (textView32.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please enter Moisture Content of Material at Outlet of Dryer value",
						Toast.LENGTH_LONG).show();
			} else if (textView33.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please enter Mass Flow Rate of Dried Material value",
						Toast.LENGTH_LONG).show();
			} else if (textView34.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please enter Material Inlet Temp. to Drier value",
						Toast.LENGTH_LONG).show();
			} else if (textView34Extra.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please enter Material Outlet Temp. Out of Drier value",
						Toast.LENGTH_LONG).show();
			} else if (textView34Last.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please enter Input Energy to Drier value",
						Toast.LENGTH_LONG).show();
			} else {
				try {
					// Units are added only when the list is empty, so with the static lists they
					// are added once per process and never duplicated.
					if (output_units.isEmpty()) {
						output_units.add("%");
					}
					
					if (input_units.isEmpty()) {
						input_units.add("kg of moisture / kg of matrial");
						input_units.add("kg of moisture / kg of matrial");
						input_units.add("kg/s");
						input_units.add(getResources().getString(R.string.degreecel));
						input_units.add(getResources().getString(R.string.degreecel));
						input_units.add("kJ/s");
					}
					
					// Clearing first keeps exactly six entries at indexes 0 to 5, matching
					// input_para.
					if (!input_values.isEmpty()) {
						input_values.clear();
					}
					
					// Raw field text is stored before parsing, so a later NumberFormatException
					// still leaves these strings in input_values.
					input_values.add(textView3.getText().toString());
					input_values.add(textView32.getText().toString());
					input_values.add(textView33.getText().toString());
					input_values.add(textView34.getText().toString());
					input_values.add(textView34Extra.getText().toString());
					input_values.add(textView34Last.getText().toString());
					
				} catch (Exception e1) {
					e1.printStackTrace();
				}

				try {
					// parseDouble throws NumberFormatException on non-numeric text, handled by the
					// catch below.
					double moisture_inlet = Double.parseDouble(textView3.getText().toString());
					double moisture_outlet = Double.parseDouble(textView32.getText().toString());
					double mass_flow_rate = Double.parseDouble(textView33.getText().toString());
					double material_inlet_temp = Double.parseDouble(textView34.getText().toString());
					double material_outlet_temp = Double.parseDouble(textView34Extra.getText().toString());
					double input_energy = Double.parseDouble(textView34Last.getText().toString());	
					
					// Efficiency = (inlet moisture - outlet moisture) * mass flow * (inlet temp -
					// outlet temp + 2540) / input energy * 100. Example: 0.5, 0.1, 1, 30, 60, 2000
					// gives 0.4 * 1 * 2510 = 1004, / 2000 = 0.502, * 100 = 50.2. A zero input
					// energy throws nothing in double arithmetic, so that result is formatted too.
					double thermal_efficiency_dryer_activity = (((moisture_inlet-moisture_outlet)*mass_flow_rate * (material_inlet_temp-material_outlet_temp+2540))/input_energy)*100;
					
					// The pattern keeps at most two fraction digits and all integer digits, e.g.
					// 50.256 shows as "50.26" and 1234.5 as "1234.5".
					textView35.setText("" + new DecimalFormat("##.##").format(thermal_efficiency_dryer_activity));

					if (!output_values.isEmpty()) {
						output_values.clear();
					}
					
					// The formatted text, not the raw double, is stored, so the PDF shows the same
					// rounded value as the screen.
					output_values.add(textView35.getText().toString());

					// Reveals the row holding the reset and PDF buttons.
					linearLayout1_buttons.setVisibility(View.VISIBLE);
					pdf_button1.setEnabled(true);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					textView35.setText("");
					pdf_button1.setEnabled(false);
					Toast.makeText(getApplicationContext(),
							"Please enter valid numeric values", Toast.LENGTH_LONG).show();
				}

			}

		}else if (v == reset_button1) {
			// Clears the six inputs and the result; the static value lists and the button row's
			// visibility are left as they are.
			textView32.setText("");
			textView33.setText("");
			textView34.setText("");
			textView34Extra.setText("");
			textView34Last.setText("");
			textView35.setText("");
			textView3.setText("");
			pdf_button1.setEnabled(false);
		} else if (v == pdf_button1) {
			// Export proceeds only when the storage state is MEDIA_MOUNTED and not
			// MEDIA_MOUNTED_READ_ONLY.
			if (!isExternalStorageAvailable() || isExternalStorageReadOnly()){
				Toast.makeText(
						getApplicationContext(),
						"Acme Thermal : External Storage not available or you don't have permission to write",
								Toast.LENGTH_LONG).show();
			} else {
				// The folder sits under the external storage root. The result of mkdirs is not
				// checked; if the folder is missing, opening the stream in generatePDF throws and
				// its catch shows the error toast.
				File sdCard = Environment.getExternalStorageDirectory();
				File directory = new File(sdCard.getAbsolutePath()
						+ "/Acme Thermal");
				// create this directory if not already created
				if(!directory.exists()){
					directory.mkdirs();
				}
				
	    		
				// the File to save, named after the current date and time
				pdfFile = new File(directory, "Dryer " + CommonMethods.currentDateTime()+".pdf");
				// The argument is drawn as the last line near the bottom of the page.
				generatePDF("Acme Thermal Ltd.");
			}
			
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The home/up action closes this screen.
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}

	}

	/* Checks if external storage is mounted read-only */
	private static boolean isExternalStorageReadOnly() {
		// True only for the read-only mounted state; any other state gives false.
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/* Checks if external storage is mounted for read and write */
	private static boolean isExternalStorageAvailable() {
		// True only for the read-write mounted state.
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/**
	 * Writes one PDF page: a logo from assets, header lines at fixed coordinates, an input table
	 * and an output table at fixed heights, then the given name near the bottom. Any exception
	 * shows an error toast and, if the stream was opened, passes it and the file to
	 * CommonMethods.discardPartialFile.
	 */
	private void generatePDF(String person_name) {
		
		Document document = new Document();
		FileOutputStream pdfStream = null;
		
		try {
			// Throws if the folder could not be created, sending control to the catch with
			// pdfStream still null.
			pdfStream = new FileOutputStream(pdfFile);
			// The writer must be attached before document.open so the page content goes to
			// pdfStream.
			PdfWriter docWriter = PdfWriter.getInstance(document,
					pdfStream);
			// open it
			document.open();

			PdfContentByte cb = docWriter.getDirectContent();
			
			// Must run before the createHeadings calls below; if font creation fails, bfBold keeps
			// its previous value.
			initializeFonts();
			
			// Inserting Image in PDF
            InputStream ims = getAssets().open("a.png");
            // The asset is decoded to a Bitmap and then re-encoded as PNG bytes, the form
            // Image.getInstance accepts here.
            Bitmap bmp = BitmapFactory.decodeStream(ims);
            ims.close();
            
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 is ignored by Android.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image companyLogo = Image.getInstance(stream.toByteArray());
            // Coordinates are in PDF points from the page's bottom-left corner; the image is drawn
            // at half its size.
            companyLogo.setAbsolutePosition(25, 700);
            companyLogo.scalePercent(50);
            document.add(companyLogo);
           

            // Each header line is 15 points below the previous one, from y 780 down to 705, all
            // starting at x 400.
            createHeadings(cb, 400, 780, "Acme Thermal Ltd.");
            createHeadings(cb, 400, 765, "Unit 1, Example Tower,");
            createHeadings(cb, 400, 750, "Example Road");
            createHeadings(cb, 400, 735, "Example City - 000000");
            createHeadings(cb, 400, 720, "India");
            createHeadings(cb, 400, 705, "Date and Time :"+ CommonMethods.currentDateTime());
            
            createHeadings(cb, 25, 680, "Energy Performance Assessment of Dryer");
            
            // Relative widths over a 500-point table: 1.5 + 7 + 2 + 2 = 12.5, so the columns get
            // 60, 280, 80 and 80 points.
            float[] columnWidths = {1.5f,7f,2f,2f};
            PdfPTable table_input = new PdfPTable(columnWidths);
			// writeSelectedRows needs a total width set, since the table is placed absolutely
			// rather than added to the document flow.
			table_input.setTotalWidth(500);

			PdfPCell c0 = new PdfPCell(new Phrase("Sr. No."));
			c0.setHorizontalAlignment(Element.ALIGN_RIGHT);
			table_input.addCell(c0);
			
			PdfPCell c1 = new PdfPCell(new Phrase("Input Parameres"));
			c1.setHorizontalAlignment(Element.ALIGN_LEFT);
			table_input.addCell(c1);

			PdfPCell c3 = new PdfPCell(new Phrase("Value"));
			c3.setHorizontalAlignment(Element.ALIGN_LEFT);
			table_input.addCell(c3);

			PdfPCell c5 = new PdfPCell(new Phrase("Unit"));
			c5.setHorizontalAlignment(Element.ALIGN_LEFT);
			table_input.addCell(c5);

			// Marks the first row as the header row.
			table_input.setHeaderRows(1);

			int i;
			// get(i) needs each list to hold at least six entries; a shorter list throws
			// IndexOutOfBoundsException into the catch below.
			for (i = 0; i < input_para.length; i++) {
				table_input.addCell(String.valueOf(i + 1));
				table_input.addCell(input_para[i]);
				table_input.addCell(input_values.get(i));
				table_input.addCell(input_units.get(i));
			}

			// Rows 0 to -1 means every row, written with the table's top edge at y 650 from the
			// left margin.
			table_input.writeSelectedRows(0, -1, document.leftMargin(), 650 ,docWriter.getDirectContent());
			
			PdfPTable table_output = new PdfPTable(columnWidths);
			table_output.setTotalWidth(500);

			PdfPCell c00 = new PdfPCell(new Phrase("Sr. No."));
			c00.setHorizontalAlignment(Element.ALIGN_RIGHT);
			table_output.addCell(c00);
			
			PdfPCell c11 = new PdfPCell(new Phrase("Output Parameres"));
			c11.setHorizontalAlignment(Element.ALIGN_LEFT);
			table_output.addCell(c11);

			PdfPCell c33 = new PdfPCell(new Phrase("Value"));
			c33.setHorizontalAlignment(Element.ALIGN_LEFT);
			table_output.addCell(c33);

			PdfPCell c55 = new PdfPCell(new Phrase("Unit"));
			c55.setHorizontalAlignment(Element.ALIGN_LEFT);
			table_output.addCell(c55);

			table_output.setHeaderRows(1);

			// Same pattern as the input table, one row per output_para entry.
			for (i = 0; i < output_para.length; i++) {
				table_output.addCell(String.valueOf(i + 1));
				table_output.addCell(output_para[i]);
				table_output.addCell(output_values.get(i));
				table_output.addCell(output_units.get(i));
			}

			// The output table's top edge is placed at y 500, below the input table.
			table_output.writeSelectedRows(0, -1, document.leftMargin(), 500 ,docWriter.getDirectContent());
			
			createHeadings(cb, 450, 135, person_name);

			// Closing finishes the page and writes the PDF out through pdfStream.
			document.close();

			// show Toast
			Toast.makeText(
					this.getApplicationContext(),
					"Acme Thermal : Pdf Created save location :" + pdfFile,
					Toast.LENGTH_LONG).show();

		} catch (Exception e) {
			// Reached on any failure, including asset, image, font or table errors.
			Toast.makeText(this.getApplicationContext(),
						"Acme Thermal : Error---in Pdf Created",
						Toast.LENGTH_LONG).show();
			e.printStackTrace();
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		}
	}
	
	/**
	 * Draws one trimmed line of 8-point bold text at absolute position (x, y) in a single text
	 * block; bfBold must already be set.
	 */
	private void createHeadings(PdfContentByte cb, float x, float y, String text){
		cb.beginText();
		cb.setFontAndSize(bfBold, 8);
		cb.setTextMatrix(x, y);
		cb.showText(text.trim());
		cb.endText();
	}

	private void initializeFonts() {
		try {
			// Helvetica Bold with the CP1252 encoding, not embedded in the file; on failure the
			// stack trace is printed and bfBold is left unchanged.
			bfBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD,
					BaseFont.CP1252, false);
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}



}
