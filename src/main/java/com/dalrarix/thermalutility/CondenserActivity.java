/*
 * Computes condenser performance from three temperatures the user types in: terminal temperature
 * difference and effectiveness. The results can then be exported as a two-table PDF report.
 * onCreate inflates the layout and findViews binds the widgets, with this activity as the single
 * click listener, so onClick dispatches on the calculate, reset and PDF buttons. A successful
 * calculation fills the static input and output lists, which generatePDF later reads by index. The
 * PDF button is enabled only on the line after those lists are filled, and it is disabled again on
 * reset or on a parse error.
 */
package com.dalrarix.thermalutility;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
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

/**
 * One onClick handles all three buttons by comparing the clicked view with the stored button
 * references.
 */
public class CondenserActivity extends Activity implements View.OnClickListener {

	private TextView textView1, textView2, textView22, textView23, textView4,
			textView42, textView43, srnoTextView, srnoTextView0, textView25,
			srnoTextView5, textView02, textView03, textView04, srno1TextView,
			srnoTextView5_1, textView251, srnoTextView3;
	private Button button1, reset_button1, pdf_button1;
	private TextView textView02Output, textView03Output, textView04Output,
			srnoTextView0Output;
	private TableRow tableRow01, tableRow2, tableRow1, tableRow01Output;
	private LinearLayout linearLayout1, linearLayout1_buttons;
	private TableRow tableRow3, tableRow5;
	private EditText textView3, textView32, textView33;
	private TextView textView35, textView351;

	private TextView textView451;
	private TextView textView45;
	private TableRow tableRow5_1;

	/**
	 * These static lists are shared by every instance of the activity and persist between launches
	 * in the same process; index i of each list matches output_para[i].
	 */
	public static ArrayList<String> output_units = new ArrayList<String>();
	public static ArrayList<String> output_values = new ArrayList<String>();

	/**
	 * Index i of these lists matches input_para[i]; generatePDF expects three entries in each.
	 */
	public static ArrayList<String> input_units = new ArrayList<String>();
	public static ArrayList<String> input_values = new ArrayList<String>();

	//variable for holding PDF file
	private File pdfFile;
	/**
	 * Set by initializeFonts and used by createHeadings, so fonts must be initialized before any
	 * heading is drawn.
	 */
	private BaseFont bfBold;
	
	/**
	 * Row labels for the PDF input table, in the same order the fields are read into input_values.
	 */
	String[] input_para = { "Condenser Cooling Water Inlet Temp.", "Condenser Cooling Water Outlet Temp.", "Steam Saturation Temp."};

