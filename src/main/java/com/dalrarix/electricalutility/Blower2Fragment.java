/*
 * Calculates the electrical power, yearly energy and money saved when a blower's static pressure
 * is reduced, and exports the inputs and results as a PDF. onCreateView inflates the layout,
 * findViews binds the widgets and registers the fragment as click listener, and onClick dispatches
 * to calculate, reset or export. A calculation fills the static input_values and output_values
 * lists, which generatePDF later reads by index next to the parallel label arrays. The PDF button
 * stays disabled until a calculation succeeds, and reset disables it again.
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
import android.view.View.OnClickListener;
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
 * Implements OnClickListener so that one onClick serves all three buttons, telling them apart by
 * comparing the clicked view with the stored button fields.
 */
public class Blower2Fragment extends Fragment implements OnClickListener{
private LinearLayout linearLayout1_buttons,linearLayout1energy;
private EditText  textView32energy,textView36energy;
private TextView srno1TextViewenergy,srnoTextView4energy,srnoTextView5energy,srnoTextViewenergy,srnoTextView6energy;
private TableRow tableRow1energy,tableRow2energy,tableRow4energy,tableRow5energy,tableRow6energy;
private TextView textView22energy,textView2energy,textView4energy;
private EditText textView34energy,textView35energy;
private TextView textView24energy,textView25energy,textView26energy;
/**
 * Row labels for the PDF input table; index i must line up with input_values and input_units,
 * which hold five entries in the same order that onClick reads the five edit fields.
 */
String []  input_para = {"Air Flow Rate","Existing Static of Blower","Reduced Static of Blower",
		"Blower Annual Operating Hours","Cost of Electricity per Unit"};
/**
 * Static, so these lists outlive this fragment instance and are shared by every instance of the
 * class.
 */
public static ArrayList<String> output_units = new ArrayList<String>();
public static ArrayList<String> output_values = new ArrayList<String>();
private TableRow tableRow0Low1,tableRow0Output1;
private TextView srnoTextView0Low1,textView02Low1,textView03Low1,textView04Low1;
/**
 * Labels for the three result rows, in the order power, energy, money, matching output_values and
 * output_units.
 */
String []  output_para = {"Power Saved due to Reduced Blower Static","Annually  Energy Unit Saved","Money Saved due to Reduced Blower Static"};
private TableRow tableRow6last;
private TextView srnoTextView6last,srnoTextView0Output1,textView02Output1,textView03Output1,textView04Output1;
private TextView textView26last;
private TextView textView36last;
private TextView textView46last,textView27energy;
private TableRow tableRow7last;
private TextView srnoTextView7last;
private TextView textView28last;
private TextView textView37last;
private TextView textView47last;
private TableRow tableRow8last;
private TextView srnoTextView8last;
private TextView textView29last;
private TextView textView310last;
private TextView textView411last,textView42energy,textView44energy,textView45energy,textView46energy;
private Button reset_button1,button2,pdf_button1;
private EditText textView3energy;
public static  ArrayList<String> input_units = new ArrayList<String>();
public static  ArrayList<String> input_values = new ArrayList<String>();
/**
 * pdfFile is assigned just before each generatePDF call; bfBold is loaded by initializeFonts and
 * used by createHeadings.
 */
private File pdfFile ; private BaseFont bfBold;
View view ;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// If inflation or binding throws, the exception is only printed and whatever view holds is
		// returned, which is null when inflation itself failed.
		try {
			view =inflater.inflate(R.layout.blower2_screen, container,false);					
		    findViews();   
		} catch (Exception e) 
		{
			e.printStackTrace();
		}			
		return view ;	
	
	}

/**
 * Must run after view is assigned, because every lookup goes through it.
 */
