/*
 * Calculates the energy and money saved by running a pump against a lower head, and can export the
 * inputs and results as a PDF report. A Calculate click reads five numeric fields and derives
 * power saved, annual energy saved and annual money saved, each from the rounded text of the one
 * before. It records inputs, units and results in static lists that the PDF export later reads by
 * position. Reset clears the form, and the PDF button is enabled only after a successful
 * calculation.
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
 * Acts as the single click listener for its three buttons and tells them apart by comparing the
 * clicked view with each button field.
 */
public class Pump2Fragment extends Fragment implements View.OnClickListener {
	private Button  button2,reset_button1,pdf_button1;
	
	private TableRow tableRow1energy, tableRow2energy, tableRow0Low1 ;
	private TableRow 		tableRow4energy,  tableRow5energy,  tableRow6energy;
	private TableRow  tableRow0Output1;
	private TableRow 		tableRow6last;
	private TableRow  tableRow7last,	  tableRow8last; 
	
	private TextView  textView02Low1, srnoTextView0Low1, 
			textView03Low1,textView04Low1;
	private TextView  srnoTextView0Output1, textView02Output1, textView03Output1;
	private TextView   textView04Output1, srnoTextViewenergy, textView27energy,
		 textView4energy, srno1TextViewenergy, textView22energy;
	private EditText textView3energy,textView32energy;

	private TextView textView24energy,   srnoTextView4energy;
	private EditText  textView34energy;
	private TextView textView44energy, textView25energy, srnoTextView5energy ;
	
	private EditText	textView35energy, textView36energy;

	private TextView	textView45energy,   textView26energy, srnoTextView6energy,
	 textView42energy,textView46energy;

	private TextView 	 textView36last;
	private TextView	 srnoTextView7last, srnoTextView6last, textView46last, textView26last, 
	 srnoTextView8last, textView28last, textView29last, textView47last, textView37last
	;
	
	private TextView	 textView310last, textView411last, textView2energy;

	private LinearLayout linearLayout1_buttons,
	linearLayout1energy;
	View view;
	/**
	 * These four lists are static, so they are shared by every instance of the fragment and keep
	 * their contents after the view is destroyed; generatePDF reads them by index.
	 */
	public  static ArrayList<String> output_units = new ArrayList<String>();
	public static ArrayList<String> output_values = new ArrayList<String>();
	public static ArrayList<String> input_units = new ArrayList<String>();
	public static ArrayList<String> input_values = new ArrayList<String>();
	/**
	 * Row labels for the PDF input table; their order must match the order in which onClick fills
	 * input_values and input_units.
	 */
	String[] input_para = {"Pump Flow", "Existing Pump Head", "Reduced Pump Head",
	 		"Pump Annual Operating Hours", "Cost of Electricity per Unit"};
	/**
	 * Row labels for the PDF output table, in the same order as output_values and output_units.
	 */
	String[] output_para = {"Power Saved due to Reduced Head","Annually  Energy Unit Saved",
			"Money Saved due to Reduced Pump"};

    /**
     * Bold font used by createHeadings; it is null until initializeFonts has run.
     */
    private BaseFont bfBold;

    

