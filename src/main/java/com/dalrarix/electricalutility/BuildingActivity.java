/*
 * Collects four building energy figures, computes an annual energy performance index per unit area
 * and an hourly index from it, shows both on screen, and can export the inputs and results as a
 * PDF on external storage. onCreate inflates the layout, and findViews binds the views and routes
 * the three buttons to onClick. Calculating fills the static input and output lists and enables
 * the PDF button. The PDF button then builds a file name, and generatePDF reads those same lists
 * by position to draw two tables. Any later calculation refills the shared lists in place.
 */
package com.dalrarix.electricalutility;

import android.annotation.SuppressLint;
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
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

@SuppressLint("SdCardPath")
public class BuildingActivity extends Activity implements View.OnClickListener {

	private LinearLayout linearLayout1;

	private LinearLayout linearLayout1_buttons;

	private File pdfFile;

	private BaseFont bfBold;

	/**
	 * Static, so the lists outlive any one activity instance. Entry i of each values list pairs
	 * with entry i of its units list and its label array, and generatePDF reads them by that
	 * index.
	 */
	public static ArrayList<String> output_units = new ArrayList<String>();
	public static ArrayList<String> output_values = new ArrayList<String>();
	public static ArrayList<String> input_units = new ArrayList<String>();
	public static ArrayList<String> input_values = new ArrayList<String>();

	/**
	 * The order must match how onClick fills input_values and input_units: grid energy, DG energy,
	 * area, hours. generatePDF loops over this array's length, so both lists need at least four
	 * entries.
	 */
	String[] input_para = { "Annual Energy Consumption from Grid",
			"Annual Energy Consumption from DG set", "Building Built up Area",
			"Building Annual Operation hrs." };

	/**
	 * These pair with output_values and output_units, which must hold at least two entries each
	 * when the PDF is built.
	 */
	String[] output_para = { "Energy Performance Index",
			"Average Annual Hourly Energy Performance Index" };

	private TableRow tableRow01;

	private TextView textView02;

	private TextView textView03;

	private TextView textView04;

	private TableRow tableRow1;

	private TextView textView2;

	/**
	 * This field holds the grid energy input. textView32 holds DG energy, textView33 the built-up
	 * area and textView34 the annual operating hours.
	 */
	private EditText textView3;

	private TextView textView4;

	private TableRow tableRow2;

	private TextView textView22;

	private EditText textView32;

	private TextView textView42;

	private TableRow tableRow3;

	private TextView textView23;

	private EditText textView33;

	private TextView textView43;

	private TableRow tableRow4;

	private TextView textView24;

	private EditText textView34;

	private TextView textView44;

	private Button button1;

	private Button pdf_button1;

	private Button reset_button1;

	private TableRow tableRow01Output;

	private TextView textView02Output;

	private TextView textView03Output;

	private TextView textView04Output;

	private TableRow tableRow5;

	private TextView textView25;

	/**
	 * This field shows the performance index, and textView39 shows the hourly index.
	 */
	private TextView textView35;

	private TextView textView45;

	private TableRow tableRow9;

	private TextView textView29;

	private TextView textView39;

	private TextView textView49;

	private TextView srnoTextView0;

	private TextView srnoTextView;

	private TextView srno1TextView;

	private TextView srnoTextView3;

	private TextView srnoTextView4;

	private TextView srnoTextView0Output;

	private TextView srnoTextView5;

	private TextView srnoTextView9;

	private TextView textView1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflation or binding failures are only printed, so the activity stays open either way.
		try {
			setContentView(R.layout.building_screen);
			findViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Must run after setContentView, because findViewById searches only the layout already
	 * inflated.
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

		tableRow4 = (TableRow) findViewById(R.id.tableRow4);
		srnoTextView4 = (TextView) findViewById(R.id.srno_textView4);
		textView24 = (TextView) findViewById(R.id.textView24);
		textView34 = (EditText) findViewById(R.id.textView34);
		textView44 = (TextView) findViewById(R.id.textView44);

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

		tableRow9 = (TableRow) findViewById(R.id.tableRow9);
		srnoTextView9 = (TextView) findViewById(R.id.srno_textView9);
		textView29 = (TextView) findViewById(R.id.textView29);
		textView39 = (TextView) findViewById(R.id.textView39);
		textView49 = (TextView) findViewById(R.id.textView49);

		reset_button1 = (Button) findViewById(R.id.reset_button1);

		pdf_button1 = (Button) findViewById(R.id.pdf_button1);
		// Disabled until a calculation succeeds, since generatePDF reads value lists that only a
		// calculation fills.
		pdf_button1.setEnabled(false);

		button1.setOnClickListener(this);
		reset_button1.setOnClickListener(this);
		pdf_button1.setOnClickListener(this);

	}