	/**
	 * Row labels for the PDF output table, in the same order the results are added to
	 * output_values.
	 */
	String[] output_para = { "Terminal Temperature Difference", "Condenser Effectiveness"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If inflation or binding throws, the error is only printed and any fields not yet bound
		// stay null.
		try {
			setContentView(R.layout.condenser);
			findViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	

	/**
	 * Caches every widget from the condenser layout; the PDF button starts disabled until a
	 * calculation succeeds.
	 */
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
		
		tableRow5_1 = (TableRow) findViewById(R.id.tableRow5_1);
		srnoTextView5_1 = (TextView) findViewById(R.id.srno_textView5_1);
		
		textView251 = (TextView) findViewById(R.id.textView25_1);
		textView351 = (TextView) findViewById(R.id.textView35_1);
		textView451 = (TextView) findViewById(R.id.textView45_1);

		button1.setOnClickListener(this);

		reset_button1 = (Button) findViewById(R.id.reset_button1);
		pdf_button1 = (Button) findViewById(R.id.pdf_button1);
		// initially disable button
		pdf_button1.setEnabled(false);
		
		reset_button1.setOnClickListener(this);
		pdf_button1.setOnClickListener(this);

	}
	
	@Override
	public void onClick(View v) {
		if (v == button1) {
			try {
				// toggleSoftInput flips the keyboard's current visibility rather than only hiding
				// it.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(
						InputMethodManager.SHOW_IMPLICIT,
						0);
			} catch (Exception e2) {
				e2.printStackTrace();
			}

			// Fields are checked in input order, and only the first empty one produces a toast;
			// whitespace-only text passes this check and is rejected later by the parse.
			if (textView3.getText().toString().equals("")) {
				Toast.makeText(
						getApplicationContext(),
						"Please enter Condenser Cooling Water Inlet Temp. value",
						Toast.LENGTH_LONG).show();
			} else if (textView32.getText().toString().equals("")) {
				Toast.makeText(
						getApplicationContext(),
						"Please enter Condenser Cooling Water Outlet Temp. value",
						Toast.LENGTH_LONG).show();
			} else if (textView33.getText().toString().equals("")) {
				Toast.makeText(
						getApplicationContext(),
						"Please enter Steam Saturation Temp. value",
						Toast.LENGTH_LONG).show();
			} else {
				try {
					// Units never change, so they are added only when the static lists are empty;
					// repeated calculations do not append duplicates.
					if (output_units.isEmpty()) {
						output_units.add(this.getResources().getString(R.string.degreecel));
						output_units.add("%");
					}
					if (input_units.isEmpty()) {
						input_units.add(this.getResources().getString(R.string.degreecel));
						input_units.add(this.getResources().getString(R.string.degreecel));
						input_units.add(this.getResources().getString(R.string.degreecel));
					}
					// Clearing before adding keeps exactly three current values, in input_para
					// order.
					if (!input_values.isEmpty()) {
						input_values.clear();
					}
						input_values.add(textView3.getText().toString());
						input_values.add(textView32.getText().toString());
						input_values.add(textView33.getText().toString());
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				try {
					// Non-numeric text such as "." or "abc" throws NumberFormatException, which is
					// handled by the catch below.
					double coolingWaterOutletTemp = Double.parseDouble(textView32.getText().toString());
					double coolingWaterInletTemp = Double.parseDouble(textView3.getText()
							.toString());
					double steamSaturationTemp = Double.parseDouble(textView33.getText().toString());

					// Terminal temperature difference; e.g. saturation 42 and outlet 38 give 4.
					double terminalTempDiff = steamSaturationTemp - coolingWaterOutletTemp;
					textView35.setText(new DecimalFormat("##.##").format(terminalTempDiff));
					
					// Temperature rise divided by the maximum possible rise; with inlet 30, outlet
					// 38 and saturation 42 this gives (38-30)/(42-30) = 0.6667, which becomes
					// 66.6667 after ×100 and displays as "66.67".
					double effectiveness = (coolingWaterOutletTemp - coolingWaterInletTemp) / (steamSaturationTemp - coolingWaterInletTemp);
					effectiveness = effectiveness * 100;
					textView351.setText(new DecimalFormat("##.##").format(effectiveness));
					
					// The stored outputs are the formatted display strings, so the PDF shows the
					// same rounded values as the screen.
					if (!output_values.isEmpty()) {
						output_values.clear();
					}
					output_values.add(textView35.getText().toString());
					output_values.add(textView351.getText().toString());
					
					// Reveals the reset and PDF button row, which stays visible after a later
					// reset.
					linearLayout1_buttons.setVisibility(View.VISIBLE);

					pdf_button1.setEnabled(true);
					
				} catch (NumberFormatException e) {
					e.printStackTrace();
					textView35.setText("");
					textView351.setText("");
					pdf_button1.setEnabled(false);
					Toast.makeText(getApplicationContext(),
							"Please enter valid numeric values", Toast.LENGTH_LONG).show();
				}

			}

		} else if (v == reset_button1) {
			// Clears only the on-screen fields; the static lists keep their last values until the
			// next successful calculation.
			textView32.setText("");
			textView33.setText("");
			textView35.setText("");
			textView351.setText("");
			textView3.setText("");
			pdf_button1.setEnabled(false);
		}else if (v == pdf_button1) {

			// Writing requires the storage state to be mounted and not mounted read-only.
			if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
				File sdCard = Environment.getExternalStorageDirectory();
				// Reports go into a fixed folder under the external storage root, created on first
				// use.
				File dir = new File(sdCard.getAbsolutePath() + "/Acme Thermal");
				if (!dir.exists()) {
				    dir.mkdirs();
				}
				// A timestamp in the name keeps each export from overwriting an earlier one.
				pdfFile = new File(dir, "Condenser "+
						CommonMethods.currentDateTime()+".pdf");
				// The string passed here is drawn as the final line near the bottom of the page.
				generatePDF("Acme Thermal Pvt. Ltd.");
			} else {
				Toast.makeText(
						getApplicationContext(),
						"Acme Thermal : External Storage not available or you don't have permission to write",
						Toast.LENGTH_LONG).show();
			}

		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The action bar's home item simply closes this screen.
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * True only for the read-only mounted state; any other state returns false.
	 */
	private static boolean isExternalStorageReadOnly() {
	    String extStorageState = Environment.getExternalStorageState();
	    if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
	        return true;
	    }
	    return false;
	}
	
	/**
	 * True only when storage is mounted read-write.
	 */
	private static boolean isExternalStorageAvailable() {
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
            return true;
        }
	    return false;
	}