	/**
	 * Inflates the layout and binds all views; any failure is only printed, so the returned view
	 * may be null or only partly wired.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			view = inflater.inflate(R.layout.pump2_screen, container, false);
			findViews();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	/**
	 * Looks up every row, label and field by id and registers this fragment as the click listener
	 * for the Calculate, Reset and PDF buttons.
	 */
	private void findViews() {
		try {
			linearLayout1_buttons = (LinearLayout) view
					.findViewById(R.id.linearLayout1_buttons);
			textView2energy =(TextView) view.findViewById(R.id.textView2energy);
			
			linearLayout1energy = (LinearLayout) view
					.findViewById(R.id.linearLayout1energy);
			
			tableRow0Low1 = (TableRow) view.findViewById(R.id.tableRow0_low1);
			srnoTextView0Low1 = (TextView) view
					.findViewById(R.id.srno_textView0_low1);
			textView02Low1 = (TextView) view.findViewById(R.id.textView02_low1);
			textView03Low1 = (TextView) view.findViewById(R.id.textView03_low1);
			textView04Low1 = (TextView) view.findViewById(R.id.textView04_low1);
			
			tableRow1energy = (TableRow) view.findViewById(R.id.tableRow1energy);
			srnoTextViewenergy = (TextView) view.findViewById(R.id.srno_textViewenergy);
			textView27energy = (TextView) view.findViewById(R.id.textView27energy);
			textView3energy = (EditText) view.findViewById(R.id.textView3energy);
			textView4energy = (TextView) view.findViewById(R.id.textView4energy);
			
			
			tableRow2energy = (TableRow) view.findViewById(R.id.tableRow2energy);
			srno1TextViewenergy = (TextView) view.findViewById(R.id.srno1_textViewenergy);
			textView22energy = (TextView) view.findViewById(R.id.textView22energy);
			textView32energy = (EditText) view.findViewById(R.id.textView32energy);
			textView42energy = (TextView) view.findViewById(R.id.textView42energy);
			
			
			tableRow4energy = (TableRow) view.findViewById(R.id.tableRow4energy);
			srnoTextView4energy = (TextView) view.findViewById(R.id.srno_textView4energy);
			textView24energy = (TextView) view.findViewById(R.id.textView24energy);
			textView34energy = (EditText) view.findViewById(R.id.textView34energy);
			textView44energy = (TextView) view.findViewById(R.id.textView44energy);
			
			
			tableRow5energy = (TableRow) view.findViewById(R.id.tableRow5energy);
			srnoTextView5energy = (TextView) view.findViewById(R.id.srno_textView5energy);
			textView25energy = (TextView) view.findViewById(R.id.textView25energy);
			textView35energy = (EditText) view.findViewById(R.id.textView35energy);
			textView45energy = (TextView) view.findViewById(R.id.textView45energy);
			
			
			tableRow6energy = (TableRow) view.findViewById(R.id.tableRow6energy);
			srnoTextView6energy = (TextView) view.findViewById(R.id.srno_textView6energy);
			textView26energy = (TextView) view.findViewById(R.id.textView26energy);
			textView36energy = (EditText) view.findViewById(R.id.textView36energy);
			textView46energy = (TextView) view.findViewById(R.id.textView46energy);
			
			button2 = (Button) view.findViewById(R.id.button2);
			
			tableRow0Output1 = (TableRow) view
					.findViewById(R.id.tableRow0_output1);
			srnoTextView0Output1 = (TextView) view
					.findViewById(R.id.srno_textView0_output1);
			textView02Output1 = (TextView) view
					.findViewById(R.id.textView02_output1);
			textView03Output1 = (TextView) view
					.findViewById(R.id.textView03_output1);
			textView04Output1 = (TextView) view
					.findViewById(R.id.textView04_output1);
			
			
			tableRow6last = (TableRow) view.findViewById(R.id.tableRow6last);
			srnoTextView6last = (TextView) view.findViewById(R.id.srno_textView6last);
			textView26last = (TextView) view.findViewById(R.id.textView26last);
			textView36last = (TextView) view.findViewById(R.id.textView36last);
			textView46last = (TextView) view.findViewById(R.id.textView46last);
			
			
			tableRow7last = (TableRow) view.findViewById(R.id.tableRow7last);
			srnoTextView7last = (TextView) view.findViewById(R.id.srno_textView7last);
			textView28last = (TextView) view.findViewById(R.id.textView28last);
			textView37last = (TextView) view.findViewById(R.id.textView37last);
			textView47last = (TextView) view.findViewById(R.id.textView47last);
			
			
			tableRow8last = (TableRow) view.findViewById(R.id.tableRow8last);
			srnoTextView8last = (TextView) view.findViewById(R.id.srno_textView8last);
			textView29last = (TextView) view.findViewById(R.id.textView29last);
			textView310last = (TextView) view.findViewById(R.id.textView310last);
			textView411last = (TextView) view.findViewById(R.id.textView411last);
			
			button2.setOnClickListener(this);
		
			reset_button1 = (Button) view.findViewById(R.id.reset_button1);
			pdf_button1 = (Button) view.findViewById(R.id.pdf_button1);

			// The PDF button starts disabled because the static value lists may be empty or stale
			// until a calculation succeeds.
			pdf_button1.setEnabled(false);

			reset_button1.setOnClickListener(this);
			pdf_button1.setOnClickListener(this);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		if (v == button2) {
			try {
				// Toggles the soft keyboard before validation; a failure here is printed and does
				// not stop the calculation.
				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			} catch (Exception e2) {
				e2.printStackTrace();
			}


			// Checks the fields in form order and shows a toast only for the first empty one, so
			// nothing is computed until all five fields hold text.
			if (textView3energy.getText().toString().equals("")) {
				Toast.makeText(getActivity(),
						"Please enter Pump Flow value",
						Toast.LENGTH_LONG).show();
			}else if (textView32energy.getText().toString().equals("")) {
				Toast.makeText(getActivity(),
						"Please enter Existing Pump Head value",
						Toast.LENGTH_LONG).show();
			}else if (textView34energy.getText().toString().equals("")) {
				Toast.makeText(getActivity(),
						"Please enter Reduced Pump Head value",
						Toast.LENGTH_LONG).show();
			}else if (textView35energy.getText().toString().equals("")) {
				Toast.makeText(getActivity(),
						"Please enter Pump Annual Operating Hours value",
						Toast.LENGTH_LONG).show();
			}else if (textView36energy.getText().toString().equals("")) {
				Toast.makeText(getActivity(),
						"Please enter Cost of Electricity per Unit value",
						Toast.LENGTH_LONG).show();
			}else{
			try {
				// Units are added only while the lists are empty, so the static lists receive them
				// once and keep them across later clicks and instances.
				if (output_units.isEmpty()) {
					output_units.add("kW");
					output_units.add("kWh/annum");
					output_units.add("Rs/annum");
				}
				if (input_units.isEmpty()) {
					input_units.add(getResources().getString(R.string.mcubeperhr));
					input_units.add("m");
					input_units.add("m");
					input_units.add("hrs/annum");
					input_units.add("Rs/kWh");
				}
				
				// Inputs are recorded as raw text before parsing, so non-numeric text is stored
				// here even when parsing below fails.
				if(!input_values.isEmpty()){
					input_values.clear();
				}
				
				input_values.add(textView3energy.getText().toString());
				input_values.add(textView32energy.getText().toString());
				input_values.add(textView34energy.getText().toString());
				input_values.add(textView35energy.getText().toString());
				input_values.add(textView36energy.getText().toString());
				
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			double value;
			try {
				
				// Any unparseable field throws NumberFormatException and jumps to the catch block,
				// which clears the outputs.
				double pumpFlow =  Double.parseDouble(textView3energy.getText().toString());
				double existingHead =  Double.parseDouble(textView32energy.getText().toString());
				double reducedHead =  Double.parseDouble(textView34energy.getText().toString());
				double operatingHours =  Double.parseDouble(textView35energy.getText().toString());
				double costPerUnit =  Double.parseDouble(textView36energy.getText().toString());
				
				// hydraulic power difference between the two heads, divided by pump efficiency
				value = ((1000*pumpFlow*9.81*existingHead/3600000) - (1000*pumpFlow*9.81*reducedHead/3600000))/0.63;
				// For example, a flow of 100, an existing head of 30 and a reduced head of 20 give
				// (0.8175 - 0.545) / 0.63 = 0.4325..., which "##.##" formats as "0.43"; Locale.US
				// keeps a dot as the decimal separator so the text can be parsed again below.
				textView36last.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(value));
				
				// Multiplies the displayed two-decimal power rather than the unrounded value, so
				// with 0.43 and 4000 hours the result is 1720, not 1730.2.
				double value0 = Double.parseDouble(textView36last.getText().toString()) * operatingHours;
				textView37last.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(value0));
				

				// Reuses the displayed annual energy in the same way: 1720 kWh at 8 per unit gives
				// 13760, which prints with no decimals because "##.##" drops a zero fraction.
				double value1 = Double.parseDouble(textView37last.getText()
						.toString()) * costPerUnit;
				textView310last.setText(new DecimalFormat("##.##").format(value1));
				
				// Replaced on each successful calculation so the PDF always holds exactly three
				// results in the order of output_para.
				if (!output_values.isEmpty()) {
					output_values.clear();
				}
				output_values.add(textView36last.getText().toString());
				output_values.add(textView37last.getText().toString());
				output_values.add(textView310last.getText().toString());

				// The button bar is shown and the PDF button enabled only once all three results
				// have been set.
				linearLayout1_buttons
				.setVisibility(LinearLayout.VISIBLE);
				pdf_button1.setEnabled(true);

		} catch (NumberFormatException e) {
				// Clears the result fields and disables the PDF button, but input_values keeps the
				// text recorded above until the next calculation.
				e.printStackTrace();
				textView36last.setText("");
				textView37last.setText("");
				textView310last.setText("");
				pdf_button1.setEnabled(false);
				Toast.makeText(getActivity(),
						"Please enter valid numeric values", Toast.LENGTH_LONG).show();
			}

		}

		}else if (v == reset_button1) {

			// Clears only the on-screen fields and disables the PDF button; the static lists keep
			// their last values.
			textView32energy.setText("");
			textView34energy.setText("");
			textView35energy.setText("");
			textView36energy.setText("");
			textView36last.setText("");
			textView37last.setText("");
			textView310last.setText("");
            textView3energy.setText("");
			pdf_button1.setEnabled(false);
			
		} else if (v == pdf_button1) {
			// Writing requires storage in the mounted read-write state; the read-only check
			// rejects the mounted-read-only state.
			if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
				File sdCard = Environment.getExternalStorageDirectory();

				// Output folder directly under the external storage root; mkdirs also creates any
				// missing parents.
				File dir = new File(sdCard.getAbsolutePath() + "/"
						+ "Northwind Power");
				// have the object build the directory structure, if needed.
				if (!dir.exists()) {
					dir.mkdirs();

				}

				// create a File object for the output file

				pdfFile = new File(dir, "Pump_2 "
						+ CommonMethods.currentDateTime() + ".pdf");
				// The argument is drawn at the bottom of the page by generatePDF, not used as a
				// file name.
				generatePDF("Northwind Power Co.");
			} else {
				Toast.makeText(
						getActivity(),
						"Northwind Power : External Storage not available or you don't have permission to write",
						Toast.LENGTH_LONG).show();
			}

		} 

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * The Up/Home action closes the whole host activity, and all other items go to the default
	 * handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isItemSelected;

		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			getActivity().finish();
			isItemSelected = true;
			break;

