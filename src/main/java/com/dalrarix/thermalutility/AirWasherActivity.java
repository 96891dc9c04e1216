/*
 * Computes air washer saturation efficiency from four temperatures, shows it on screen and exports
 * it as a one-page PDF report. findViews binds the layout and sends every button click to onClick.
 * A successful calculation fills the static input_values, input_units, output_values and
 * output_units lists and enables the PDF button. A later PDF click builds a file path on external
 * storage, and generatePDF reads those same lists by index. The lists are static, so every
 * instance of this activity in the process shares them.
 */
package com.dalrarix.thermalutility;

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
import java.util.ArrayList;

public class AirWasherActivity extends Activity implements View.OnClickListener {

	private Button button1;

	private TextView textView1;

	private TextView textView2;

	/**
	 * The four input fields, in the order the validation messages give: entering dry bulb,
	 * entering wet bulb, leaving dry bulb and leaving wet bulb.
	 */
	private EditText textView3,textView32,textView33,textView34;

	/**
	 * Shows the formatted efficiency, or is emptied when parsing fails or on reset.
	 */
	private TextView textView35;

	private TextView textView4;

	private LinearLayout linearLayout1, linearLayout1_buttons;

	private TableRow tableRow01, tableRow01Output;

	private TextView srnoTextView0, srnoTextView0Output;

	private TextView textView02, textView02Output;

	private TextView textView03, textView03Output;

	private TextView textView04, textView04Output;

	private TableRow tableRow1;

	private TextView srnoTextView;

	private TextView textView22,textView23,textView24,textView25;

	
	private TextView textView42,textView43,textView44,textView45;

	private TableRow tableRow2,tableRow3,tableRow4,tableRow5;

	private TextView srno1TextView,srnoTextView3,srnoTextView4,srnoTextView5;

	private Button reset_button1, pdf_button1;

	/**
	 * Set by the PDF click just before generatePDF runs, so the writer and the error cleanup both
	 * use the same path.
	 */
	private File pdfFile;

	/**
	 * Row labels for the PDF input table, indexed in step with input_values and input_units.
	 */
	String input_para[] = { "Entering Air Dry Bulb Temperature",
			"Entering Air Wet Bulb Temperature", "Leaving Air Dry Bulb Temperature", "Leaving Air Wet Bulb Temperature" };

	String output_para[] = { "Air Washer Saturation Efficiency" };

	/**
	 * Static, so values survive between calculations and units are added only once per process.
	 */
	public static ArrayList<String> output_units = new ArrayList<String>();

	public static ArrayList<String> output_values = new ArrayList<String>();

	public static ArrayList<String> input_units = new ArrayList<String>();

	public static ArrayList<String> input_values = new ArrayList<String>();

