/*
 * Reads five chilled-water and fuel inputs for a VAM from a form, computes the cooling capacity
 * and the COP at the evaporator side, and can export the inputs and results as a PDF table report.
 * onCreateView inflates the form, and findViews binds its widgets and routes the three buttons to
 * onClick. The calculate branch of onClick fills the static input, unit and value lists, and then
 * enables the PDF button. generatePDF reads those lists, so a PDF can only be built after a
 * successful calculation. The reset branch clears the form and disables the PDF button again.
 */
package com.dalrarix.thermalutility;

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
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class VAM1Fragment extends Fragment implements View.OnClickListener{
	
	/**
	 * Row labels for the PDF input table; their order must match the order in which onClick fills
	 * input_values and input_units, because generatePDF pairs them by index.
	 */
	String[] input_para = {"Chilled Water Flowrate","Chilled Water  Evaporator Inlet Temperature","Chilled Water Evaporator Outlet Temperature","Fuel Firing Rate","Gross Calorific Value"};
	/**
	 * Labels for the two PDF output rows, paired by index with output_values and output_units.
	 */
	String[] output_para={"Cooling Capacity","COP of VAM at Evaporator Side"};
	// vam variables
	
	public static ArrayList<String> output_units = new ArrayList<String>();
	/**
	 * Static, so all instances of this fragment share these four lists and they outlive its view.
	 * The unit lists are filled only once, when empty, and the value lists are cleared and
	 * refilled on each calculation.
	 */
	public static ArrayList<String> output_values = new ArrayList<String>();
	public static ArrayList<String> input_units = new ArrayList<String>();
	public static ArrayList<String> input_values = new ArrayList<String>();
	/**
	 * Bold Helvetica set by initializeFonts; createHeadings needs it, so initializeFonts must run
	 * before the first heading is drawn.
	 */
	private BaseFont bfBold;
	/**
	 * Target file for the next PDF, chosen in onClick just before generatePDF writes to it.
	 */
	private File pdfFile;
	
	
	View view;
	private LinearLayout linearLayout1_buttons;
	private TextView textView2energy;
	private EditText textView3energy;
	private TextView textView27energy;
	private LinearLayout linearLayout1energy;
	private TableRow tableRow0Low1;
	private TableRow tableRow1energy;
	private TextView srnoTextView0Low1;
	private TextView textView02Low1;
	private TextView textView03Low1;
	private TextView textView04Low1;
	private TextView srnoTextViewenergy;
	private TextView textView4energy;
	private TableRow tableRow2energy;
	private TextView srno1TextViewenergy;
	private TextView textView22energy;
	private EditText textView32energy;
	private TextView textView42energy;
	private TableRow tableRow4energy;
	private TextView srnoTextView4energy;
	private TextView textView24energy;
	private EditText textView34energy;
	private TextView textView44energy;
	private TableRow tableRow5energy;
	private TextView srnoTextView5energy;
	private TextView textView25energy;
	private EditText textView35energy;
	private TextView textView45energy;
	private TableRow tableRow6energy;
	private TextView srnoTextView6energy;
	private TextView textView26energy;
	private EditText textView36energy;
	private TextView textView46energy;
	private Button button2;
	private TableRow tableRow0Output1;
	private TextView srnoTextView0Output1;
	private TextView textView02Output1;
	private TextView textView03Output1;
	private TextView textView04Output1;
	private TableRow tableRow6last;
	private TextView srnoTextView6last;
	private TextView textView26last;
	private TextView textView36last;
	private TextView textView46last;
	private TableRow tableRow7last;
	private TextView srnoTextView7last;
	private TextView textView28last;
	private TextView textView37last;
	private TextView textView47last;
	private Button reset_button1;
	private Button pdf_button1;
    
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.vam_screen1, container, false);
		
		// Widget lookups depend on view, so they must follow the inflate.
		findViews();
		
		return view;
	}

	

	private void findViews() {
		linearLayout1_buttons = (LinearLayout) view.findViewById(R.id.linearLayout1_buttons);
		textView2energy = (TextView) view.findViewById(R.id.textView2energy);
		linearLayout1energy = (LinearLayout) view.findViewById(R.id.linearLayout1energy);
		
		tableRow0Low1 = (TableRow) view.findViewById(R.id.tableRow0_low1);
		srnoTextView0Low1 = (TextView) view.findViewById(R.id.srno_textView0_low1);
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
		
		tableRow0Output1 = (TableRow) view.findViewById(R.id.tableRow0_output1);
		srnoTextView0Output1 = (TextView) view.findViewById(R.id.srno_textView0_output1);
		textView02Output1 = (TextView) view.findViewById(R.id.textView02_output1);
		textView03Output1 = (TextView) view.findViewById(R.id.textView03_output1);
		textView04Output1 = (TextView) view.findViewById(R.id.textView04_output1);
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
		// All three buttons share this fragment as their listener, and onClick tells them apart by
		// reference.
		button2.setOnClickListener(this);
    	reset_button1=(Button) view.findViewById(R.id.reset_button1);
    	pdf_button1 = (Button) view.findViewById(R.id.pdf_button1);
    	// Starts disabled because generatePDF reads the value lists by index, and those lists are
    	// only filled by a successful calculation.
    	pdf_button1.setEnabled(false);
    	reset_button1.setOnClickListener(this);
    	pdf_button1.setOnClickListener(this);
	}


	


	@Override
	public void onClick(View v) {

		if(v==button2)
		{
			try {
				// Toggles the soft keyboard's visibility when calculating; any failure here is
				// printed and does not stop the calculation.
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
					      Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Checks the fields in form order and reports only the first empty one. A field
			// holding only spaces is not empty here, so it fails later in parsing.
			if (textView3energy.getText().toString().equals("")) {
				Toast.makeText(getActivity(), "Please enter Chilled Water Flowrate value",
						Toast.LENGTH_LONG).show();
			}
			else if (textView32energy.getText().toString().equals("")) {
				Toast.makeText(getActivity(), "Please enter Chilled Water  Evaporator Inlet Temperature value",
						Toast.LENGTH_LONG).show();
			}
			else if (textView34energy.getText().toString().equals("")) {
				Toast.makeText(getActivity(),
						"Please enter Chilled Water Evaporator Outlet Temperature value",
						Toast.LENGTH_LONG).show();
			}
			else if (textView35energy.getText().toString().equals("")) {
				Toast.makeText(getActivity(), "Please enter Fuel Firing Rate value",
						Toast.LENGTH_LONG).show();
			}
			else if (textView36energy.getText().toString().equals("")) {
				Toast.makeText(getActivity(), "Please enter Gross Calorific Value value",
						Toast.LENGTH_LONG).show();
			}
			
			else
			{
				try {
					// Units are added only when the list is empty, so later calculations reuse the
					// same five and two entries.
					if(output_units.isEmpty())
					{
						output_units.add("TR");
						output_units.add("-");
					}
					if(input_units.isEmpty())
					{
						input_units.add(getResources().getString(R.string.mcubeperhr));
						input_units.add(getResources().getString(R.string.degreecel));
						input_units.add(getResources().getString(R.string.degreecel));
						input_units.add("Kg/s");
						input_units.add("kJ/kg");
					}
					if(!input_values.isEmpty())
					{
						input_values.clear();
					}
					// The raw text is stored before parsing, so input_values is updated even when
					// the parse below fails; in that case the PDF button stays disabled.
					input_values.add(textView3energy.getText().toString());
					input_values.add(textView32energy.getText().toString());
					input_values.add(textView34energy.getText().toString());
					input_values.add(textView35energy.getText().toString());
					input_values.add(textView36energy.getText().toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				
				

					// calculation of VAM

					// Cooling Capacity
		
					try {
					// Any non-numeric field throws NumberFormatException, which is caught below,
					// clears both results and disables the PDF button.
					double chilledWaterFlowrate = Double.parseDouble(textView3energy.getText()
							.toString());
					double inletTemperature = Double.parseDouble(textView32energy.getText()
							.toString());
					double outletTemperature = Double.parseDouble(textView34energy.getText()
							.toString());
					double fuelFiringRate = Double.parseDouble(textView35energy.getText()
							.toString());
					double grossCalorificValue = Double.parseDouble(textView36energy.getText()
							.toString());

					// Cooling capacity, shown in TR per output_units. Example: flow 10, inlet 12,
					// outlet 7 gives 4.187*10*5*1000 = 209350, and 209350/12672 ≈ 16.5205, which
					// is displayed as "16.52".
					double value = (4.187 * chilledWaterFlowrate * (inletTemperature - outletTemperature) * 1000) / 12672.0;
					// "##.##" keeps at most two decimals, drops trailing zeros (72.70 shows as
					// "72.7") and still prints every integer digit.
					textView36last.setText((new DecimalFormat("##.##"))
							.format(value));

					// COP of VAM at Evaporator Side
					double value1 = ((4.187 * chilledWaterFlowrate * (inletTemperature - outletTemperature) * 1000) / 3600)
							/ (fuelFiringRate * grossCalorificValue) * 100;
					// Continuing the example with fuel rate 0.002 and GCV 40000: 209350/3600 ≈
					// 58.153, divided by 80 and multiplied by 100 ≈ 72.69. A zero fuel rate or GCV
					// gives Infinity or NaN in double arithmetic, not an exception, so the catch
					// below does not handle it.
					textView37last.setText((new DecimalFormat("##.##"))
							.format(value1));

					// setting output_values

					if(!output_values.isEmpty())
					{
						output_values.clear();
					}
					// The displayed, already rounded strings are stored, so the PDF shows exactly
					// what the screen shows.
					output_values.add(textView36last.getText().toString());
					output_values.add(textView37last.getText().toString());

					// show the buttons row and allow PDF export
					linearLayout1_buttons.setVisibility(View.VISIBLE);
					// Enabled only at this point, after output_values holds both results.
					pdf_button1.setEnabled(true);
					} catch (NumberFormatException n) {
						n.printStackTrace();
						// Clearing the results and disabling export keeps the screen from showing
						// numbers that belong to earlier inputs.
						textView36last.setText("");
						textView37last.setText("");
						pdf_button1.setEnabled(false);
						Toast.makeText(getActivity(),
								"Please enter valid numeric values", Toast.LENGTH_LONG).show();
					}

				}
			}
		else if(v == reset_button1)
    	{
    		// Reset clears only the widgets; the static lists and the visibility of the button row
    		// stay as they were, and disabling the PDF button keeps the old list contents from
    		// being exported.
    		textView32energy.setText("");
    		textView34energy.setText("");
    		textView35energy.setText("");
    		textView36energy.setText("");
    		textView36last.setText("");
    		textView37last.setText("");
    		textView3energy.setText("");
    		pdf_button1.setEnabled(false);
    		
    	}
		
		else if(v == pdf_button1)
    	{
			// Writing needs the state to be MEDIA_MOUNTED; the read-only check is a second guard
			// on the same state value.
			if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
				
				File sdCard = Environment.getExternalStorageDirectory();
				File dir = new File (sdCard.getAbsolutePath() + "/Northwind Utilities");
				if(!dir.exists())
				{
					// Creates any missing parent folders; the result is not checked, so a failure
					// surfaces later when the FileOutputStream is opened inside generatePDF.
					dir.mkdirs();
				}
				
				// The file name carries CommonMethods.currentDateTime(), so each export gets its
				// own file name for each distinct value that method returns.
				pdfFile = new File(dir,"VAM_1 "+ CommonMethods.currentDateTime() + ".pdf");
				
				// The string passed here is drawn near the bottom of the page as the signature
				// line.
				generatePDF("Northwind Utilities Pvt. Ltd.");
			        } 
			else {
			    
				Toast.makeText(getActivity(), "Northwind Utilities : External Storage not available or you don't have permission to write", Toast.LENGTH_LONG).show();
			}
				
    	}
		
		
		
	}


	
	


	@Override
	public void onStart() {
		super.onStart();
	}


	/**
	 * The Up/Home item closes the whole host activity, not just this fragment; every other item is
	 * passed to the superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean result;
		switch (item.getItemId()){
			// Respond to the action bar's Up/Home button
			    case android.R.id.home:	    
			    	getActivity().finish();
			        return true;
			  
			    default:
			    	result = super.onOptionsItemSelected(item);
			        break;
	    }
		
	    return result;		
	   }

	/**
	 * Compares the state to MEDIA_MOUNTED_READ_ONLY only, so any other state, including unmounted,
	 * returns false.
	 */
	private static boolean isExternalStorageReadOnly() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/**
	 * True only for MEDIA_MOUNTED, which is the state in which writing is possible.
	 */
	private static boolean isExternalStorageAvailable() {
		String extStorageState = Environment.getExternalStorageState();
		
		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) 
		            return true;
		
				return false;
	}
	
	/**
	 * Lays out one page in absolute positions, measured in points from the bottom-left corner as
	 * iText places them: the logo and address lines at the top, the input table from y 650, the
	 * output table from y 500, and personName at y 135. Any exception shows an error toast and
	 * passes the stream and file to CommonMethods.discardPartialFile.
	 */
	private void generatePDF(String personName) {
 
		Document document = new Document();
		FileOutputStream pdfStream = null;
        try {
			// Opening the stream creates or overwrites pdfFile; if this throws, pdfStream stays
			// null, so the cleanup in the catch block is skipped.
			pdfStream = new FileOutputStream(pdfFile);
			PdfWriter docWriter = PdfWriter.getInstance(document,
					pdfStream);

			// The document must be open before direct content is requested and before anything is
			// added.
			document.open();
			PdfContentByte cb = docWriter.getDirectContent();
			 
			// Must come before the first createHeadings call, which uses bfBold.
			initializeFonts();
			InputStream ims = getActivity().getAssets().open("a.png");
		    // The asset is decoded to a Bitmap and re-encoded as PNG bytes, because iText's
		    // Image.getInstance takes raw image bytes, not an Android Bitmap.
		    Bitmap bmp = BitmapFactory.decodeStream(ims);
		    ims.close();
		    ByteArrayOutputStream stream = new ByteArrayOutputStream();
		    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
		    Image companyLogo = Image.getInstance(stream.toByteArray());
			// The absolute position overrides normal flow, so document.add places the logo at (25,
			// 700) at half size.
			companyLogo.setAbsolutePosition(25, 700);
			companyLogo.scalePercent(50);
			
			document.add(companyLogo);

			createHeadings(cb, 400, 780, "Northwind Utilities Pvt. Ltd.");
			createHeadings(cb, 400, 765, "Unit 1, Sample Building,");
			createHeadings(cb, 400, 750, "Example Road");
			createHeadings(cb, 400, 735, "Sample City - 000000");
			createHeadings(cb, 400, 720, "India");
			createHeadings(cb, 400, 705, "Date and Time :" + CommonMethods.currentDateTime());
			createHeadings(cb, 25, 680, "Energy Performance Assessment of Direct Fuel Fired VAM");

			
            
            // Relative widths with a total of 12.5; with the 500-point total width, the label
            // column gets 280 points and the other three get 60, 80 and 80.
            float[] columnWidths = new float[] {1.5f, 7f, 2f, 2f};
            PdfPTable table = new PdfPTable(columnWidths);

            // writeSelectedRows draws at an absolute position and needs a fixed total width, so
            // setting it here is required.
            table.setTotalWidth(500);
            PdfPCell cell;
			cell = new PdfPCell(new Phrase("Sr. No."));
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

			// Marks the first row as the header; the table is written in one block, so the header
			// does not repeat here.
			table.setHeaderRows(1);

			for (int i = 0; i < input_para.length; i++) {
				table.addCell(String.valueOf(i + 1));
				table.addCell(input_para[i]);
				// Expects five entries in both input_values and input_units, in input_para order;
				// fewer entries throw IndexOutOfBoundsException, which goes to the error branch.
				table.addCell(input_values.get(i));
				table.addCell(input_units.get(i));
			}

			// Rows 0 to -1 mean all rows, with the top edge at y 650. The output table below
			// starts at y 500, which leaves room for these six rows.
			table.writeSelectedRows(0, -1, document.leftMargin(), 650, docWriter.getDirectContent());
			
			
			PdfPTable table1 = new PdfPTable(columnWidths);

            table1.setTotalWidth(500);
            PdfPCell cell1;
            cell1 = new PdfPCell(new Phrase("Sr. No."));
            cell1.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table1.addCell(cell1);
			cell1 = new PdfPCell(new Phrase("Output Parameres"));
			cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
			table1.addCell(cell1);
			cell1 = new PdfPCell(new Phrase("Value"));
			cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
			table1.addCell(cell1);
			cell1 = new PdfPCell(new Phrase("Unit"));
			cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
			table1.addCell(cell1);

			table1.setHeaderRows(1);

			for (int i = 0; i < output_para.length; i++) {
				table1.addCell(String.valueOf(i + 1));
				table1.addCell(output_para[i]);
				// Expects two entries in each output list, which a successful calculation
				// guarantees.
				table1.addCell(output_values.get(i));
				table1.addCell(output_units.get(i));
			}
			

			table1.writeSelectedRows(0, -1, document.leftMargin(), 500, docWriter.getDirectContent());
			
			createHeadings(cb, 450, 135, personName);
			
		
			// Closing the document finishes the PDF; the success toast comes only after this.
			document.close();
			Toast.makeText(getActivity(), "Northwind Utilities : Pdf Created save location :"+pdfFile, Toast.LENGTH_LONG).show();
		}
	
		catch (Exception e) {
			Toast.makeText(getActivity(), "Northwind Utilities : Error---in Pdf Created", Toast.LENGTH_LONG).show();
			e.printStackTrace();
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		}

	}

	/**
	 * Each call draws one trimmed line in 8-point bold at (x, y). The beginText and endText calls
	 * must stay paired, or the content stream becomes invalid.
	 */
	private void createHeadings(PdfContentByte cb, float x, float y, String text) {

		cb.beginText();
		cb.setFontAndSize(bfBold, 8);
		cb.setTextMatrix(x, y);
		cb.showText(text.trim());
		cb.endText();

	}

	private void initializeFonts() {
		try {
			// CP1252 encoding without embedding; if creation fails, the error is only printed and
			// bfBold stays null, and the next createHeadings call throws into generatePDF's catch.
			bfBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.CP1252, false);
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shifts both doubles by the larger of their exact BigDecimal scales so that both become
	 * integers, XORs those integers bit by bit, and puts the result back at the same scale. new
	 * BigDecimal(double) keeps the full binary expansion, so 0.1 has a scale of about 55 digits,
	 * not 1. Negative operands use BigInteger's two's-complement XOR.
	 */
	public double xor(double operandA, double operandB) {
		BigDecimal ad = new BigDecimal(operandA);
		BigDecimal bd = new BigDecimal(operandB);

		// Set the scale of the result.
		int scale = Math.max(ad.scale(), bd.scale());

		// Encode the operands.
		ad = ad.movePointRight(scale);
		// After this shift, the operand with the larger scale becomes an integer, and so does the
		// other one.
		bd = bd.movePointRight(scale);

		// Check that each scaled operand is representable as a BigInteger.
		BigInteger aInt = ad.toBigIntegerExact();
		// toBigIntegerExact throws ArithmeticException if any fractional digit remains.
		BigInteger bInt = bd.toBigIntegerExact();

		// Perform XOR.
		BigInteger result = aInt.xor(bInt);
		// Prints both integers and the XOR result in hexadecimal to standard output.
		System.out.println(aInt.toString(16) + " xor " + bInt.toString(16)
				+ " = " + result.toString(16));

		// Decode and re-scale the result.
		BigDecimal res = new BigDecimal(result,scale);
		// Converting back to double can round the exact BigDecimal result.
		return res.doubleValue();
	}

	/**
	 * Prints the exact decimal forms of both operands, runs xor, then prints and returns its
	 * result.
	 */
	public double test(double operandA, double operandB) {
		System.out.println("Testing operands " + new BigDecimal(operandA) + ", " + new BigDecimal(operandB));
		double result = xor(operandA, operandB);

		System.out.println(operandA + " xor " + operandB + " = " + result);
		System.out.println();
		return result;
	}
	

}