		default:
			isItemSelected = super.onOptionsItemSelected(item);
			break;
		}
		return isItemSelected;
	}

	private File pdfFile;

	/* Checks if external storage is mounted read-only */
	private static boolean isExternalStorageReadOnly() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/* Checks if external storage is mounted for read and write */
	private static boolean isExternalStorageAvailable() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/**
	 * Builds the report with iText: logo and address block drawn at fixed page coordinates, then
	 * an input table and an output table filled from the static lists. It needs pdfFile set and
	 * the lists filled by a successful calculation. Any exception, including an index error from a
	 * short list, shows an error toast and hands the opened stream to
	 * CommonMethods.discardPartialFile.
	 */
	private void generatePDF(String personName) {
		Document doc = new Document();
		FileOutputStream pdfStream = null;

		try {

			PdfWriter docWriter = null;
			// Opening the stream creates the file on disk, so from here a failure leaves a file
			// that the catch block passes on for discarding.
			pdfStream = new FileOutputStream(pdfFile);
			docWriter = PdfWriter.getInstance(doc, pdfStream);

			// Open document for writing
			doc.open();

			// Direct content is used to place text at absolute coordinates, measured in points
			// from the bottom-left corner of the page.
			PdfContentByte cb = docWriter.getDirectContent();

			// Must run before the first createHeadings call, which uses bfBold.
			initializeFonts();

			// Create image
			InputStream open = getActivity().getAssets().open(
					"a.png");
			// The asset is decoded to a Bitmap and re-encoded as a lossless PNG byte array so that
			// iText can build an Image from the bytes.
			Bitmap bmp = BitmapFactory.decodeStream(open);
			open.close();
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
			Image companyLogo = Image.getInstance(stream
					.toByteArray());
			// Places the logo near the top left and halves its size; the position is absolute, so
			// it does not flow with other content.
			companyLogo.setAbsolutePosition(25, 700);
			companyLogo.scalePercent(50);
			doc.add(companyLogo);
			// Add Company Name
			createHeadings(cb, 400, 780, "Northwind Power Co.");
			// Address lines step down 15 points each, right of the logo at x = 400.
			createHeadings(cb, 400, 765, "Unit 12, Example Towers,");
			createHeadings(cb, 400, 750, "Near Sample Park, Eastside");
			createHeadings(cb, 400, 735, "Sampletown - 000000");
			createHeadings(cb, 400, 720, "India");

			// Add date time in the start at right corner below Company Name
			createHeadings(cb, 400, 705,
					"Date and Time :" + CommonMethods.currentDateTime());

			createHeadings(cb, 25, 680, "Energy Saving Due to Reduced Pump Head");

			// Relative widths out of a total of 12.5, so with the 500-point total width the
			// columns are 60, 280, 80 and 80 points.
			float[] columnWidths = new float[] { 1.5f, 7f, 2f, 2f };
			PdfPTable table = new PdfPTable(columnWidths);
			// A total width is required before writeSelectedRows can draw the table at an absolute
			// position.
			table.setTotalWidth(500);
			// set the headings for table
			PdfPCell c1 = new PdfPCell(new Phrase("Sr. No."));
			c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
			table.addCell(c1);
			c1 = new PdfPCell(new Phrase("Input Parameres"));
			c1.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.addCell(c1);
			c1 = new PdfPCell(new Phrase("Value"));
			c1.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.addCell(c1);
			c1 = new PdfPCell(new Phrase("Unit"));
			c1.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.addCell(c1);
			// first row is the header row
			table.setHeaderRows(1);

			// get data from input parameter arrays
			for (int i = 0; i < input_para.length; i++) {
				// Reads input_values and input_units at the same index as input_para, so every
				// list needs at least five entries.
				table.addCell(String.valueOf(i + 1));
				table.addCell(input_para[i]);
				table.addCell(input_values.get(i));
				table.addCell(input_units.get(i));
			}
			// pass table object to the document
			table.writeSelectedRows(0, -1, doc.leftMargin(), 650,docWriter.getDirectContent());

			// set the headings for output table
			PdfPTable table1 = new PdfPTable(columnWidths);
			// The output table uses the same column layout and is drawn 150 points lower than the
			// input table, at y = 500.
			table1.setTotalWidth(500);
			// set the headings for table
			PdfPCell c = new PdfPCell(new Phrase("Sr. No."));
			c.setHorizontalAlignment(Element.ALIGN_RIGHT);
			table1.addCell(c);
			c = new PdfPCell(new Phrase("Output Parameres"));
			c.setHorizontalAlignment(Element.ALIGN_LEFT);
			table1.addCell(c);
			c = new PdfPCell(new Phrase("Value"));
			c.setHorizontalAlignment(Element.ALIGN_LEFT);
			table1.addCell(c);
			c = new PdfPCell(new Phrase("Unit"));
			c.setHorizontalAlignment(Element.ALIGN_LEFT);
			table1.addCell(c);
			// first row is the header row
			table1.setHeaderRows(1);
			// Three rows taken from output_values and output_units, matching output_para by index.
			for (int i = 0; i < output_para.length; i++) {
				table1.addCell(String.valueOf(i + 1));
				table1.addCell(output_para[i]);
				table1.addCell(output_values.get(i));
				table1.addCell(output_units.get(i));
			}
			// pass table object to the document
			table1.writeSelectedRows(0, -1, doc.leftMargin(), 500,docWriter.getDirectContent());

				// Draws the name passed in near the bottom right, as a signature line.
				createHeadings(cb, 450, 135, personName);


			// Close document and outputStream
			doc.close();
			// Closing the document flushes the page and closes the writer before the saved
			// location is reported.
			Toast.makeText(getActivity(),
					"Northwind Power : Pdf Created save location :" + pdfFile,
					Toast.LENGTH_LONG).show();

		} catch (Exception e) {

			Toast.makeText(getActivity(),
					"Northwind Power : Error---in Pdf Created", Toast.LENGTH_LONG)
					.show();
			e.printStackTrace();
			// Cleanup runs only if the stream was opened; failures before that point leave no file
			// behind.
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		}


	}

	// Create Headings
	private void createHeadings(PdfContentByte cb, float x, float y, String text) {

		// Draws one trimmed line at the given point in bold 8-point type; each call opens and
		// closes its own text block.
		cb.beginText();
		cb.setFontAndSize(bfBold, 8);
		cb.setTextMatrix(x, y);
		cb.showText(text.trim());
		cb.endText();

	}

	/**
	 * Uses the built-in Helvetica Bold with the CP1252 encoding, without embedding the font; on
	 * failure the error is only printed and bfBold keeps its previous value.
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