private void findViews() {
	try {
		linearLayout1_buttons = (LinearLayout)view.findViewById(R.id.linearLayout1_buttons);
		textView2energy = (TextView)view.findViewById(R.id.textView2energy);
		linearLayout1energy = (LinearLayout)view.findViewById(R.id.linearLayout1energy);
		tableRow0Low1 = (TableRow)view.findViewById(R.id.tableRow0_low1);
		srnoTextView0Low1 = (TextView)view.findViewById(R.id.srno_textView0_low1);
		textView02Low1 = (TextView)view.findViewById(R.id.textView02_low1);
		textView03Low1 = (TextView)view.findViewById(R.id.textView03_low1);
		textView04Low1 = (TextView)view.findViewById(R.id.textView04_low1);
		tableRow1energy = (TableRow)view.findViewById(R.id.tableRow1energy);
		srnoTextViewenergy = (TextView)view.findViewById(R.id.srno_textViewenergy);
		textView27energy = (TextView)view.findViewById(R.id.textView27energy);
		textView3energy = (EditText)view.findViewById(R.id.textView3energy);
		textView4energy = (TextView)view.findViewById(R.id.textView4energy);
		tableRow2energy = (TableRow)view.findViewById(R.id.tableRow2energy);
		srno1TextViewenergy = (TextView)view.findViewById(R.id.srno1_textViewenergy);
		textView22energy = (TextView)view.findViewById(R.id.textView22energy);
		textView32energy = (EditText)view.findViewById(R.id.textView32energy);
		textView42energy = (TextView)view.findViewById(R.id.textView42energy);
		tableRow4energy = (TableRow)view.findViewById(R.id.tableRow4energy);
		srnoTextView4energy = (TextView)view.findViewById(R.id.srno_textView4energy);
		textView24energy = (TextView)view.findViewById(R.id.textView24energy);
		textView34energy = (EditText)view.findViewById(R.id.textView34energy);
		textView44energy = (TextView)view.findViewById(R.id.textView44energy);
		tableRow5energy = (TableRow)view.findViewById(R.id.tableRow5energy);
		srnoTextView5energy = (TextView)view.findViewById(R.id.srno_textView5energy);
		textView25energy = (TextView)view.findViewById(R.id.textView25energy);
		textView35energy = (EditText)view.findViewById(R.id.textView35energy);
		textView45energy = (TextView)view.findViewById(R.id.textView45energy);
		tableRow6energy = (TableRow)view.findViewById(R.id.tableRow6energy);
		srnoTextView6energy = (TextView)view.findViewById(R.id.srno_textView6energy);
		textView26energy = (TextView)view.findViewById(R.id.textView26energy);
		textView36energy = (EditText)view.findViewById(R.id.textView36energy);
		textView46energy = (TextView)view.findViewById(R.id.textView46energy);
		button2 = (Button)view.findViewById(R.id.button2);
		tableRow0Output1 = (TableRow)view.findViewById(R.id.tableRow0_output1);
		srnoTextView0Output1 = (TextView)view.findViewById(R.id.srno_textView0_output1);
		textView02Output1 = (TextView)view.findViewById(R.id.textView02_output1);
		textView03Output1 = (TextView)view.findViewById(R.id.textView03_output1);
		textView04Output1 = (TextView)view.findViewById(R.id.textView04_output1);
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
		reset_button1 = (Button)view.findViewById(R.id.reset_button1);
		pdf_button1 = (Button)view.findViewById(R.id.pdf_button1);

		// Export starts disabled because the value lists it reads are filled only by a successful
		// calculation.
		pdf_button1.setEnabled(false);
		
		reset_button1.setOnClickListener(this);
		pdf_button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		
	} catch (Exception e) {
		// A failed lookup is only printed, leaving the remaining fields null and the button
		// listeners unregistered.
		e.printStackTrace();
	}
}

