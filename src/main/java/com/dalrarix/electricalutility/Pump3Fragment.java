/*
 * An Android fragment that takes five pump inputs (head, existing flow, reduced flow, annual hours
 * and electricity cost per unit). It computes the power, annual energy and money saved by reducing
 * the flow, and can export the inputs and results as a two-table PDF. onCreateView inflates the
 * layout and findViews caches the widgets and registers this class as the click listener. onClick
 * then handles the calculate, reset and PDF buttons. A successful calculation fills the static
 * input and output lists, which generatePDF later reads by index, so the PDF button stays disabled
 * until a calculation succeeds.
 */
package com.dalrarix.electricalutility;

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
import java.util.ArrayList;

/**
 * One onClick serves all three buttons; it tells them apart by comparing the clicked view with the
 * cached button references.
 */
public class Pump3Fragment extends Fragment implements View.OnClickListener
{
	private LinearLayout linearLayout1_buttons,linearLayout1energy;
	private Button pdf_button1,reset_button1;
	/**
	 * Three units, in the same order as output_para and output_values; being static, the list is
	 * shared by every instance of this fragment and kept after it is destroyed.
	 */
	public static ArrayList<String> output_units = new ArrayList<String>();
	/**
	 * Holds the formatted result strings exactly as displayed, rewritten on each successful
	 * calculation; generatePDF reads indexes 0 to 2.
	 */
	public static ArrayList<String> output_values = new ArrayList<String>();
	/**
	 * Five units in input_para order; filled once, while empty, and then kept across instances
	 * because the list is static.
	 */
	public static ArrayList<String> input_units = new ArrayList<String>();
	/**
	 * Raw text of the five input fields in input_para order, cleared and refilled on each
	 * calculate click that passes the empty-field checks.
	 */
	public static ArrayList<String> input_values = new ArrayList<String>();
	
	private TextView srno1TextViewenergy,textView2energy,srnoTextViewenergy,textView27energy,textView4energy,srnoTextView4energy
					,textView22energy,textView42energy,srnoTextView6energy,textView24energy,textView44energy,srnoTextView5energy
					,textView26energy,textView25energy,textView45energy,textView46energy;
	
	private TableRow tableRow1energy,tableRow2energy,tableRow4energy,tableRow5energy,tableRow6energy;
	private TableRow tableRow0Low1,tableRow0Output1;
	private TextView srnoTextView0Low1,textView02Low1,textView03Low1,textView04Low1;
	private TextView srnoTextView0Output1,textView02Output1,textView03Output1,textView04Output1;
	private EditText textView3energy,textView32energy,textView34energy,textView35energy,textView36energy;
	
	private Button button2;
    /**
     * Row labels for the PDF input table; the length of this array drives the row loop, so
     * input_values and input_units must each hold at least five entries.
     */
    String[] input_para = { "Pump Head", "Existing Pump Flow", "Reduced Pump Flow", "Pump Annual Operating Hours",
    	 "Cost of Electricity per Unit"};
    
    /**
     * Labels for the three output rows; their order must match output_values and output_units.
     */
    String[] output_para = { "Power Saved due to Reduced Flow", "Annually  Energy Unit Saved"
    	, "Money Saved due to Reduced Pump Flow"};

	private TextView textView310last ,textView411last ;
	/**
	 * Target of the export, assigned in onClick just before generatePDF writes to it.
	 */
	private File pdfFile;
	private TableRow tableRow6last,tableRow7last,tableRow8last;
	private TextView srnoTextView6last,textView26last,textView28last,textView36last,textView46last;
	private TextView srnoTextView8last,srnoTextView7last,textView29last,textView37last,textView47last;
	/**
	 * Set by initializeFonts and used by createHeadings, so the font must be created before any
	 * heading is drawn; if creation fails it stays null.
	 */
	private BaseFont bfBold;
	