	/**
	 * Writes the report to pdfFile, which the caller must set first: logo, address block, input
	 * table, output table, then a closing line, all placed at absolute page coordinates.
	 */
	private void generatePDF(String personName) {
		Document document = new Document();
		FileOutputStream pdfStream = null;

		try {
			pdfStream = new FileOutputStream(pdfFile);
			PdfWriter docWriter = PdfWriter.getInstance(document, 
				pdfStream);
			document.open();

			// Direct content allows text at fixed positions, independent of the document's flowing
			// layout.
			PdfContentByte cb = docWriter.getDirectContent();

			// Must run before the first createHeadings call, which uses bfBold.
			initializeFonts();

			AssetManager assetManager = getAssets();
			// The logo asset is decoded to a bitmap and re-encoded as PNG bytes so the PDF image
			// factory can read it.
			InputStream istr = assetManager.open("a.png");
			Bitmap bmp = BitmapFactory.decodeStream(istr);
			istr.close();
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bmp.compress(CompressFormat.PNG, 100, stream);
			Image companyLogo = Image.getInstance(stream.toByteArray());
			// Coordinates are in points from the page's bottom-left corner; the logo is drawn at
			// half its size.
			companyLogo.setAbsolutePosition(25, 700);
			companyLogo.scalePercent(50f);
			document.add(companyLogo);
			
			createHeadings(cb, 400, 780, "Acme Thermal Pvt. Ltd.");
			createHeadings(cb, 400, 765, "Unit 12, Example Street,");
			createHeadings(cb, 400, 750, "Near Sample Park, Example District");
			createHeadings(cb, 400, 735, "Example City - 000000");
			createHeadings(cb, 400, 720, "India");
			createHeadings(cb, 400, 705, "Date and Time :"
					+ CommonMethods.currentDateTime());

			createHeadings(cb, 25, 680,
					"Energy Performance Assessment of Condenser");

			// Relative widths across the 500-point table: 12.5 units total, so the columns are 60,
			// 280, 80 and 80 points.
			float[] columnwidth1 = new float[] { 1.5F, 7.0F, 2.0F, 2.0F };

			PdfPTable table = new PdfPTable(columnwidth1);
			table.setTotalWidth(500);
			PdfPCell cel = new PdfPCell(new Phrase("Sr. No."));
			cel.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cel);
			cel = new PdfPCell(new Phrase("Input Parameres"));
			cel.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table.addCell(cel);
			cel = new PdfPCell(new Phrase("Value"));
			cel.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table.addCell(cel);
			cel = new PdfPCell(new Phrase("Unit"));
			cel.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table.addCell(cel);
				
			// Marks the first row as the header row of the table.
			table.setHeaderRows(1);
			int i;
			// Requires three entries in input_values and input_units; fewer entries throw, and the
			// outer catch reports the error.
			for (i = 0; i < input_para.length; i++) {
				table.addCell(String.valueOf(i + 1));
				table.addCell(input_para[i]);
				table.addCell(input_values.get(i));
				table.addCell(input_units.get(i));
			}
			// Rows 0 to -1 mean all rows, with the table's top edge at y 650 and its left edge at
			// the document's left margin.
			table.writeSelectedRows(0, -1, document.leftMargin(), 650,
					docWriter.getDirectContent());

			PdfPTable table1 = new PdfPTable(columnwidth1);
			table1.setTotalWidth(500);
			cel = new PdfPCell(new Phrase("Sr. No."));
			cel.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table1.addCell(cel);
			cel = new PdfPCell(new Phrase("Output Parameres"));
			cel.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table1.addCell(cel);
			cel = new PdfPCell(new Phrase("Value"));
			cel.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table1.addCell(cel);
			cel = new PdfPCell(new Phrase("Unit"));
			cel.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table1.addCell(cel);
			
			table1.setHeaderRows(1);

			// Requires two entries in output_values and output_units, filled by the last
			// successful calculation.
			for (i = 0; i < output_para.length; i++) {
				table1.addCell(String.valueOf(i + 1));
				table1.addCell(output_para[i]);
				table1.addCell(output_values.get(i));
				table1.addCell(output_units.get(i));
			}
			// The output table's top sits at y 500, below the input table's four rows.
			table1.writeSelectedRows(0, -1, document.leftMargin(), 500,
					docWriter.getDirectContent());


			createHeadings(cb, 450, 135, personName);

			// Closing finishes writing the PDF content to the file.
			document.close();
			Toast.makeText(getApplicationContext(),
					"Acme Thermal : Pdf Created save location :" + pdfFile,
					Toast.LENGTH_LONG).show();

		} catch (Exception e) {
			// Any failure, including a missing asset or list entry, ends here; the partly written
			// file is handed to discardPartialFile.
			Toast.makeText(getApplicationContext(),
					"Acme Thermal : Error---in Pdf Created",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		}
	}

	/**
	 * Draws one trimmed line in 8-point bold at (x, y); text must be inside beginText/endText.
	 */
	private void createHeadings(PdfContentByte cb, float x, float y, String text) {
		cb.beginText();
		cb.setFontAndSize(bfBold, 8);
		cb.setTextMatrix(x, y);
		cb.showText(text.trim());
		cb.endText();

	}

	/**
	 * Uses the built-in Helvetica Bold with CP1252 encoding, not embedded; on failure bfBold keeps
	 * its previous value.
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
