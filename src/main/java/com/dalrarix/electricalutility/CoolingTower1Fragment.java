/*
 * Computes a cooling tower's range, approach and effectiveness from four temperatures typed into a
 * form, shows the results, and can export inputs and results to a PDF. onCreateView inflates the
 * layout, and findViews binds the widgets and registers this fragment as the click listener for
 * the calculate, reset and PDF buttons, which onClick tells apart. A successful calculation fills
 * the static input_values and output_values lists and enables the PDF button. generatePDF reads
 * those lists index by index beside input_para, output_para and the unit lists, so a PDF can only
 * be built after a calculation has run.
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

public class CoolingTower1Fragment extends Fragment implements View.OnClickListener{
	
	/**
	 * Root of the inflated layout; findViews looks up every widget through it, so it must be set
	 * before findViews runs.
	 */
	View view;
	
	private LinearLayout linearLayout1_buttons, linearLayout1;
	
	private TextView textView2, textView27, textView22, textView29, textView23, textView24, textView25, textView26,textView4, textView42, textView49, textView43, textView44, textView45, textView46;

	private EditText textView3, textView32, textView39, textView33;

	private TextView textView34, textView35, textView36;

	private Button button1,reset_button1, pdf_button1;

	private TableRow tableRow01, tableRow1, tableRow2, tableRow39, tableRow3, tableRow01Output, tableRow4, tableRow5, tableRow6;
	
	private TextView srnoTextView0, srnoTextView, srnoTextView1, srnoTextView39, srnoTextView3, srnoTextView0Output, srnoTextView4, srnoTextView5, srnoTextView6;
	
	private TextView textView02, textView03, textView04, textView02Output, textView03Output, textView04Output;
	
	private File pdfFile;
	
	//BaseFont which defines different fonts and their encoding.We need separate Basefont object for each font.
    private BaseFont bfBold;
    
    /**
     * These four lists are static, so every instance of this fragment shares them; each position
     * lines up with the same position in input_para or output_para when the PDF tables are built.
     */
    public static ArrayList <String> output_units=new ArrayList<String> (); 
    public static ArrayList <String> output_values=new ArrayList<String> (); 
	
	public static ArrayList <String> input_units=new ArrayList<String> (); 
	public static ArrayList <String> input_values=new ArrayList<String> (); 
	
	/**
	 * Order matters: row i of the PDF input table pairs this label with input_values.get(i), which
	 * onClick fills in the same inlet, outlet, dry bulb, wet bulb order.
	 */
	String []input_para={"Water Inlet Temperature","Water Outlet Temperature",
						"Air Dry Bulb Temperature","Air Wet Bulb Temperature"};
	
	/**
	 * Same pairing rule as input_para, matched against output_values and output_units by index.
	 */
	String []output_para={"Range of Cooling Tower","Approach of Cooling Tower","Effectiveness of Cooling Tower"};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		view=inflater.inflate(R.layout.cooling_tower_screen1, container, false);
		
	    findViews();
	    
		return view;
	}
	
	private void findViews() {
		
		//Cooling tower
		linearLayout1_buttons = (LinearLayout) view.findViewById(R.id.linearLayout1_buttons);
		
		textView2 = (TextView) view.findViewById(R.id.textView2);
		
		linearLayout1 = (LinearLayout) view.findViewById(R.id.linearLayout1);
		
		//Input
		
		tableRow01 = (TableRow) view.findViewById(R.id.tableRow01);
		
		srnoTextView0 = (TextView) view.findViewById(R.id.srno_textView0);

		textView02 = (TextView) view.findViewById(R.id.textView02);

		textView03 = (TextView) view.findViewById(R.id.textView03);

		textView04 = (TextView) view.findViewById(R.id.textView04);
		
		tableRow1 = (TableRow) view.findViewById(R.id.tableRow1);
		
		srnoTextView = (TextView) view.findViewById(R.id.srno_textView);

		textView27 = (TextView) view.findViewById(R.id.textView27);

		textView3 = (EditText) view.findViewById(R.id.textView3);

		textView4 = (TextView) view.findViewById(R.id.textView4);
		
		tableRow2 = (TableRow) view.findViewById(R.id.tableRow2);
		
		srnoTextView1 = (TextView) view.findViewById(R.id.srno1_textView);

		textView22 = (TextView) view.findViewById(R.id.textView22);

		textView32 = (EditText) view.findViewById(R.id.textView32);

		textView42 = (TextView) view.findViewById(R.id.textView42);
		
		tableRow39 = (TableRow) view.findViewById(R.id.tableRow39);
		
		srnoTextView39 = (TextView) view.findViewById(R.id.srno_textView39);

		textView29 = (TextView) view.findViewById(R.id.textView29);

		textView39 = (EditText) view.findViewById(R.id.textView39);

		textView49 = (TextView) view.findViewById(R.id.textView49);
		
		tableRow3 = (TableRow) view.findViewById(R.id.tableRow3);
		
		srnoTextView3 = (TextView) view.findViewById(R.id.srno_textView3);

		textView23 = (TextView) view.findViewById(R.id.textView23);

		textView33 = (EditText) view.findViewById(R.id.textView33);

		textView43 = (TextView) view.findViewById(R.id.textView43);

		button1 = (Button) view.findViewById(R.id.button1);

		//Cooling tower output
		
		tableRow01Output = (TableRow) view.findViewById(R.id.tableRow01_output);
		
		srnoTextView0Output = (TextView) view.findViewById(R.id.srno_textView0_output);

		textView02Output = (TextView) view.findViewById(R.id.textView02_output);

		textView03Output = (TextView) view.findViewById(R.id.textView03_output);

		textView04Output = (TextView) view.findViewById(R.id.textView04_output);
		
		tableRow4 = (TableRow) view.findViewById(R.id.tableRow4);
		
		srnoTextView4 = (TextView) view.findViewById(R.id.srno_textView4);

		textView24 = (TextView) view.findViewById(R.id.textView24);

		textView34 = (TextView) view.findViewById(R.id.textView34);

		textView44 = (TextView) view.findViewById(R.id.textView44);
		
		tableRow5 = (TableRow) view.findViewById(R.id.tableRow5);
		
		srnoTextView5 = (TextView) view.findViewById(R.id.srno_textView5);

		textView25 = (TextView) view.findViewById(R.id.textView25);

		textView35 = (TextView) view.findViewById(R.id.textView35);

		textView45 = (TextView) view.findViewById(R.id.textView45);
		
		tableRow6 = (TableRow) view.findViewById(R.id.tableRow6);
		
		srnoTextView6 = (TextView) view.findViewById(R.id.srno_textView6);

		textView26 = (TextView) view.findViewById(R.id.textView26);

		textView36 = (TextView) view.findViewById(R.id.textView36);

		textView46 = (TextView) view.findViewById(R.id.textView46);

		reset_button1 = (Button) view.findViewById(R.id.reset_button1);
		
		pdf_button1=(Button) view.findViewById(R.id.pdf_button1);
		// Disabled until a calculation succeeds, because generatePDF indexes into the value lists
		// and expects them to be filled.
		pdf_button1.setEnabled(false);
		
		button1.setOnClickListener(this);

		reset_button1.setOnClickListener(this);
		
		pdf_button1.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		// Buttons are told apart by reference, so the three fields compared here must already be
		// bound by findViews.
		if(v==button1)
		{  
			try 
			{
			  InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			  // toggleSoftInput flips the keyboard's current state rather than only hiding it, and
			  // any failure here is logged without stopping the calculation.
			  imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			// Fields are checked in form order and only the first empty one is reported; a
			// non-empty but non-numeric entry passes here and is caught later by the
			// NumberFormatException handler.
			if(textView3.getText().toString().equals(""))   
			{
				Toast.makeText(getActivity(), "Please enter water inlet temperature value", Toast.LENGTH_LONG).show();
			}
			else if(textView32.getText().toString().equals(""))
			{
				Toast.makeText(getActivity(), "Please enter water outlet temperature value", Toast.LENGTH_LONG).show();
			}
			else if(textView39.getText().toString().equals(""))
			{
				Toast.makeText(getActivity(), "Please enter air dry bulb temperature value", Toast.LENGTH_LONG).show();
			}
			else if(textView33.getText().toString().equals(""))
			{
				Toast.makeText(getActivity(), "Please enter air wet bulb temperature value", Toast.LENGTH_LONG).show();
			}
			else
			{
				try
				{
					// Units are added only when the list is empty, so across instances they are
					// filled once and keep three entries for the three outputs.
					if(output_units.isEmpty())
					{
						output_units.add(getResources().getString(R.string.degreecel));
						output_units.add(getResources().getString(R.string.degreecel));
						output_units.add("%");
					}
			
					if(input_units.isEmpty())
					{
						input_units.add(getResources().getString(R.string.degreecel));
						input_units.add(getResources().getString(R.string.degreecel));
						input_units.add(getResources().getString(R.string.degreecel));
						input_units.add(getResources().getString(R.string.degreecel));
					}
					
					// Values, unlike units, are rebuilt on every calculation so the PDF reflects
					// the latest inputs; the raw text is stored, not the parsed number.
					if(!input_values.isEmpty())
					{
						input_values.clear();
					}
					input_values.add(textView3.getText().toString());
					input_values.add(textView32.getText().toString());
					input_values.add(textView39.getText().toString());
					input_values.add(textView33.getText().toString());
	
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
				
				try
				{
					//Range Cooling Tower
					
					double waterOutletTemp=Double.parseDouble(textView32.getText().toString());
					double waterInletTemp=Double.parseDouble(textView3.getText().toString());
					// Range is inlet minus outlet; for example 40 and 32 give 8, and a pattern of
					// "##.##" keeps at most two decimals and drops trailing zeros, so 8.0 displays
					// as "8".
					double value=waterInletTemp-waterOutletTemp;
			    	// US symbols force a '.' decimal separator so that the text can be parsed back
			    	// with Double.parseDouble a few lines below.
			    	DecimalFormat formatType11 = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
					textView34.setText(formatType11.format(value));
					
					//Approach of Cooling Tower
					
					double wetBulbTemp=Double.parseDouble(textView33.getText().toString());
					// Approach is outlet minus wet bulb; with outlet 32 and wet bulb 28 it is 4.
					// The dry bulb field is validated and stored but does not enter any of the
					// three formulas.
					double value1=waterOutletTemp-wetBulbTemp;
			    	DecimalFormat formatType12 = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
					textView35.setText(formatType12.format(value1));
					
					//Effectiveness of Cooling Tower
					
					double range=Double.parseDouble(textView34.getText().toString());
					double approach=Double.parseDouble(textView35.getText().toString());
					// Worked example: range 8 and approach 4 give 8 / 12 * 100 = 66.666..., shown
					// as "66.67".
					double value3=(range/(range+approach))*100;
			    	// Unlike the two formats above, this one takes the device's default locale
			    	// symbols, so its separator depends on the locale; its text is only stored and
			    	// displayed, never parsed again.
			    	DecimalFormat formatType13 = new DecimalFormat("##.##");
					textView36.setText(formatType13.format(value3));
					
					
					if(!output_values.isEmpty())
					{
						output_values.clear();
					}
					// Outputs are copied from the displayed text, so the PDF shows exactly the
					// rounded strings the user sees.
					output_values.add(textView34.getText().toString());
					output_values.add(textView35.getText().toString());
					output_values.add(textView36.getText().toString());
					
					linearLayout1_buttons.setVisibility(View.VISIBLE);
					
					// Reached only when all three parses succeeded, which is the one place the PDF
					// button becomes usable.
					pdf_button1.setEnabled(true);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					// On a parse failure the result fields are blanked and the PDF button is
					// disabled, although input_values may already hold the new, unparseable text
					// from the block above.
					textView34.setText("");
					textView35.setText("");
					textView36.setText("");
					pdf_button1.setEnabled(false);
					Toast.makeText(getActivity(),
							"Please enter valid numeric values", Toast.LENGTH_LONG).show();
				}
			}
		 }
		else if(v==reset_button1)
		{
			// Reset clears the form and disables PDF export but leaves the static value lists
			// untouched; they are overwritten on the next calculation.
			textView32.setText(""); 
			textView39.setText(""); 
			textView33.setText(""); 
			
			textView34.setText(""); 
			textView35.setText(""); 
			textView36.setText("");

			textView3.setText(""); 
			pdf_button1.setEnabled(false);
		}
		else if(v==pdf_button1)
		{
			// Find the directory for the SD Card using the API
			if (isExternalStorageAvailable() && !isExternalStorageReadOnly())
			{
				File sdCard = Environment.getExternalStorageDirectory();
                // The folder is created on demand under the external storage root; the mkdirs
                // result is not checked, so a failure there shows up later as an exception in
                // generatePDF.
                File directory = new File (sdCard.getAbsolutePath() + "/Northwind Utilities");
                if(!directory.exists())
                {
                	directory.mkdirs();
                }
                // The file name carries the current date and time from CommonMethods, so each
                // export goes to a new file.
                pdfFile= new File(directory,"Cooling Tower1 "+CommonMethods.currentDateTime()+".pdf");
				// The string passed here is drawn near the bottom of the page by generatePDF.
				generatePDF("Northwind Utilities Co.");
			}
			else
			{
				Toast.makeText(getActivity(), "Northwind Utilities : External Storage not available or you don't have permission to write", Toast.LENGTH_LONG).show();
			}
		}
	}
	
	@Override
	public void onStart() {
        super.onStart();
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
	    switch (item.getItemId())
	    {
	        case android.R.id.home:
	        	// The toolbar home button closes the whole hosting activity rather than popping
	        	// this fragment.
	        	getActivity().finish();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
	/* Checks if external storage is mounted read-only */
	private static boolean isExternalStorageReadOnly() {
	    // True only for the read-only mounted state; used together with isExternalStorageAvailable
	    // to require a writable mount.
	    String extStorageState = Environment.getExternalStorageState();
	    if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
	        return true;
	    }
	    return false;
	}

	/* Checks if external storage is mounted */
	private static boolean isExternalStorageAvailable() {
	    String extStorageState = Environment.getExternalStorageState();
	    if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
	        return true;
	    }
	    return false;
	}
	
	/**
	 * Builds the report on a single page: logo and header text near the top, an input table at y
	 * 650, an output table at y 500 and the given name near the bottom. PDF coordinates are in
	 * points measured from the bottom-left corner. Any exception shows an error toast, and if the
	 * output stream had been opened it is handed to CommonMethods.discardPartialFile.
	 */
	private void generatePDF( String personName ) 
	{   
	    //Create a com.itextpdf.text.Document object to add other objects(e.g. paragraphs,images etc.)
	    Document document = new Document();
	    FileOutputStream pdfStream = null;
	    try
	    {
	    	PdfWriter docWriter = null;
	    	pdfStream = new FileOutputStream(pdfFile);
	    	// The writer must be bound to the document before document.open, and content can only
	    	// be added after open.
	    	docWriter=PdfWriter.getInstance(document,pdfStream);
	    	/*
	    	 * Now that we have a Document object(doc) and a PdfWriter(docWriter) associated
	    	 *  to the document,we should open the document.This must be done just before adding
	    	 *  content(e.g. paragraphs,images etc.) to the document.
	    	 * */
	 
	    	//Open the document for writing
	    	document.open();
	    	
	    	/* To add content to the PDF like text,image etc we need one more object of
	    	 *  type PdfContentByte.An object of this type is always linked to a PdfWriter */
	    	
	        PdfContentByte cb = docWriter.getDirectContent();
	    
	        //Now we are going to initialize our fonts.
	        InitializeFonts();
	        
	        // The asset is decoded to a Bitmap and re-encoded as PNG bytes because iText's
	        // Image.getInstance takes a byte array here, not an Android Bitmap.
	        InputStream ims = getActivity().getAssets().open("a.png");
            Bitmap bmp = BitmapFactory.decodeStream(ims);
            ims.close();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image companyLogo = Image.getInstance(stream.toByteArray());
            
            // Absolute position puts the logo's lower-left corner at (25, 700), and scaling to 50
            // percent halves its pixel size.
            companyLogo.setAbsolutePosition(25f, 700f);
            companyLogo.scalePercent(50f);
            
            // Add to document.
            document.add(companyLogo);
            
	    	// Header lines step down 15 points each, from y 780 to 705, all starting at x 400 on
	    	// the right side of the page.
	    	createHeadings(cb,400,780,"Northwind Utilities Co.");
	    	createHeadings(cb,400,765,"Unit 12, Example Plaza,");   
	    	createHeadings(cb,400,750,"Sample Road, Example Town");
	    	createHeadings(cb,400,735,"Example City - 000000");
	    	createHeadings(cb,400,720,"India");
	    	createHeadings(cb,400,705,"Date and Time :"+CommonMethods.currentDateTime());
	    	
	    	createHeadings(cb,25,680,"Energy Performance Assessment of Cooling Tower");
	    	
	        // Widths are relative: their sum of 12.5 is spread over the 500-point total width,
	        // giving columns of 60, 280, 80 and 80 points.
	        float[] columnWidths = new float[]{1.5f, 7f, 2f, 2f};
	        PdfPTable table = new PdfPTable(columnWidths);

	        //fix the absolute width of the table
	        table.setTotalWidth(500);

	        //Header row
	        
			PdfPCell cell1 = new PdfPCell(new Phrase("Sr. No."));
			cell1.setHorizontalAlignment(Element.ALIGN_RIGHT);
			table.addCell(cell1);
		
				
			PdfPCell cell2 = new PdfPCell(new Phrase("Input Parameres"));
			cell2.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.addCell(cell2);
		
				
			PdfPCell cell4 = new PdfPCell(new Phrase("Value"));
			cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.addCell(cell4);
		
				
			PdfPCell cell6 = new PdfPCell(new Phrase("Unit"));
			cell6.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.addCell(cell6);
	        
	        // The first row, holding the column titles, is marked as a header row.
	        table.setHeaderRows(1); 
	        
	        int serialNo;
	        // Writes one row per label; input_values and input_units must hold at least four
	        // entries, which a successful calculation ensures, or get throws and the error toast
	        // is shown.
	        for (serialNo = 0; serialNo < input_para.length; serialNo++) 
	        {
	        	  table.addCell(String.valueOf(serialNo + 1));
	              table.addCell(input_para[serialNo]);
	              table.addCell(input_values.get(serialNo));
	              table.addCell(input_units.get(serialNo));
	        }
	        // Rows from 0 to -1 means all rows, drawn with their top edge at y 650 from the
	        // document's left margin; the 150-point gap down to the output table leaves room for
	        // five rows.
	        table.writeSelectedRows(0, -1, document.leftMargin(), 650,docWriter.getDirectContent());

        	PdfPTable table1 = new PdfPTable(columnWidths);
	        
	        //fix the absolute width of the table
	        table1.setTotalWidth(500);

	        //Header row
	        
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
	        
	        // Reuses serialNo so the output rows also number from 1; output_values needs three
	        // entries from the last successful calculation.
	        for (serialNo = 0; serialNo < output_para.length; serialNo++) 
	        {
	        	  table1.addCell(String.valueOf(serialNo + 1));
	              table1.addCell(output_para[serialNo]);
	              table1.addCell(output_values.get(serialNo));
	              table1.addCell(output_units.get(serialNo));
	        }
	        table1.writeSelectedRows(0, -1, document.leftMargin(), 500,docWriter.getDirectContent());
	        
	        createHeadings(cb,450,135,personName);
	    	
	       //Close the Document
	    	document.close();
	    	
	    	Toast.makeText(getActivity(), "Northwind Utilities : Pdf Created save location :" + pdfFile, Toast.LENGTH_LONG).show();
	    }
	    catch(Exception e)
	    {
	    	Toast.makeText(getActivity(), "Northwind Utilities : Error---in Pdf Created", Toast.LENGTH_LONG).show();
	    	e.printStackTrace();
	    	if (pdfStream != null)
	    		CommonMethods.discardPartialFile(pdfStream, pdfFile);
	    }
	}
	
	/**
	 * Draws one line of bold 8-point text at an absolute point; the caller must have run
	 * InitializeFonts first, because bfBold is the font set here.
	 */
	private void createHeadings(PdfContentByte cb, float x, float y, String text)
	{
	    //Write text at position
	    cb.beginText();
	    cb.setFontAndSize(bfBold, 8);
	    cb.setTextMatrix(x,y);
	    // Leading and trailing whitespace is trimmed before drawing.
	    cb.showText(text.trim());
	    cb.endText();
	}
	
	private void InitializeFonts() 
	{
		
		try {
			
			// Helvetica-Bold is one of the standard PDF fonts, so it is created by name with the
			// Windows-1252 encoding and not embedded; on failure the error is only logged and
			// bfBold keeps its earlier value.
			bfBold = BaseFont.createFont("Helvetica-Bold",BaseFont.CP1252, false);
			
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
