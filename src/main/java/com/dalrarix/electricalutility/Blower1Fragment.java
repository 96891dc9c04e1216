/*
 * Computes a blower's air power and efficiency from three typed inputs and can export the inputs
 * and results as a one-page PDF on external storage. onCreateView inflates the layout, and
 * findViews binds the widgets and routes all three buttons to onClick, which then validates and
 * calculates, resets, or exports depending on the button pressed. A successful calculation fills
 * the static value lists and enables the PDF button. generatePDF later reads those lists by index,
 * so export only works after a calculation. Because the four lists are static, every instance of
 * this fragment shares them and they outlive any one view.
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

public class Blower1Fragment extends Fragment implements View.OnClickListener {

	/**
	 * Root of the inflated layout; findViews looks up every widget through it, so it must be set
	 * before findViews runs.
	 */
	View view;
	/**
	 * Row labels for the PDF input table; index i lines up with input_values and input_units, so
	 * all three must keep the same order: static head, flow rate, rated power.
	 */
	String[] input_para = {
			"Blower Static",
			"Air Flow Rate",
			"Nameplate Full Load Power Rating"
	};
	/**
	 * Row labels for the PDF output table, aligned by index with output_values and output_units.
	 */
	String[] output_para = {
			 "Air Power",
			 "Blower Efficiency"
	};
	
	/**
	 * The unit lists are filled once, only while empty, so later calculations reuse the same
	 * entries; the value lists are cleared and refilled on every calculation that gets past
	 * validation.
	 */
	public static ArrayList<String> output_units = new ArrayList<String>();
	public static ArrayList<String> output_values = new ArrayList<String>();
	public static ArrayList<String> input_units = new ArrayList<String>();
	public static ArrayList<String> input_values = new ArrayList<String>();
	
	private Button pdf_button1 , reset_button1 , button1;
	private LinearLayout linearLayout1 , linearLayout1_buttons;
	private EditText textView3 , textView32 , textView33;
	private TextView srnoTextView0Output , srnoTextView0 , srnoTextView , textView2 , textView22 , textView23, textView1;
	private TextView textView4 , textView42 , textView43 , textView02 , textView02Output , textView03 , textView03Output , textView04 , textView04Output;
	private TextView srnoTextView3 , srnoTextView5 , textView25 , textView35 , textView45 , srnoTextView5Last , textView25Last , textView35Last , textView45Last;
	private TextView srno1TextView;
	private TableRow tableRow01 , tableRow1, tableRow2, tableRow3;
	private TableRow tableRow01Output , tableRow5, tableRow5Last;
	/**
	 * Set by initializeFonts; createHeadings draws with it, so fonts must be initialised before
	 * any heading is drawn.
	 */
	private BaseFont bfBold;
	/**
	 * Target of the next export, chosen in onClick just before generatePDF opens it.
	 */
	private File pdfFile;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.blower1_screen, container, false);
		findViews();
		return view;
	}

	private void findViews() {
		
		linearLayout1_buttons = (LinearLayout)view.findViewById(R.id.linearLayout1_buttons);
		
		textView1 = (TextView)view.findViewById(R.id.textView1);
		linearLayout1 = (LinearLayout)view.findViewById(R.id.linearLayout1);
		
		tableRow01 = (TableRow)view.findViewById(R.id.tableRow01);
		srnoTextView0 = (TextView)view.findViewById(R.id.srno_textView0);
		textView02 = (TextView)view.findViewById(R.id.textView02);
		textView03 = (TextView)view.findViewById(R.id.textView03);
		textView04 = (TextView)view.findViewById(R.id.textView04);
		
		tableRow1 = (TableRow)view.findViewById(R.id.tableRow1);
		srnoTextView = (TextView)view.findViewById(R.id.srno_textView);
		textView2 = (TextView)view.findViewById(R.id.textView2);
		textView3 = (EditText)view.findViewById(R.id.textView3);
		textView4 = (TextView)view.findViewById(R.id.textView4);
		
		tableRow2 = (TableRow)view.findViewById(R.id.tableRow2);
		srno1TextView = (TextView)view.findViewById(R.id.srno1_textView);
		textView22 = (TextView)view.findViewById(R.id.textView22);
		textView32 = (EditText)view.findViewById(R.id.textView32);
		textView42 = (TextView)view.findViewById(R.id.textView42);
		
		tableRow3 = (TableRow)view.findViewById(R.id.tableRow3);
		srnoTextView3 = (TextView)view.findViewById(R.id.srno_textView3);
		textView23 = (TextView)view.findViewById(R.id.textView23);
		textView33 = (EditText)view.findViewById(R.id.textView33);
		textView43 = (TextView)view.findViewById(R.id.textView43);
		
		button1 = (Button)view.findViewById(R.id.button1);
		
		
		tableRow01Output = (TableRow)view.findViewById(R.id.tableRow01_output);
		srnoTextView0Output = (TextView)view.findViewById(R.id.srno_textView0_output);
		textView02Output = (TextView)view.findViewById(R.id.textView02_output);
		textView03Output = (TextView)view.findViewById(R.id.textView03_output);
		textView04Output = (TextView)view.findViewById(R.id.textView04_output);
		
		
		tableRow5 = (TableRow)view.findViewById(R.id.tableRow5);
		srnoTextView5 = (TextView)view.findViewById(R.id.srno_textView5);
		textView25 = (TextView)view.findViewById(R.id.textView25);
		textView35 = (TextView)view.findViewById(R.id.textView35);
		textView45 = (TextView)view.findViewById(R.id.textView45);
		
		tableRow5Last = (TableRow)view.findViewById(R.id.tableRow5_last);
		srnoTextView5Last = (TextView)view.findViewById(R.id.srno_textView5_last);
		textView25Last = (TextView)view.findViewById(R.id.textView25_last);
		textView35Last = (TextView)view.findViewById(R.id.textView35_last);
		textView45Last = (TextView)view.findViewById(R.id.textView45_last);
		
		reset_button1 = (Button)view.findViewById(R.id.reset_button1);
		pdf_button1 = (Button)view.findViewById(R.id.pdf_button1);
		
		// Export stays disabled until a calculation succeeds, which ensures the value lists exist
		// when generatePDF indexes them.
		pdf_button1.setEnabled(false);
				
		button1.setOnClickListener(this);
		reset_button1.setOnClickListener(this);
		pdf_button1.setOnClickListener(this);
	}

	public void onClick(View v) {
		if(v == button1)
		{
			try {
				// Toggles the soft keyboard; any failure here is logged and ignored so it cannot
				// block the calculation.
				InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
					      Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Checks run in field order and stop at the first empty field, so only one message
			// shows. A value of only spaces passes this check but fails parseDouble below and gets
			// the numeric-value message instead.
			if (textView3.getText().toString().equals("")) {
				Toast.makeText(getActivity(), "Please enter Blower Static value",
						Toast.LENGTH_LONG).show();
			}
			else if (textView32.getText().toString().equals("")) {
				Toast.makeText(getActivity(), "Please enter Air Flow Rate value",
						Toast.LENGTH_LONG).show();
			}
			else if (textView33.getText().toString().equals("")) {
				Toast.makeText(getActivity(), "Please enter Nameplate Full Load Power Rating  value",
						Toast.LENGTH_LONG).show();
			}
			else {
				try {
					
					if (output_units.isEmpty()) {
						output_units.add("kW");
						output_units.add("%");
					}
					
					if (input_units.isEmpty()) {
						input_units.add("mm WC");
						input_units.add("cfm");
						input_units.add("kW");
					}
					
					// Clearing before adding keeps exactly three entries, matching the three input
					// labels. The raw text is stored even if parsing then fails, but export stays
					// disabled in that case.
					if (!input_values.isEmpty()) {
						input_values.clear();
					}
					
					input_values.add(textView3.getText().toString());
					input_values.add(textView32.getText().toString());
					input_values.add(textView33.getText().toString());
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					
					
					double blowerStatic = Double.parseDouble(textView3.getText().toString());
					double airFlowRate = Double.parseDouble(textView32.getText().toString());
					double ratedPower = Double.parseDouble(textView33.getText().toString());
					
					// milli turns millimetres of water column into metres; feetCubed (3.28 cubed,
					// 35.287552) converts cubic feet to cubic metres.
					double milli = Math.pow(10, - 3);
					double feetCubed = Math.pow(3.28, 3);
					
					// Air power in kW from static head (mm WC) and flow (cfm)
					double numerator = 1000 * airFlowRate * 9.81 * blowerStatic * milli;
					// With the 60 turning per-minute flow into per-second, the formula reduces to
					// 9.81 × Q × H / 2117253.12. Example: H = 100 mm WC and Q = 10000 cfm give
					// 9810000 / 2117253.12 ≈ 4.633 kW.
					double denominator = 1000 * feetCubed * 60;
					
					double airPower = numerator / denominator;
					
					// Formatting with US symbols guarantees a dot decimal separator, which
					// Double.parseDouble needs a few lines below. "##.##" keeps at most two
					// decimals and adds no padding, so 4.633 shows as "4.63".
					String airPowerText = (new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format((airPower))).toString();
					
					textView35.setText(airPowerText);
					
					// Efficiency is computed from the rounded, displayed air power rather than the
					// raw value, so the two shown figures agree. Example: 4.63 kW against a rated
					// 5 kW gives 92.6 %. A rated power of zero produces an infinite or NaN double
					// rather than an exception.
					double roundedAirPower = Double.parseDouble(textView35.getText().toString());
					
					double efficiency = (roundedAirPower / ratedPower) * 100;
					
					// This format uses the device's default locale; its text is only displayed and
					// stored, never parsed again.
					String efficiencyText = (new DecimalFormat("##.##").format((efficiency))).toString();
					
					textView35Last.setText(efficiencyText);
					
					// Output values are replaced in the same order as output_para so the PDF rows
					// match: air power first, then efficiency.
					if (!output_values.isEmpty()) {
						output_values.clear();
					}
					
					output_values.add(textView35.getText().toString());
					output_values.add(textView35Last.getText().toString());
					
					linearLayout1_buttons.setVisibility(LinearLayout.VISIBLE);
					pdf_button1.setEnabled(true);
										
				} catch (NumberFormatException e) {
					e.printStackTrace();
					textView35.setText("");
					textView35Last.setText("");
					pdf_button1.setEnabled(false);
					Toast.makeText(getActivity(), "Please enter valid numeric values",
							Toast.LENGTH_LONG).show();
				}
			}
		}
		else if(v == reset_button1)
		{
			// Clears the three inputs and both results and disables export; the static lists keep
			// their last contents until the next calculation.
			textView32.setText("");
			textView33.setText("");
			textView35.setText("");
			textView35Last.setText("");
			textView3.setText("");
			pdf_button1.setEnabled(false);
		}
		else if(v == pdf_button1)
		{
			// Export needs storage mounted read-write; if either check fails, the message below is
			// shown instead.
			if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
				File sdCard = Environment.getExternalStorageDirectory();
				File dir = new File(sdCard.getAbsolutePath() + "/Acme Power");

				// create this directory if not already created...
				if (!dir.exists()) {
					dir.mkdirs();
				} 

				// Each export gets a new file inside the directory above, named with the current
				// date and time from CommonMethods.
				pdfFile = new File(dir,
						"Blower_1 " + CommonMethods.currentDateTime() + ".pdf");

				generatePDF("Acme Power Co.");
			} else {

				Toast.makeText(
						getActivity(),
						"Acme Power : External Storage not available or you don't have permission to write",
						Toast.LENGTH_LONG).show();

			}
		}
	}
	
	/**
	 * True only for the mounted read-only state; other states, including unmounted, return false
	 * here and are caught by isExternalStorageAvailable instead.
	 */
	private static boolean isExternalStorageReadOnly() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/**
	 * True only when storage is mounted for both reading and writing.
	 */
	private static boolean isExternalStorageAvailable() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Builds the page at absolute coordinates in PDF points, measured from the bottom-left corner.
	 * The logo sits at top left and the heading column at top right. The input table starts at y
	 * 650, the output table at y 500, and personName appears near the bottom right. Any exception
	 * aborts the export with an error message.
	 */
	private void generatePDF(String personName) {
		Document document = new Document();
		FileOutputStream pdfStream = null;
		try {

			PdfWriter docWriter = null;
			pdfStream = new FileOutputStream(pdfFile);
			// The writer must be attached before document.open(), and createHeadings and both
			// tables draw on the direct content it exposes.
			docWriter = PdfWriter.getInstance(document, pdfStream);

			document.open();

			PdfContentByte cb = docWriter.getDirectContent();
			// Fonts must be loaded before the first createHeadings call below.
			initializeFonts();

			InputStream ims = getActivity().getAssets().open("a.png");
			// The asset is decoded to a Bitmap and re-encoded as PNG bytes because the iText Image
			// is built from a byte array. The quality value 100 is ignored for lossless PNG.
			Bitmap bmp = BitmapFactory.decodeStream(ims);
			ims.close();
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
			Image image = Image.getInstance(stream.toByteArray());
			image.setAbsolutePosition(25, 700);
			// Draws the image at half its pixel size in points.
			image.scalePercent(50);
			document.add(image);

			// Column 1
			createHeadings(cb, 400, 780, "Acme Power Co.");
			// Together with the line above, these heading lines step down 15 points at a time,
			// from y 780 to y 705, at x 400.
			createHeadings(cb, 400, 765, "Unit 1, Example Building,");
			createHeadings(cb, 400, 750, "Example Road, Example District");
			createHeadings(cb, 400, 735, "Example City - 000000");
			createHeadings(cb, 400, 720, "India");
			createHeadings(cb, 400, 705, "Date and Time :"
					+ CommonMethods.currentDateTime());
			
			createHeadings(cb, 25, 680, "Energy Performance Assessment of Blower");
			
			// The widths are relative; over the 500-point total they give 60, 280, 80 and 80
			// points for serial number, label, value and unit.
			float[] columnWidths = {1.5f, 7f, 2f, 2f};
			
			//1st Table
			PdfPTable table = new PdfPTable(columnWidths);
			table.setTotalWidth(500f);
			
			
			PdfPCell cLabelTable_0_0 = new PdfPCell(new Phrase("Sr. No."));
			cLabelTable_0_0.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cLabelTable_0_0);

			PdfPCell cLabelTable_1_0 = new PdfPCell(new Phrase("Input Parameres"));
			cLabelTable_1_0.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table.addCell(cLabelTable_1_0);

			PdfPCell cLabelTable_2_0 = new PdfPCell(new Phrase("Value"));
			cLabelTable_2_0.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table.addCell(cLabelTable_2_0);

			PdfPCell cLabelTable_3_0 = new PdfPCell(new Phrase("Unit"));
			cLabelTable_3_0.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table.addCell(cLabelTable_3_0);
			
			// Marks the first row as the header; writeSelectedRows(0, -1, ...) below writes every
			// row, header included, in one block.
			table.setHeaderRows(1);
			

			// Reads input_values and input_units by position, so each must hold at least three
			// entries; a successful calculation ensures this.
			for(int i = 0; i < input_para.length ; i++)
			{
				
				table.addCell(String.valueOf(i+1));
				table.addCell(input_para[i]);
				table.addCell(input_values.get(i));
				table.addCell(input_units.get(i));
			}
			// Writing at an absolute position bypasses the document flow, so the table does not
			// shift the image or headings; its top edge sits at y 650, starting at the left
			// margin.
			table.writeSelectedRows(0, -1, document.leftMargin(), 650f,
					docWriter.getDirectContent());
			
			PdfPTable table1 = new PdfPTable(columnWidths);
			table1.setTotalWidth(500f);
			
			PdfPCell cLabelTable_0_1 = new PdfPCell(new Phrase("Sr. No."));
			cLabelTable_0_1.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table1.addCell(cLabelTable_0_1);

			PdfPCell cLabelTable_1_1 = new PdfPCell(new Phrase("Output Parameres"));
			cLabelTable_1_1.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table1.addCell(cLabelTable_1_1);

			PdfPCell cLabelTable_2_1 = new PdfPCell(new Phrase("Value"));
			cLabelTable_2_1.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table1.addCell(cLabelTable_2_1);

			PdfPCell cLabelTable_3_1 = new PdfPCell(new Phrase("Unit"));
			cLabelTable_3_1.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table1.addCell(cLabelTable_3_1);
			
			table1.setHeaderRows(1);

			// Follows the same pattern as the input table with two rows; its top is placed at y
			// 500, below the input table's three rows.
			for(int i = 0; i < output_para.length ; i++)
			{
				
				table1.addCell(String.valueOf(i+1));
				table1.addCell(output_para[i]);
				table1.addCell(output_values.get(i));
				table1.addCell(output_units.get(i));
			}
			table1.writeSelectedRows(0, -1, document.leftMargin(), 500f,
					docWriter.getDirectContent());

			// last
			createHeadings(cb, 450, 135, personName);
			// Closing the document finishes the PDF and writes it through pdfStream; the success
			// message shows the file path.
			document.close();
			Toast.makeText(getActivity(),
					"Acme Power : Pdf Created save location :" + pdfFile,
					Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(getActivity(), "Acme Power : Error---in Pdf Created",
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
			// The stream and file are passed to CommonMethods.discardPartialFile only when the
			// file stream was actually opened.
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		}
	}
	
	/**
	 * Draws one line of 8-point bold text with its baseline starting at (x, y). The
	 * beginText/endText pair must surround the text operators, and surrounding spaces are trimmed
	 * first.
	 */
	private void createHeadings(PdfContentByte cb, float x, float y, String text) {

		cb.beginText();
		cb.setFontAndSize(bfBold, 8f);
		cb.setTextMatrix(x, y);
		cb.showText(text.trim());
		cb.endText();

	}

	/**
	 * Uses the standard Helvetica Bold font with Windows-1252 encoding and without embedding. If
	 * creation fails, the error is only logged and bfBold keeps its earlier value.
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

	/**
	 * Adds nothing beyond the framework's own start handling.
	 */
	public void onStart() {
		super.onStart();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home (Up) action finishes the hosting activity; other items fall through to the
		// default handling.
		switch (item.getItemId()) {
		case android.R.id.home:
			getActivity().finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}

	}
	
	
}