	/**
	 * Bold font used by createHeadings; initializeFonts must have run before any heading is drawn.
	 */
	private BaseFont bfBold;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.air_washer_screen);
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
		// The PDF stays disabled until a calculation succeeds, because generatePDF reads the lists
		// that the calculation fills.
		pdf_button1.setEnabled(false);
		reset_button1.setOnClickListener(this);
		pdf_button1.setOnClickListener(this);

	}

  public void onClick(View v) {

		// Buttons are matched by identity against the bound fields, not by view id.
		if (v == button1) {

			try {
				// Toggles the soft keyboard; any failure here is printed and the calculation still
				// runs.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			// Fields are checked in order and only the first empty one is reported.
			// Whitespace-only text passes this check, fails parsing below, and shows the
			// numeric-values toast.
			if (textView3.getText().toString().equals("") == true) {
				Toast.makeText(getApplicationContext(),
						"Please enter entering air dry bulb temperature value", Toast.LENGTH_LONG).show();
			}		
			else if(textView32.getText().toString().equals("")==true)
			{
			    Toast.makeText(getApplicationContext(), "Please enter entering air wet bulb temperature value", Toast.LENGTH_LONG).show();
			}
			else if(textView33.getText().toString().equals("")==true)
			{
			    Toast.makeText(getApplicationContext(), "Please enter leaving air dry bulb temperature value", Toast.LENGTH_LONG).show();
			}
			else if(textView34.getText().toString().equals("")==true)
			{
			    Toast.makeText(getApplicationContext(), "Please enter leaving air wet bulb temperature value", Toast.LENGTH_LONG).show();
			}
			else
			{
				try {

					// Units are added only while the static lists are empty, so repeated
					// calculations do not grow them; the "%" matches the single output_para row.
					if (output_units.isEmpty()) {
						output_units.add("%");
					}
					if(input_units.isEmpty())
					{
						input_units.add(getResources().getString(R.string.degreecel));
						input_units.add(getResources().getString(R.string.degreecel)); // degree
						input_units.add(getResources().getString(R.string.degreecel));
						input_units.add(getResources().getString(R.string.degreecel));
					}
					// Values are cleared and re-added each time so index i lines up with
					// input_para[i] in generatePDF. They are stored as raw text before parsing, so
					// they change even when parsing then fails.
					if (input_values.isEmpty()) {
						
					} else {
						input_values.clear();
					}
					input_values.add(textView3.getText().toString());
					input_values.add(textView32.getText().toString());
					input_values.add(textView33.getText().toString());
					input_values.add(textView34.getText().toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
								
				try {
					
					// Any unparsable field throws NumberFormatException before the result is
					// shown, and control goes to the catch that blanks the result and disables the
					// PDF.
					double enteringWetBulbTemp = Double.parseDouble(textView32.getText().toString());
					double enteringDryBulbTemp = Double.parseDouble(textView3.getText().toString());
					double leavingDryBulbTemp = Double.parseDouble(textView33.getText().toString());
					// validated only; not part of the formula
					Double.parseDouble(textView34.getText().toString());
					// Worked example: entering DB 35, entering WB 24, leaving DB 26 gives
					// (35-26)/(35-24)*100 = 81.818..., shown as 81.82. Equal entering dry and wet
					// bulb values divide by zero and give infinity or NaN rather than an
					// exception.
					double value = ((enteringDryBulbTemp-leavingDryBulbTemp)/(enteringDryBulbTemp-enteringWetBulbTemp))*100;
					// The pattern has no fixed decimal places, so 50.0 displays as 50 and at most
					// two decimals are kept.
					DecimalFormat df = new DecimalFormat("##.##");
					String Value = df.format(value);
					textView35.setText(Value);
					if (output_values.isEmpty()) {

					} else {
						output_values.clear();
					}
					// The stored output is the displayed text, so the PDF shows exactly what the
					// screen shows.
					output_values.add(textView35.getText().toString());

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
		}

		else if (v == reset_button1) {
			// Reset clears the fields and result and disables the PDF. The static lists and the
			// button row visibility are left as they are.
			textView32.setText("");
			textView33.setText("");
			textView34.setText("");
			textView35.setText("");
			textView3.setText("");
			pdf_button1.setEnabled(false);
		}
		else if (v == pdf_button1) {

			// A file path is chosen only when external storage is mounted writable; otherwise a
			// toast is shown and no PDF is attempted.
			if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {

				File sdCard = Environment.getExternalStorageDirectory();
				// Creates the folder and any missing parents under the external storage root on
				// first use.
				File dir = new File(sdCard.getAbsolutePath() + "/Acme Thermal");
				if (!dir.exists()) {
					dir.mkdirs();
				}

				// The file name carries the date-time string from CommonMethods, the same helper
				// used for the report's date line.
				pdfFile = new File(dir, "Air Washer " + CommonMethods.currentDateTime() + ".pdf");

			} else {

				Toast.makeText(
						getApplicationContext(),
						"Acme Thermal : External Storage not available or you don't have permission to write",
								Toast.LENGTH_LONG).show();
				return;
			}
			// Passed through and printed near the bottom right of the page as the signature line.
			String personName = "Acme Thermal Co.";
			generatePDF(personName);
		}

	}

	// go back to parent activity by clicking on back button of action bar

	public boolean onOptionsItemSelected(MenuItem item) {

		// The action bar home item closes this screen; all other items go to the default handling.
		final int id = item.getItemId();

		boolean val = false;

		switch (id) {

		case android.R.id.home:

			finish();

			val = true;

			break;

		default:

			val = super.onOptionsItemSelected(item);

			break;

		}

		return val;

	}
	
	/**
	 * Reports true only for the mounted-read-only state.
	 */
	private static boolean isExternalStorageReadOnly() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/**
	 * Reports true only for the fully mounted state.
	 */
	private static boolean isExternalStorageAvailable() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Writes the report into pdfFile using absolute page coordinates in points from the
	 * bottom-left corner. The logo, header lines, input table, result table and signature are
	 * placed at fixed positions, not flowed. It expects at least four input entries and one output
	 * entry, which a successful calculation guarantees. Any exception shows an error toast and
	 * hands the open stream and file to CommonMethods to discard the partial output.
	 */
	private void generatePDF(String personName) {

		Document doc = new Document();
		FileOutputStream pdfStream = null;

		try {
			PdfWriter docWriter = null;

			pdfStream = new FileOutputStream(pdfFile);
			docWriter = PdfWriter.getInstance(doc, pdfStream);

			doc.open();

			PdfContentByte cb = docWriter.getDirectContent();

			// Must come before the first createHeadings call, which draws with bfBold.
			initializeFonts();

			// The asset is decoded to a Bitmap and re-encoded as PNG bytes, because iText's Image
			// is built from a byte array.
			InputStream inputStream = this.getAssets().open("a.png");
			Bitmap bmp = BitmapFactory.decodeStream(inputStream);
			inputStream.close();

			ByteArrayOutputStream stream = new ByteArrayOutputStream();

			bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);

			Image companyLogo = Image.getInstance(stream.toByteArray());

			// Places the logo at x 25, y 700 and draws it at half its pixel size.
			companyLogo.setAbsolutePosition(25, 700);

			companyLogo.scalePercent(50);

			doc.add(companyLogo);

			// Header

			createHeadings(cb, 400, 780, "Acme Thermal Co.");

			createHeadings(cb, 400, 765, "Unit 1, Example Street,");

			createHeadings(cb, 400, 750, "Near Example Park");

			createHeadings(cb, 400, 735, "Example City - 000000");

			createHeadings(cb, 400, 720, "India");

			createHeadings(cb, 400, 705, "Date and Time :"
					+ CommonMethods.currentDateTime());

			// created tables on doc using the docWriter

			createHeadings(cb, 25, 680,
					"Energy Performance Assessment of Air Washer");

			// column widths: 1.5 for the serial number, 7 for the parameter name
			float[] old_cells_widths = { 1.5f, 7, 2f, 2f };

			// Relative widths over a total of 12.5, so at 500pt the columns are 60, 280, 80 and 80
			// points wide.
			PdfPTable table = new PdfPTable(old_cells_widths);

			// writeSelectedRows places rows absolutely, so the table needs a fixed total width
			// rather than a page percentage.
			table.setTotalWidth(500f);

			PdfPCell cell = new PdfPCell(new Phrase("Sr. No."));

			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

			table.addCell(cell);

			cell = new PdfPCell(new Phrase("Input Parameres"));

			cell.setHorizontalAlignment(Element.ALIGN_LEFT);

			table.addCell(cell);
			cell = new PdfPCell(new Phrase("Value"));

			cell.setHorizontalAlignment(Element.ALIGN_LEFT);

			table.addCell(cell);
			cell = new PdfPCell(new Phrase("Unit"));

			cell.setHorizontalAlignment(Element.ALIGN_LEFT);

			table.addCell(cell);

			// Marks the first row as the header row.
			table.setHeaderRows(1);
			int i = 0;

			// One row per input_para label, with serial numbers starting at 1.
			for (i = 0; i < input_para.length; i++) {

				table.addCell(String.valueOf(i + 1));
				table.addCell(input_para[i]);
				table.addCell(input_values.get(i));
				table.addCell(input_units.get(i));

			}
			// Rows 0 to -1 means every row. The table's top-left corner goes at the left margin,
			// 650 points up from the bottom.
			table.writeSelectedRows(0, -1, doc.leftMargin(), 650,
					docWriter.getDirectContent());

			// next table result table

			PdfPTable table2 = new PdfPTable(old_cells_widths);

			table2.setTotalWidth(500f);

			cell = new PdfPCell(new Phrase("Sr. No."));

			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

			table2.addCell(cell);

			cell = new PdfPCell(new Phrase("Output Parameres"));

			cell.setHorizontalAlignment(Element.ALIGN_LEFT);

			table2.addCell(cell);
			cell = new PdfPCell(new Phrase("Value"));

			cell.setHorizontalAlignment(Element.ALIGN_LEFT);

			table2.addCell(cell);
			cell = new PdfPCell(new Phrase("Unit"));

			cell.setHorizontalAlignment(Element.ALIGN_LEFT);

			table2.addCell(cell);

			table2.setHeaderRows(1);

			for (i = 0; i < output_para.length; i++) {

				table2.addCell(String.valueOf(i + 1));
				table2.addCell(output_para[i]);
				table2.addCell(output_values.get(i));
				table2.addCell(output_units.get(i));
			}
			// The result table starts lower, at 500, beneath the input table.
			table2.writeSelectedRows(0, -1, doc.leftMargin(), 500,
					docWriter.getDirectContent());

			// end of result table

			createHeadings(cb, 450, 135, personName);

			// Closing the document writes out the finished PDF before the success toast names its
			// path.
			doc.close();

			Toast.makeText(
					getApplicationContext(),
					"Acme Thermal : Pdf Created save location :" + pdfFile,
					Toast.LENGTH_LONG).show();

		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(),
					"Acme Thermal : Error---in Pdf Created", Toast.LENGTH_LONG)
					.show();
			ex.printStackTrace();
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		}

	}

	/**
	 * Draws one trimmed line of text at (x, y) in bold 8-point type. beginText and endText must
	 * bracket each text operation on the direct content.
	 */
	private void createHeadings(PdfContentByte cb, float x, float y, String text) {

		cb.beginText();

		cb.setFontAndSize(bfBold, 8);

		cb.setTextMatrix(x, y);

		cb.showText(text.trim());

		cb.endText();

	}

	/**
	 * Loads the built-in Helvetica Bold with the CP1252 encoding and without embedding. On failure
	 * the error is only printed and bfBold keeps its previous value.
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
