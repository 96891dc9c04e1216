/*
 * Takes four chiller readings (chilled water flow rate, inlet temperature, outlet temperature and
 * power drawn), computes the cooling capacity in TR and the COP, and can export inputs and results
 * to a PDF on external storage. The calculate button checks the fields in order, writes the raw
 * inputs and their units into the static lists, computes both outputs, stores them, and enables
 * the PDF button. The PDF button builds a file path, and generatePDF reads those same static
 * lists, so an export shows whatever the last successful calculation stored. Reset clears the
 * fields and disables export again.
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

public class HVACActivity extends Activity implements View.OnClickListener {

	private LinearLayout linearLayout1_buttons, linearLayout1;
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
	private TableRow tableRow9;
	private TextView srnoTextView9;
	private TextView textView29;
	private TextView textView39;
	private TextView textView49;
	private Button button1;
	private TextView textView1;

	private Button reset_button1;
	private Button pdf_button1;

	private File pdfFile;
	/**
	 * These lists are static, so they are shared by every instance and outlive activity
	 * recreation. generatePDF reads them by position, so index i must line up with input_para[i]
	 * or output_para[i].
	 */
	public static ArrayList<String> output_units = new ArrayList<String>(); // Units
	public static ArrayList<String> output_values = new ArrayList<String>(); // Values
	public static ArrayList<String> input_units = new ArrayList<String>();
	public static ArrayList<String> input_values = new ArrayList<String>();

	/**
	 * Row labels for the PDF input table; their order must match the order in which onClick fills
	 * input_values and input_units.
	 */
	String input_para[] = { "Chilled Water Flow Rate",
			"Chilled Water Inlet Temperature",
			"Chilled Water Outlet Temperature",
			"Power Drawn by Chiller Unit" };

	String output_para[] = { "Cooling Capacity of Cooling Coil",
			"Coefficient of Performance (COP)" };

	/**
	 * Stays null until initializeFonts succeeds; createHeadings passes it to setFontAndSize, so
	 * fonts must be set up before any heading is drawn.
	 */
	private BaseFont bfBold;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// findViews must run after the layout is set, since findViewById only searches the
			// inflated content view; any failure is printed and the screen stays up.
			setContentView(R.layout.hvac_screen);
			findViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Binds the widgets. Going by the validation messages in onClick, textView3, textView32,
	 * textView33 and textView34 hold flow rate, inlet temperature, outlet temperature and power,
	 * and textView35 and textView39 show capacity and COP.
	 */
	private void findViews() {
		try {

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
			button1.setOnClickListener(this);

			reset_button1 = (Button) findViewById(R.id.reset_button1);
			pdf_button1 = (Button) findViewById(R.id.pdf_button1);
			// Export starts disabled so the PDF can't be built before a calculation has filled the
			// value lists.
			pdf_button1.setEnabled(false);

			reset_button1.setOnClickListener(this);
			pdf_button1.setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		// Buttons are told apart by reference, comparing the clicked view with the fields bound in
		// findViews.
		if (v == button1) {

			try {
				InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
				// toggleSoftInput flips the keyboard's current state rather than only hiding it.
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Only empty text is rejected, one field at a time, and the first empty field stops
			// processing; text such as spaces or letters passes here and fails later in
			// parseDouble.
			if (textView3.getText().toString().equals("")) {

				Toast.makeText(getApplicationContext(),
						"Please enter chilled water flow rate value",
						Toast.LENGTH_LONG).show();
				return;

			} else if (textView32.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please enter chilled water inlet temperature value",
						Toast.LENGTH_LONG).show();
				return;

			} else if (textView33.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please enter chilled water outlet temperature value",
						Toast.LENGTH_LONG).show();
				return;

			} else if (textView34.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please enter power drawn by compressor unit value",
						Toast.LENGTH_LONG).show();
				return;
			} else {

				try {

					// Units are added only when the list is empty, so they are filled once per
					// process and reused; capacity is in TR and COP is a ratio, hence "-".
					if (output_units.isEmpty()) {
						output_units.add("TR");
						output_units.add("-");
					}
					if (input_units.isEmpty()) {
						input_units.add(getResources().getString(
								R.string.mcubeperhr));
						input_units.add(getResources().getString(
								R.string.degreecel));
						input_units.add(getResources().getString(
								R.string.degreecel));
						input_units.add("kW");
					}

					// Clearing first keeps exactly four entries, taken from this press. They are
					// stored before parsing, so they are replaced even if parsing then fails.
					if (!input_values.isEmpty()) {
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
					double inletTemp = Double.parseDouble(textView32.getText()
							.toString());
					double flowRate = Double.parseDouble(textView3.getText()
							.toString());
					double outletTemp = Double.parseDouble(textView33.getText()
							.toString());
					double chillerPower = Double.parseDouble(textView34.getText()
							.toString());

					// cooling capacity in TR from flow (m3/h) and temperature difference
					double value = 1000 * flowRate * 4.187 * (outletTemp - inletTemp) / 3600 / 3.52;
					// The formula treats 1000 as kg per m³ of water and 4.187 as water's specific
					// heat in kJ/kg·K; dividing by 3600 gives kW and by 3.52 gives TR. Example:
					// flow 10, inlet 7, outlet 12 gives 1000·10·4.187·5 = 209350, then /3600 =
					// 58.15, then /3.52 ≈ 16.52, shown as "16.52". The sign follows outlet minus
					// inlet. Locale.US forces a dot decimal so the text parses back below.
					textView35.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US))
							.format(value));

					// COP uses the rounded capacity read back from the view, not the unrounded
					// value. Example: 16.52 / 5 kW = 3.304, shown as "3.3", because "##.##" drops
					// trailing zeros.
					double coolingCapacity = Double.parseDouble(textView35.getText()
							.toString());
					// A power of zero does not throw here; double division yields infinity or NaN
					// instead of an exception.
					double value1 = (coolingCapacity / chillerPower);

					// This format uses the default locale's symbols, unlike the capacity format
					// above.
					textView39.setText(new DecimalFormat("##.##")
							.format(value1));

					if (!output_values.isEmpty()) {
						output_values.clear();
					}
					output_values.add(textView35.getText().toString());
					output_values.add(textView39.getText().toString());

					// Reveals the row holding the reset and PDF buttons once results exist.
					linearLayout1_buttons.setVisibility(LinearLayout.VISIBLE);
					pdf_button1.setEnabled(true);

				}

				catch (NumberFormatException e) {
					// Runs when any field isn't a valid number; the outputs are blanked and export
					// is disabled, though input_values already holds this press's text.
					e.printStackTrace();
					textView35.setText("");
					textView39.setText("");
					pdf_button1.setEnabled(false);
					Toast.makeText(getApplicationContext(),
							"Please enter valid numeric values", Toast.LENGTH_LONG).show();
				}

			}
		} else if (v == reset_button1) {
			// The static value lists are left as they are; disabling export keeps their old
			// contents from being written out.
			textView32.setText("");
			textView33.setText("");
			textView34.setText("");

			textView35.setText("");

			textView39.setText("");

			textView3.setText("");
			pdf_button1.setEnabled(false);

		}

		else if (v == pdf_button1) {

			// Export needs storage in the fully mounted, writable state.
			if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {

				File sdCard = Environment.getExternalStorageDirectory();
				// The folder is created under the external storage root when missing; mkdirs'
				// result isn't checked, so a failure shows up when generatePDF opens the file, and
				// it is caught there.
				File directory = new File(sdCard.getAbsolutePath()
						+ "/Northwind Utilities");
				if (!directory.exists()) {
					directory.mkdirs();
				}

				// The name includes CommonMethods.currentDateTime(), so successive exports get
				// separate files whenever that string differs.
				pdfFile = new File(directory, "Compression Chiller "
						+ CommonMethods.currentDateTime() + ".pdf");

				// The argument is drawn as the text near the bottom of the page.
				generatePDF("Northwind Utilities Pvt. Ltd.");
			} else {

				Toast.makeText(getApplicationContext(),
						"Northwind Utilities : External Storage not available or you don't have permission to write",
								Toast.LENGTH_LONG).show();
			}
	

		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnVal = true;
		switch (item.getItemId()) {
		// The action-bar home item closes this screen; every other item goes to the default
		// handling.
		case android.R.id.home:
			finish();
			break;
		default:
			returnVal = super.onOptionsItemSelected(item);
			break;
		}
		return returnVal;
	}

	/**
	 * True only for the read-only mounted state; any other state, including unmounted, returns
	 * false.
	 */
	private static boolean isExternalStorageReadOnly() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/**
	 * True only for MEDIA_MOUNTED, the state in which storage can be read and written.
	 */
	private static boolean isExternalStorageAvailable() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/**
	 * Steps must keep this order: open the document before drawing, load fonts before headings,
	 * then place the logo, header text and the two tables at fixed page coordinates (points from
	 * the bottom-left corner), and finally close the document, which writes the PDF out. Any
	 * exception shows an error toast.
	 */
	private void generatePDF(String personName) {

		Document document = new Document();
		FileOutputStream pdfStream = null;

		try {
			pdfStream = new FileOutputStream(pdfFile);
			PdfWriter docWriter = PdfWriter.getInstance(document,
					pdfStream);

			document.open();
			PdfContentByte cb = docWriter.getDirectContent();
			// If font creation fails, bfBold stays null on a first run, so the first heading
			// throws and the outer catch reports the error.
			initializeFonts(); // initialize the fonts before we can use
								// them...

			InputStream ims = getAssets().open("a.png");
			// The asset is decoded to a Bitmap and then re-encoded as PNG bytes, because iText's
			// Image is built from encoded image data.
			Bitmap bmp = BitmapFactory.decodeStream(ims);
			ims.close();

			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
			Image companyLogo = Image.getInstance(stream.toByteArray());
			// An absolute position puts the logo at a fixed spot at the top left instead of in the
			// flow of the document.
			companyLogo.setAbsolutePosition(25, 700);
			companyLogo.scalePercent(50);
			document.add(companyLogo);

			// Header lines step down 15 points each, from y 780 to 705, at x 400.
			createHeadings(cb, 400, 780, "Northwind Utilities Pvt. Ltd.");

			createHeadings(cb, 400, 765, "Unit 1, 100 Sample Street,");
			createHeadings(cb, 400, 750, "Near Example Park");
			createHeadings(cb, 400, 735, "Sample City - 000000");
			createHeadings(cb, 400, 720, "Example Country");
			createHeadings(cb, 400, 705, "Date and Time :"
					+ CommonMethods.currentDateTime());

			// Relative widths spread over the 500-point total: 1.5/12.5 of 500 is 60 points, the
			// label column 280, and the value and unit columns 80 each.
			float columnWidths[] = new float[] { 1.5f, 7f, 2f, 2f };
			PdfPTable table = new PdfPTable(columnWidths);

			table.setTotalWidth(500);

			PdfPCell cell0 = new PdfPCell(new Phrase("Sr. No."));
			cell0.setHorizontalAlignment(Element.ALIGN_RIGHT);
			table.addCell(cell0);

			PdfPCell cell1 = new PdfPCell(new Phrase("Input Parameres"));
			cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.addCell(cell1);
			PdfPCell cell3 = new PdfPCell(new Phrase("Value"));
			cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.addCell(cell3);

			PdfPCell cell5 = new PdfPCell(new Phrase("Unit"));
			cell5.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.addCell(cell5);

			// The first row is marked as the header; writeSelectedRows(0, -1) writes every row,
			// header included.
			table.setHeaderRows(1);
			// Each input label pairs with the value and unit at the same index; if the lists were
			// shorter, get would throw and the outer catch would report the error.
			for (int x = 0; x < input_para.length; x++) {
				{
					table.addCell(String.valueOf(x + 1));
					table.addCell(input_para[x]);
					table.addCell(input_values.get(x));
					table.addCell(input_units.get(x));
				}
			}

			// write the table at a fixed position on the page
			table.writeSelectedRows(0, -1, document.leftMargin(), 650,
					docWriter.getDirectContent());

			// The output table reuses the same column widths and is written with its top at y 500,
			// below the input table placed at 650.
			PdfPTable table2 = new PdfPTable(columnWidths);

			table2.setTotalWidth(500);

			PdfPCell cell02 = new PdfPCell(new Phrase("Sr. No."));
			cell02.setHorizontalAlignment(Element.ALIGN_RIGHT);
			table2.addCell(cell02);

			PdfPCell cell12 = new PdfPCell(new Phrase("Output Parameres"));
			cell12.setHorizontalAlignment(Element.ALIGN_LEFT);
			table2.addCell(cell12);
			PdfPCell cell13 = new PdfPCell(new Phrase("Value"));
			cell13.setHorizontalAlignment(Element.ALIGN_LEFT);
			table2.addCell(cell13);

			PdfPCell cell14 = new PdfPCell(new Phrase("Unit"));
			cell14.setHorizontalAlignment(Element.ALIGN_LEFT);
			table2.addCell(cell14);

			table2.setHeaderRows(1);
			for (int x = 0; x < output_para.length; x++) {
				{
					table2.addCell(String.valueOf(x + 1));
					table2.addCell(output_para[x]);
					table2.addCell(output_values.get(x));
					table2.addCell(output_units.get(x));
				}
			}
			// write the table at a fixed position on the page
			table2.writeSelectedRows(0, -1, document.leftMargin(), 500,
					docWriter.getDirectContent());

			// The name passed in by the caller is drawn near the bottom right of the page.
			createHeadings(cb, 450, 135, personName);

			document.close();

			Toast.makeText(getApplicationContext(), 
					"Northwind Utilities : Pdf Created save location :" + pdfFile,
							Toast.LENGTH_LONG).show();
			
		} catch (Exception er) {
			
			Toast.makeText(getApplicationContext(), 
					"Northwind Utilities : Error---in Pdf Created",
							Toast.LENGTH_LONG).show();
			
			er.printStackTrace();
			// Only when the file stream was opened are it and the file handed to
			// CommonMethods.discardPartialFile.
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		}

	}

	/**
	 * Draws one trimmed line of 8-point bold text at absolute page coordinates; beginText and
	 * endText must enclose the text operators.
	 */
	private void createHeadings(PdfContentByte cb, float x, float y, String text) {

		cb.beginText();
		cb.setFontAndSize(bfBold, 8);
		cb.setTextMatrix(x, y);
		cb.showText(text.trim());
		cb.endText();

	}

	/**
	 * Uses the built-in Helvetica Bold with CP1252 encoding, not embedded; errors are only
	 * printed, leaving bfBold unchanged.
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