@Override
public void onClick(View v) {
	if(v == button2){
		
		try {
			// Toggles the soft keyboard; a failure here is printed and does not stop the
			// calculation.
			InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
			 				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
		} catch (Exception e) {
			e.printStackTrace();
		}
			// Only empty text is rejected, checked in field order so just the first missing field
			// is reported; text that is not a number passes here and is caught by the
			// NumberFormatException handler below.
			if (textView3energy.getText().toString().equals("")) {
				Toast.makeText(getActivity(), "Please enter Air Flow Rate value", Toast.LENGTH_LONG).show();
				}
			else if (textView32energy.getText().toString().equals("")) {
				Toast.makeText(getActivity(), "Please enter Existing Static of Blower value", Toast.LENGTH_LONG).show();	
				}
			else if (textView34energy.getText().toString().equals("")) {
				Toast.makeText(getActivity(), "Please enter Reduced Static of Blower value", Toast.LENGTH_LONG).show();				}
			else if (textView35energy.getText().toString().equals("")) {
				Toast.makeText(getActivity(), "Please enter Blower Annual Operating Hours value", Toast.LENGTH_LONG).show();
				}
			else if (textView36energy.getText().toString().equals("")) {
				Toast.makeText(getActivity(), "Please enter Cost of Electricity per Unit value", Toast.LENGTH_LONG).show();
				
			} else 
			{
				try 
				{					
					// Units are added only while the lists are empty, so repeated calculations do
					// not append duplicates; their order must match input_para and output_para.
					if (output_units.isEmpty()) {
						output_units.add("kW");
						output_units.add("kWh/annum");
						output_units.add("Rs/annum");
					}
					if (input_units.isEmpty()) {
						input_units.add("cfm");
						input_units.add("mm WC");
						input_units.add("mm WC");
						input_units.add("hrs/annum");
						input_units.add("Rs/kWh");
					}
					// Input text is stored before parsing, so the list is overwritten even when
					// parsing below fails; the handler then disables export.
					if(!input_values.isEmpty()){
						input_values.clear();
					}				
					input_values.add(textView3energy.getText().toString());
					input_values.add(textView32energy.getText().toString());
					input_values.add(textView34energy.getText().toString());
					input_values.add(textView35energy.getText().toString());
					input_values.add(textView36energy.getText().toString());
					
				} catch (Exception e) {
					e.printStackTrace();
				}
		    try
		    {
				double airFlowRate, existingStatic, reducedStatic, operatingHours, electricityCost, powerSaved, energySaved, moneySaved;
				airFlowRate = Double.parseDouble(textView3energy.getText().toString());
				existingStatic = Double.parseDouble(textView32energy.getText().toString());
				reducedStatic = Double.parseDouble(textView34energy.getText().toString());
				operatingHours = Double.parseDouble(textView35energy.getText().toString());
				electricityCost = Double.parseDouble(textView36energy.getText().toString());

				// unitFactor is 10^-3 and cubicFactor is 3.28^3 = 35.287552, both constants of the
				// power formula.
				double unitFactor = Math.pow(10, -3);
				double cubicFactor = Math.pow(3.28, 3);

				double x, y, p1, p2;
				// Each power is y * static * 10^-3 / x, with y = 1000 * Q * 9.81 and x = 35.287552
				// * 60000 = 2,117,253.12. Example: Q = 10000, existing 100, reduced 60 gives p1 ≈
				// 4.6334 and p2 ≈ 2.7800.
				y = 1000 * airFlowRate * 9.81;
				x = cubicFactor * 1000 * 60;
				p1 = ((y * existingStatic * unitFactor) / (x));
				p2 = ((y * reducedStatic * unitFactor) / (x));
				// Continuing the example, (4.6334 - 2.7800) / 0.63 ≈ 2.9418, displayed as "2.94";
				// the saving comes out negative when the reduced static exceeds the existing one.
				powerSaved = (p1 - p2) / .63;

				// H14 Output1 01
				textView36last.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(powerSaved));
				// H15 Output1 02
				powerSaved = Double.parseDouble(textView36last.getText().toString());
				// powerSaved was re-read from the two-decimal text just displayed, so energy
				// builds on the rounded value: 2.94 kW times 8000 hours gives 23520.
				energySaved = powerSaved * operatingHours;
				// The "##.##" pattern keeps at most two fraction digits and drops trailing zeros,
				// and US symbols give a '.' separator that Double.parseDouble can read back in the
				// next step.
				textView37last.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(energySaved));
				// H16 Output1 03
				energySaved = Double.parseDouble(textView37last.getText().toString());
				// Money likewise uses the rounded energy text: at 8 Rs/kWh the example gives 23520
				// * 8 = 188160. This result is formatted with the default locale's symbols and is
				// not parsed again.
				moneySaved = energySaved * electricityCost;
				textView310last.setText(new DecimalFormat("##.##").format(moneySaved));
				
				// Results are cleared and re-added in display order so output_values.get(i)
				// matches output_para[i] in the PDF.
				if (!output_values.isEmpty()) {
					output_values.clear();
				}
				output_values.add(textView36last.getText().toString());
				output_values.add(textView37last.getText().toString());
				output_values.add(textView310last.getText().toString());				
				// The button bar is shown and export enabled only after all three results are set.
				linearLayout1_buttons.setVisibility(View.VISIBLE);
				pdf_button1.setEnabled(true);

		    }catch (NumberFormatException e) {
				e.printStackTrace();
				// On a parse failure the results are blanked and export disabled; this catch
				// covers only NumberFormatException.
				textView36last.setText("");
				textView37last.setText("");
				textView310last.setText("");
				pdf_button1.setEnabled(false);
				Toast.makeText(getActivity(), "Please enter valid numeric values", Toast.LENGTH_LONG).show();
			}
	    	
	    }			
	}else if(v== reset_button1){
		// Clears every input and result field and disables export; the static lists keep their
		// contents until the next calculation overwrites them.
		textView32energy.setText("");
		textView34energy.setText("");
		textView35energy.setText("");
		textView36energy.setText("");		
		textView36last.setText("");
		textView37last.setText("");
		textView310last.setText("");	
		textView3energy.setText("");
		pdf_button1.setEnabled(false);
	}else if(v== pdf_button1){
		
		// Writes only when the storage state is exactly MEDIA_MOUNTED and not read-only; otherwise
		// only a toast is shown.
		if(isExternalStorageAvailable() && !isExternalStorageReadOnly()){
            File sdCard = Environment.getExternalStorageDirectory();
            File dir = new File(sdCard.getAbsolutePath() + "/Northwind Utilities");
            // If the folder still does not exist afterwards, opening the stream in generatePDF
            // throws and its catch reports the error.
            if(!dir.exists()){
                dir.mkdirs();                        
            }
			// The file name joins a fixed prefix with the text from
			// CommonMethods.currentDateTime().
			pdfFile = new File(dir, "Blower_2 "+CommonMethods.currentDateTime()+".pdf");	
			// The argument becomes personName and is printed near the bottom of the page.
			generatePDF("Northwind Utilities Inc.");
		}
		else
		Toast.makeText(getActivity(), "Northwind Utilities : External Storage not available or you don't have permission to write", Toast.LENGTH_LONG).show();
	}
}
@Override 
public void onStart(){
	super.onStart();
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {

	// The home button finishes the host activity; every other item goes to the superclass.
	switch (item.getItemId()) {
	case android.R.id.home:
		getActivity().finish();
		return true;
    default:
        return super.onOptionsItemSelected(item);
	}
}
/**
 * True only for MEDIA_MOUNTED_READ_ONLY; any other state, including unmounted, gives false.
 */
private static boolean isExternalStorageReadOnly() {
    String extStorageState = Environment.getExternalStorageState();
    if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
        return true;
    }
    return false;
}
/**
 * True only for MEDIA_MOUNTED, the read-write mounted state.
 */