	/**
	 * Root of the inflated layout; findViews searches it, so it must be assigned before findViews
	 * runs.
	 */
	View view;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		// An inflation or lookup failure is only printed, so the returned view may be null.
		try {
	        view = inflater.inflate(R.layout.pump3_screen, container, false);
			findViews();
	        
	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return view;
	}
	private void findViews() 
	{
		try {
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
		
		button2 =(Button)view.findViewById(R.id.button2);
		
		tableRow0Output1 = (TableRow) view.findViewById(R.id.tableRow0_output1);
		srnoTextView0Output1 = (TextView) view.findViewById(R.id.srno_textView0_output1);
		textView02Output1 = (TextView) view.findViewById(R.id.textView02_output1);
		textView03Output1 = (TextView) view.findViewById(R.id.textView03_output1);
		textView04Output1 = (TextView) view.findViewById(R.id.textView04_output1);
		
		tableRow6last = (TableRow)view.findViewById(R.id.tableRow6last);
		srnoTextView6last = (TextView)view.findViewById(R.id.srno_textView6last);
		textView26last = (TextView)view.findViewById(R.id.textView26last);
		textView36last = (TextView)view.findViewById(R.id.textView36last);
		textView46last = (TextView)view.findViewById(R.id.textView46last);
		
		tableRow7last = (TableRow)view.findViewById(R.id.tableRow7last);
		srnoTextView7last = (TextView)view.findViewById(R.id.srno_textView7last);
		textView28last = (TextView)view.findViewById(R.id.textView28last);
		textView37last = (TextView)view.findViewById(R.id.textView37last);
		textView47last = (TextView)view.findViewById(R.id.textView47last);
		
		tableRow8last = (TableRow)view.findViewById(R.id.tableRow8last);
		srnoTextView8last = (TextView)view.findViewById(R.id.srno_textView8last);
		textView29last = (TextView)view.findViewById(R.id.textView29last);
		textView310last = (TextView)view.findViewById(R.id.textView310last);
		textView411last = (TextView)view.findViewById(R.id.textView411last);
		
		button2.setOnClickListener(this);
		
		reset_button1 = (Button)view.findViewById(R.id.reset_button1);
		pdf_button1 = (Button)view.findViewById(R.id.pdf_button1);
		// Starts disabled because generatePDF indexes output_values, which is empty until the
		// first successful calculation.
		pdf_button1.setEnabled(false);
		reset_button1.setOnClickListener(this);
		pdf_button1.setOnClickListener(this);
		
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
	}

	@Override
	public void onClick(View v)
	{
		if (v == button2)
		{
			try {
				// Toggles the soft keyboard as the calculate button is pressed; any failure here
				// is ignored so the calculation still runs.
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Fields are checked in input order and only the first empty one is reported; the
			// check is for an empty string only, so text such as "." passes on to the parsing
			// below.
			if (textView3energy.getText().toString().equals("")) 
			{
          	  Toast.makeText(getActivity(), "Please enter Pump Head value",Toast.LENGTH_LONG).show();
            }
			else if (textView32energy.getText().toString().equals("")) 
			{
          	  Toast.makeText(getActivity(), "Please enter Existing Pump Flow value",Toast.LENGTH_LONG).show();
            }
			else if (textView34energy.getText().toString().equals("")) 
			{
          	  Toast.makeText(getActivity(), "Please enter Reduced Pump Flow value",Toast.LENGTH_LONG).show();
            }
			else if (textView35energy.getText().toString().equals("")) 
			{
          	  Toast.makeText(getActivity(), "Please enter Pump Annual Operating Hours value",Toast.LENGTH_LONG).show();
            }
			else if (textView36energy.getText().toString().equals("")) 
			{
          	  Toast.makeText(getActivity(), "Please enter Cost of Electricity per Unit value",Toast.LENGTH_LONG).show();
            }
			else
			{
				try {
					// The emptiness checks stop the units from being appended again on each click,
					// since the static lists outlive this fragment.
					if (output_units.isEmpty()) {
					output_units.add("kW");
					output_units.add("kWh/annum");	
					output_units.add("Rs/annum");
					}
					
					if (input_units.isEmpty()) {
					input_units.add("m");
					input_units.add(getResources().getString(R.string.mcubeperhr));
					input_units.add(getResources().getString(R.string.mcubeperhr));
					input_units.add("hrs/annum");
					input_units.add("Rs/kWh");	
					
					}
				
					// Keep the report in step with the latest inputs
					input_values.clear();
					// These values are stored before parsing, so non-numeric text is kept here
					// too; the PDF button is then disabled in the catch below.
					input_values.add(textView3energy.getText().toString());
					input_values.add(textView32energy.getText().toString());
					input_values.add(textView34energy.getText().toString());
					input_values.add(textView35energy.getText().toString());
					input_values.add(textView36energy.getText().toString());

				} catch (Exception e) {
					e.printStackTrace();
				}
				
				try {
					
					// Any field that fails Double.parseDouble jumps to the NumberFormatException
					// handler, and none of the outputs is updated.
					double pumpHead = Double.parseDouble( textView3energy.getText().toString());
					double existingFlow = Double.parseDouble( textView32energy.getText().toString());
					double reducedFlow = Double.parseDouble(textView34energy.getText().toString());
					double operatingHours = Double.parseDouble(textView35energy.getText().toString());
					double costPerUnit = Double.parseDouble(textView36energy.getText().toString());

					// Hydraulic power difference in kW (rho = 1000, g = 9.81) divided by overall efficiency 0.63
					double value =(((1000*existingFlow*9.81*pumpHead)/3.6E06)-
					(( 1000*reducedFlow*9.81*pumpHead)/3.6E06))/0.63;
					// Example: head 20, flows 100 and 80 give 5.45 minus 4.36, that is 1.09, which
					// divided by 0.63 gives 1.730158 and displays as "1.73". A reduced flow larger
					// than the existing flow gives a negative saving. The "##.##" pattern keeps at
					// most two decimals, drops trailing zeros and uses the default locale's
					// separator.
					textView36last.setText(new DecimalFormat("##.##").format(value));					
					
					// Uses the unrounded power, so with 8000 hours the energy is 13841.27 rather
					// than 1.73 times 8000; at a cost of 7 per unit the money saved is 96888.89.
					double value1=value*operatingHours;
					textView37last.setText(new DecimalFormat("##.##").format(value1));
					
					double value2=value1*costPerUnit;
					textView310last.setText(new DecimalFormat("##.##").format(value2));
					
					// Filled from the displayed text, so the PDF shows the same rounded strings as
					// the screen.
					output_values.clear();
					output_values.add(textView36last.getText().toString());
					output_values.add(textView37last.getText().toString());	
					output_values.add(textView310last.getText().toString());
				
					// The button row is shown and the PDF enabled only after all three outputs and
					// output_values are set.
					linearLayout1_buttons.setVisibility(View.VISIBLE);
					pdf_button1.setEnabled(true);
					
				} catch (NumberFormatException e) {
					e.printStackTrace();
					// Clears the results and disables the PDF so that no stale figures can be
					// exported after invalid input.
					textView36last.setText("");
					textView37last.setText("");
					textView310last.setText("");
					pdf_button1.setEnabled(false);
					Toast.makeText(getActivity(),
							"Please enter valid numeric values", Toast.LENGTH_LONG).show();
				}
				
			}	
			
		} else if (v == reset_button1) {
			// Reset clears the fields but leaves the static lists; disabling the PDF button
			// prevents those old lists being exported before a new calculation.
			textView32energy.setText("");
			textView34energy.setText("");
	    	textView35energy.setText("");
	    	textView36energy.setText("");
	    	textView36last.setText("");
	    	textView37last.setText("");
	    	textView310last.setText("");
	    	textView3energy.setText("");
	    	pdf_button1.setEnabled(false);
		}else if (v == pdf_button1) {
			
			// Export needs the storage state to be MEDIA_MOUNTED; any other state only shows a
			// toast.
			if (isExternalStorageAvailable()
					&& !isExternalStorageReadOnly()) {
				File sdCard = Environment
						.getExternalStorageDirectory();
				// The result of mkdirs is not checked; if the directory cannot be created, opening
				// the stream in generatePDF throws and the error toast is shown.
				File directory = new File(sdCard.getAbsolutePath()
						+ "/" + "Brightvale Power");

				if (!directory.exists()) {
					directory.mkdirs();
				}

				// The file name is the prefix plus the string returned by
				// CommonMethods.currentDateTime(), with a .pdf extension.
				pdfFile = new File(directory, "Pump_3 "
						+ CommonMethods.currentDateTime() + ".pdf");
				generatePDF("Brightvale Power Co.");

			} else {
				Toast.makeText(
						getActivity(),
						"Brightvale Power : External Storage not available or you don't have permission to write", 
						Toast.LENGTH_LONG).show();
			}

		}

	}
	@Override
	public void onStart() {
		super.onStart();
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		switch (itemId) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:

			 // The Up/Home item finishes the whole hosting activity rather than popping this
			 // fragment.
			 getActivity().finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	
	/**
	 * Returns true only for the MEDIA_MOUNTED_READ_ONLY state.
	 */
	private static boolean isExternalStorageReadOnly() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true only for the MEDIA_MOUNTED state.
	 */
	private static boolean isExternalStorageAvailable() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Builds the PDF in this order: open the stream and writer, load the font, place the logo,
	 * draw the header text, write both tables and close the document. Any exception shows an error
	 * toast and, if the stream was opened, passes the stream and file to
	 * CommonMethods.discardPartialFile. The argument is drawn as text near the bottom right of the
	 * page.
	 */
	private void generatePDF(String personName) 
	{
		Document document = new Document();
		FileOutputStream pdfStream = null;
		try {

			PdfWriter docWriter = null;
			pdfStream = new FileOutputStream(pdfFile);
			docWriter = PdfWriter.getInstance(document, pdfStream);
			document.open();
			// Direct content lets text be drawn at absolute page coordinates, measured in points
			// from the bottom-left corner.
			PdfContentByte cb = docWriter.getDirectContent();
			initializeFonts();

			// The asset is decoded to a Bitmap and re-encoded as PNG bytes so that iText can build
			// an Image from them; PNG encoding ignores the quality value 100.
			InputStream inputStream=getActivity().getAssets().open("a.png");
			Bitmap bmp = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
		    ByteArrayOutputStream stream = new ByteArrayOutputStream();
		    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
		    Image companyLogo=Image.getInstance(stream.toByteArray());
			// The logo is fixed at (25, 700) at half size, beside the text block that starts at x
			// 400.
			companyLogo.setAbsolutePosition(25, 700);
			companyLogo.scalePercent(50f);
			document.add(companyLogo);
			
			// Header lines step down by 15 points from y 780 to 705.
			createHeadings(cb, 400, 780, "Brightvale Power Co.");
			createHeadings(cb, 400, 765, "Unit 12, Example Tower,");
			createHeadings(cb, 400, 750, "Near Sample Park,Westside");
			createHeadings(cb, 400, 735, "Sampletown - 000000");
			createHeadings(cb, 400, 720, "India");
			createHeadings(cb, 400, 705, "Date and Time :"+ CommonMethods.currentDateTime());
	       
			createHeadings(cb, 25, 680, "Energy Saving Due to Reduced Pump Flow");
			
			// Relative widths over a 500-point table: 12.5 units make 40 points each, giving
			// columns of 60, 280, 80 and 80 points.
			float[] columnWidths = new float[] { 1.5f, 7f, 2f, 2f };
			PdfPTable table = new PdfPTable(columnWidths);

			table.setTotalWidth(500f);

			PdfPCell cell;

			cell = new PdfPCell(new Phrase("Sr. No."));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);
			cell = new PdfPCell(new Phrase("Input Parameres"));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table.addCell(cell);
			cell = new PdfPCell(new Phrase("Value"));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table.addCell(cell);
			cell = new PdfPCell(new Phrase("Unit"));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table.addCell(cell);
			// Header Rows
			table.setHeaderRows(1);

			// The serial numbers start at 1; if either list is shorter than five, get(i) throws
			// and the outer catch reports an error.
			for (int i = 0; i < input_para.length; i++) {

				{
					table.addCell(String.valueOf(i + 1));
					table.addCell(input_para[i]);
					table.addCell(input_values.get(i));
					table.addCell(input_units.get(i));
				}

			}
			// writeSelectedRows(0, -1, ...) draws every row with the table's top edge at y 650,
			// outside the document flow; the input table must stay under 150 points tall to clear
			// the output table drawn at y 500.
			table.writeSelectedRows(0, -1, document.leftMargin(), 650,
					docWriter.getDirectContent());

			PdfPTable table1 = new PdfPTable(columnWidths);

			table1.setTotalWidth(500f);

			PdfPCell cell1;

			cell1 = new PdfPCell(new Phrase("Sr. No."));
			cell1.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table1.addCell(cell1);
			cell1 = new PdfPCell(new Phrase("Output Parameres"));
			cell1.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table1.addCell(cell1);
			cell1 = new PdfPCell(new Phrase("Value"));
			cell1.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table1.addCell(cell1);
			cell1 = new PdfPCell(new Phrase("Unit"));
			cell1.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
			table1.addCell(cell1);
			// Header Rows
			table1.setHeaderRows(1);

			 // Same layout as the input table, but with three rows taken from output_para,
			 // output_values and output_units.
			 for (int i = 0; i < output_para.length; i++) {
				table1.addCell(String.valueOf(i + 1));
				table1.addCell(output_para[i]);
				table1.addCell(output_values.get(i));
				table1.addCell(output_units.get(i));
			}

			table1.writeSelectedRows(0, -1, document.leftMargin(), 500,
					docWriter.getDirectContent());

			createHeadings(cb, 450, 135, personName);
			// Closing the document completes the PDF; the success toast is shown only if nothing
			// above threw.
			document.close();
			
			Toast.makeText(
					getActivity(),
					"Brightvale Power : Pdf Created save location :" + pdfFile, 
					Toast.LENGTH_LONG).show();

		} catch (Exception e) {
			Toast.makeText(
					getActivity(),
					"Brightvale Power : Error---in Pdf Created", 
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
			// The stream is null only when opening the file itself failed, in which case there is
			// nothing to discard.
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		}
	}

	/**
	 * Draws a single trimmed line in 8-point bold at the given absolute point; it relies on bfBold
	 * having been set first.
	 */
	private void createHeadings(PdfContentByte cb, float x, float y, String text)
	{

		cb.beginText();
		cb.setFontAndSize(bfBold, 8);
		cb.setTextMatrix(x, y);
		cb.showText(text.trim());
		cb.endText();
	}
	
	private void initializeFonts() {
		try {
			// Helvetica Bold is one of the standard PDF fonts, so it is used with CP1252 encoding
			// and not embedded; a failure is printed and leaves bfBold unset.
			bfBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.CP1252, BaseFont.NOT_EMBEDDED);
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