	public void onClick(View v) {
		if (v == button1) {
			try {
				InputMethodManager imm = (InputMethodManager) this
						.getSystemService(INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Fields are checked in screen order, and only the first empty one is reported. A
			// field holding just a space passes this check and fails later at parsing.
			if (textView3.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please enter annual energy consumption from grid value", Toast.LENGTH_LONG)
						.show();
			} else if (textView32.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please enter annual energy consumption from DG set value", Toast.LENGTH_LONG)
						.show();
			} else if (textView33.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please enter building built up area value", Toast.LENGTH_LONG)
						.show();
			} else if (textView34.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please enter building annual operation hrs. value", Toast.LENGTH_LONG)
						.show();
			} else {
				try {

					// The unit lists are static, so they are filled only while empty; without the
					// guard, repeated presses would append duplicate units.
					if (output_units.isEmpty()) {

						output_units.add(getResources().getString(
								R.string.kWhannummsquare));
						output_units.add(getResources().getString(
								R.string.whmsquare));

					}
					if (input_units.isEmpty()) {

						input_units.add("kWh");
						input_units.add("kWh");
						input_units.add(getResources().getString(
								R.string.msquare));
						input_units.add("hrs");

					}
					// Clearing first keeps exactly four values, all from the latest press. The raw
					// text is stored before parsing, so these values are replaced even if parsing
					// then fails.
					if (!input_values.isEmpty()) {
						input_values.clear();
					}
					input_values.add(textView3.getText().toString());
					input_values.add(textView32.getText().toString());
					input_values.add(textView33.getText().toString());
					input_values.add(textView34.getText().toString());

				} catch (Exception e1) {
					e1.printStackTrace();
				}
				double performanceIndex = 0.0;
				double builtUpArea = 0.0;
				double operationHours = 0.0;
				double hourlyPerformanceIndex = 0.0;
				double gridEnergy = 0.0;
				double dgEnergy = 0.0;
				try {
					// Any unparseable field throws NumberFormatException here, which skips the
					// rest of the block and lands in the catch below.
					dgEnergy = Double.parseDouble(textView32.getText().toString());
					gridEnergy = Double.parseDouble(textView3.getText().toString());
					builtUpArea = Double.parseDouble(textView33.getText().toString());
					operationHours = Double.parseDouble(textView34.getText().toString());
					// Total annual kWh divided by area. For example, grid 90000 plus DG 10000 over
					// 500 gives 200. Double division by a zero area yields Infinity rather than an
					// exception.
					performanceIndex = (gridEnergy + dgEnergy) / builtUpArea;
					// The pattern keeps at most two decimals and drops trailing zeros without
					// capping the integer digits. So 200.0 shows as "200" and 33.3333 as "33.33".
					textView35.setText(new DecimalFormat("##.##")
							.format(performanceIndex));
					
					// Multiplying by 1000 turns kWh into Wh before dividing by hours. For example,
					// 200 × 1000 / 4000 hours gives 50.
					hourlyPerformanceIndex = (1000 * performanceIndex) / operationHours;
					textView39.setText(new DecimalFormat("##.##")
							.format(hourlyPerformanceIndex));
					if (!output_values.isEmpty()) {
						output_values.clear();
					}
					// The values are copied from the displayed text, so the PDF shows the same
					// rounded strings as the screen.
					output_values.add(textView35.getText().toString());
					output_values.add(textView39.getText().toString());
					
					linearLayout1_buttons.setVisibility(View.VISIBLE);
					pdf_button1.setEnabled(true);
				} catch (NumberFormatException e) {
					// On bad input the results are blanked and export is disabled. output_values
					// keeps whatever the last successful calculation stored.
					e.printStackTrace();
					textView35.setText("");
					textView39.setText("");
					pdf_button1.setEnabled(false);
					Toast.makeText(getApplicationContext(),
							"Please enter valid numeric values", Toast.LENGTH_LONG)
							.show();
				}
			}
		}

		else if (v == reset_button1) {
			// Only the screen is cleared; the static lists keep their last contents until the next
			// calculation.
			textView32.setText("");
			textView33.setText("");
			textView34.setText("");
			textView35.setText("");
			textView39.setText("");
			textView3.setText("");
			pdf_button1.setEnabled(false);
		}

		else if (v == pdf_button1) {
			// Export needs storage in the plain mounted state. Any other state only shows a toast.
			if (isExternalStorageAvailable()
					&& !isExternalStorageReadOnly()) {
				File sdCard = Environment
						.getExternalStorageDirectory();
				// The export folder sits under the storage root and is created on first use.
				File directory = new File(sdCard.getAbsolutePath()
						+ "/Sankey Energy");
				if (!directory.exists())
					directory.mkdirs();

				// The name carries the current date and time from CommonMethods, so successive
				// exports get separate files.
				pdfFile = new File(directory, "Buildings "
						+ CommonMethods.currentDateTime() + ".pdf");
				
				generatePDF("Sankey Energy Pvt. Ltd.");
			} else {
				Toast.makeText(
						getApplicationContext(),
						"Sankey Energy : External Storage not available or you don't have permission to write",
								Toast.LENGTH_LONG
								).show();
			}
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home/up item closes this screen and reports it handled; other items go to the
		// default handling.
		boolean returnValue = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			BuildingActivity.this.finish();
			break;
		default:
			returnValue = super.onOptionsItemSelected(item);
			break;
		}
		return returnValue;
	}

	private static boolean isExternalStorageReadOnly() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	private static boolean isExternalStorageAvailable() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/**
	 * Draws with absolute coordinates in PDF points measured from the bottom-left of the page.
	 * personName is printed as a single line low on the right side.
	 */
	private void generatePDF(String personName) {

		Document document = new Document();
		FileOutputStream pdfStream = null;
		try {
			PdfWriter docWriter = null;
			pdfStream = new FileOutputStream(pdfFile);
			docWriter = PdfWriter.getInstance(document, pdfStream);

			document.open();
			PdfContentByte cb = docWriter.getDirectContent();
			InputStream inputStream = null;
			Image companyLogo = null;
			// Must come before any createHeadings call, because that method draws with bfBold.
			initializeFonts();
			// The asset is decoded to a Bitmap and re-encoded as PNG bytes, because
			// Image.getInstance here takes a byte array.
			inputStream = getAssets().open("a.png");
			Bitmap bmp = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
			companyLogo = Image.getInstance(stream.toByteArray());
			// The image is placed at (25, 700) and drawn at half size.
			companyLogo.setAbsolutePosition(25, 700);
			companyLogo.scalePercent(50);
			document.add(companyLogo);
			// The header lines step down 15 points each, from 780 to 705, at x = 400.
			createHeadings(cb, 400, 780, "Sankey Energy Pvt. Ltd.");
			createHeadings(cb, 400, 765, "Unit 12, Example Street,");
			createHeadings(cb, 400, 750, "Sample Area");
			createHeadings(cb, 400, 735, "Sample City - 000000");
			createHeadings(cb, 400, 720, "India");
			createHeadings(cb, 400, 705, "Date and Time :" + CommonMethods.currentDateTime());

			createHeadings(cb, 25, 680, "Energy Performance Assessment of Buildings");

			// The widths are relative. Over a 500-point table, 1.5 : 7 : 2 : 2 (total 12.5) gives
			// columns of about 60, 280, 80 and 80 points.
			float[] columnWidths = { 1.5f, 7f, 2f, 2f };
			PdfPTable table = new PdfPTable(columnWidths);
			table.setTotalWidth(500);
			// set table header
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
			// The first row is marked as the header row.
			table.setHeaderRows(1);
			// Rows are numbered from 1. get(i) assumes each list holds at least input_para.length
			// entries.
			for (int i = 0; i < input_para.length; i++) {
				table.addCell(String.valueOf(i + 1));
				table.addCell(input_para[i]);
				table.addCell(BuildingActivity.input_values.get(i));
				table.addCell(BuildingActivity.input_units.get(i));
			}
			// Rows 0 through -1 means all rows. They are drawn straight onto the page with the
			// top-left corner at the left margin and y = 650, bypassing the document flow, so the
			// table is not split across pages.
			table.writeSelectedRows(0, -1, document.leftMargin(), 650, docWriter
					.getDirectContent());
			
			//output part

			PdfPTable table1 = new PdfPTable(columnWidths);
			table1.setTotalWidth(500);
			// set table header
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
			for (int i = 0; i < output_para.length; i++) {
				table1.addCell(String.valueOf(i + 1));
				table1.addCell(output_para[i]);
				table1.addCell(BuildingActivity.output_values.get(i));
				table1.addCell(BuildingActivity.output_units.get(i));
			}
			// This table starts 150 points below the first table's top, which leaves that much
			// height for the header and four input rows.
			table1.writeSelectedRows(0, -1, document.leftMargin(), 500, docWriter
					.getDirectContent());
			createHeadings(cb, 450, 135, personName);

			// Closing the document finishes the PDF and writes it out before the success toast
			// reports the path.
			document.close();

			Toast.makeText(
					getApplicationContext(),
	"Sankey Energy : Pdf Created save location :"
									+ pdfFile, Toast.LENGTH_LONG
									).show();
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Sankey Energy : Error---in Pdf Created",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
			// The cleanup helper runs only when the output stream was actually opened.
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		
		}

	}


	/**
	 * Draws one line of 8-point bold text with its baseline starting at (x, y). Leading and
	 * trailing spaces are trimmed first.
	 */
	private void createHeadings(PdfContentByte cb, float x, float y, String text) {

		cb.beginText();
		cb.setFontAndSize(bfBold, 8);
		cb.setTextMatrix(x, y);
		cb.showText(text.trim());
		cb.endText();

	}

	/**
	 * Uses the standard Helvetica-Bold font with the Cp1252 encoding, not embedded. Errors are
	 * only printed, which leaves bfBold unset.
	 */
	private void initializeFonts() {
		try {
			bfBold = BaseFont
					.createFont("Helvetica-Bold", "Cp1252", false);

		} catch (com.itextpdf.text.DocumentException de) {
			de.printStackTrace();
		} catch (java.io.IOException ioe) {
			ioe.printStackTrace();
		}
	}
}