private static boolean isExternalStorageAvailable() {
    String extStorageState = Environment.getExternalStorageState();
    if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
        return true;
    }
    return false;
}
/**
 * Builds one page at pdfFile: logo and address block at the top, then input and output tables at
 * fixed coordinates, then personName. Needs input_values with five and output_values with three
 * entries, or get(i) throws and the catch reports failure.
 */
private void generatePDF(String personName)
{
	 Document document = new Document();
	 FileOutputStream pdfStream = null;
	    try
	    {
	        PdfWriter docWriter = null;
			pdfStream = new FileOutputStream(pdfFile);
			// The writer is bound to the document before open, and content is added only after
			// open.
			docWriter = PdfWriter.getInstance(document,pdfStream);
	        document.open();
	        // cb draws at absolute positions in points, with the origin at the bottom-left of the
	        // page.
	        PdfContentByte cb = docWriter.getDirectContent();
	        
	        /**
	         * Adding company name and other details on pdf file
	         */
	        initializeFonts();

	        // The asset bitmap is re-encoded to PNG bytes because iText's Image.getInstance takes
	        // raw image data, not an Android Bitmap.
	        InputStream is = getActivity().getAssets().open("a.png");
	        Bitmap bmp = BitmapFactory.decodeStream(is);
	        is.close();
	        ByteArrayOutputStream stream = new ByteArrayOutputStream();
	        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
	        Image image1=Image.getInstance(stream.toByteArray());
	        // Position (25, 700) at 50% scale puts the logo at the top left, clear of the address
	        // lines at x = 400.
	        image1.setAbsolutePosition(25, 700);
	        image1.scalePercent(50);
	        document.add(image1);
	        
	        // Address lines step down 15 points each from y = 780 to the date line at 705.
	        createHeadings(cb, 400, 780, "Northwind Utilities Inc.");
	        createHeadings(cb, 400, 765, "Unit 12, Example Tower,");
	        createHeadings(cb, 400, 750, "Near Sample Park, Sample Road");
	        createHeadings(cb, 400, 735, "Sample City - 000000");
	        createHeadings(cb, 400, 720, "India");
	        createHeadings(cb, 400, 705, "Date and Time :"+CommonMethods.currentDateTime());	        
	        
	        createHeadings(cb, 25, 680, "Energy Saving Due to Reduced Blower Static");
	        // Relative widths 1.5:7:2:2 split the 500-point total width; the label column gets
	        // 7/12.5 of 500 = 280 points.
	        float[] columnWidths = {1.5f, 7f, 2f, 2f};
	        PdfPTable table1 = new PdfPTable(columnWidths);
	        table1.setTotalWidth(500f);
	        /**
	         * Adding input parameters on pdf file
	         */
	        PdfPCell cell;

	        cell = new PdfPCell(new Phrase("Sr. No."));
	        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        table1.addCell(cell);
	        cell = new PdfPCell(new Phrase("Input Parameres"));
	        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
	        table1.addCell(cell);
	        cell = new PdfPCell(new Phrase("Value"));
	        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
	        table1.addCell(cell);
	        cell = new PdfPCell(new Phrase("Unit"));
	        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
	        table1.addCell(cell);
	        // Marks the first row as the table's header row.
	        table1.setHeaderRows(1);
	        
	        // One row per input label, numbered from 1, with value and unit taken at the same
	        // index.
	        for (int i = 0; i < input_para.length; i++) {
	        	table1.addCell(String.valueOf(i+1));
	        	table1.addCell(input_para[i]);
	        	table1.addCell(input_values.get(i));
	        	table1.addCell(input_units.get(i));	
			}
	        // Rows 0 to -1 means all rows, drawn with the table's top at y = 650 from the left
	        // margin; the output table starts at 500, so this table must fit within 150 points to
	        // avoid overlap.
	        table1.writeSelectedRows(0, -1, document.leftMargin(), 650f, docWriter.getDirectContent());
	        PdfPTable table = new PdfPTable(columnWidths);
	        table.setTotalWidth(500f);
	        
	        /**
	         * Adding output parameters on pdf file
	         */
	        cell = new PdfPCell(new Phrase("Sr. No."));
	        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        table.addCell(cell);
	        cell = new PdfPCell(new Phrase("Output Parameres"));
	        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
	        table.addCell(cell);
	        cell = new PdfPCell(new Phrase("Value"));
	        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
	        table.addCell(cell);
	        cell = new PdfPCell(new Phrase("Unit"));
	        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
	        table.addCell(cell);
	        table.setHeaderRows(1);
	        
	        // Same row layout as the input table, driven by the three output labels.
	        for (int i = 0; i < output_para.length; i++) {
	        	table.addCell(String.valueOf(i+1));
	        	table.addCell(output_para[i]);
	        	table.addCell(output_values.get(i));
	        	table.addCell(output_units.get(i));	
			}
	        // Drawn with its top at y = 500, below the input table.
	        table.writeSelectedRows(0, -1, document.leftMargin(), 500f, docWriter.getDirectContent());
	                
	        // Prepared By
	        createHeadings(cb, 450, 135, personName);
			
	        // Closing finishes writing the PDF; an exception earlier skips it and goes to the
	        // catch.
	        document.close();
	        
	        Toast.makeText(getActivity(), "Northwind Utilities : Pdf Created "+"save location :"+pdfFile, Toast.LENGTH_LONG).show();
			

	    } catch (Exception e)
	    {
	    	Toast.makeText(getActivity(), "Northwind Utilities : Error---in Pdf Created", Toast.LENGTH_LONG).show();
	        e.printStackTrace();
	    	// Reached only when the stream was opened, so the failure came after the file was
	    	// created.
	    	if (pdfStream != null)
	    		CommonMethods.discardPartialFile(pdfStream, pdfFile);
	    }      
}
/**
 * method to add heading in pdf file
 * 
 * @param cb
 * @param x
 * @param y
 * @param text
 */
private void createHeadings(PdfContentByte cb, float x, float y, String text)
{
	// Each heading is its own bold 8-point text block placed by the text matrix with trimmed text;
	// bfBold must be set by initializeFonts first.
	cb.beginText();
	cb.setFontAndSize(bfBold, 8);
	cb.setTextMatrix(x, y);
	cb.showText(text.trim());
	cb.endText();
}
/**
 * Font initialization 
 */
private void initializeFonts() 
{
	try 
	{
		// Uses the built-in Helvetica Bold with CP1252 encoding, not embedded; on failure bfBold
		// keeps its previous value, null on first use.
		bfBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.CP1252, false);
	} catch (DocumentException e)
	{
		e.printStackTrace();
	} catch (IOException e)
	{
		e.printStackTrace();
	}
}
}
