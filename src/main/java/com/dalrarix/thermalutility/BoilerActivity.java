/*
 * Calculates boiler efficiency from five values the user enters, and exports the inputs and the
 * result as a PDF on external storage. onCreate inflates the layout, and findViews binds the views
 * and wires three buttons to onClick. The calculate button checks the fields in order, stores the
 * raw inputs and fixed units in static lists, computes the percentage and enables the PDF button.
 * Reset clears the fields and disables that button again. The PDF button builds a timestamped file
 * and calls generatePDF, which reads the static lists by index in the order of input_para and
 * output_para, so a calculation must succeed before export.
 */
package com.dalrarix.thermalutility;

import android.app.Activity;
import android.content.Context;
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

public class BoilerActivity extends Activity implements View.OnClickListener {
	
	/**
	 * The lists are static, so they are shared by every instance of this activity and outlive it.
	 * Index i of each input list lines up with input_para[i], and index i of each output list with
	 * output_para[i].
	 */
	public static ArrayList<String> output_units = new ArrayList<String>(); 
	public static ArrayList<String> output_values = new ArrayList<String>();
	public static ArrayList<String> input_units = new ArrayList<String>(); 
	public static ArrayList<String> input_values = new ArrayList<String>();
	
	private LinearLayout linearLayout1_buttons;
	private TextView textView1,srnoTextView0,srnoTextView,srnoTextView3,srnoTextView4,srnoTextView5;
	private TextView srnoTextView7,srnoTextView0Output,srnoTextView8,textView23,textView24,textView25,textView27;
	private Button button1,reset_button1,pdf_button1;
	private EditText textView3,textView33,textView34,textView35,textView37;
	private TextView textView2,textView4,textView43,textView44,textView45,textView47;
	private TextView textView28,textView38,textView48,textView02,textView03,textView04,textView02Output,textView03Output,textView04Output;
	private LinearLayout linearLayout1;
    private TableRow tableRow01,tableRow1,tableRow3,tableRow4,tableRow5,tableRow7,tableRow01Output,tableRow8;
    
    private File pdfFile;
    
    /**
     * The row labels for the PDF tables. The order must match the order in which onClick adds the
     * values and units.
     */
    String input_para[]={"Steam Flow Rate","Steam Enthalpy","Feed Water Temperature","Fuel Firing Rate",
    		"Gross Calorific Value Fuel"};
    
    String output_para[]={"Boiler Efficiency"};
    
    /**
     * Set by initializeFonts and used by createHeadings. It must be assigned before any heading is
     * drawn.
     */
    private BaseFont bfBold;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// If inflating the layout or binding the views throws, the error is only printed and the
		// screen stays partly set up.
		try {

			setContentView(R.layout.boiler_screen);
		
			findViews();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void findViews() {
		try {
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
			tableRow5 = (TableRow) findViewById(R.id.tableRow5);
			srnoTextView5 = (TextView) findViewById(R.id.srno_textView5);
			textView25 = (TextView) findViewById(R.id.textView25);
			textView35 = (EditText) findViewById(R.id.textView35);
			textView45 = (TextView) findViewById(R.id.textView45);
			tableRow7 = (TableRow) findViewById(R.id.tableRow7);
			srnoTextView7 = (TextView) findViewById(R.id.srno_textView7);
			textView27 = (TextView) findViewById(R.id.textView27);
			textView37 = (EditText) findViewById(R.id.textView37);
			textView47 = (TextView) findViewById(R.id.textView47);
			button1 = (Button) findViewById(R.id.button1);
			tableRow01Output = (TableRow) findViewById(R.id.tableRow01_output);
			srnoTextView0Output = (TextView) findViewById(R.id.srno_textView0_output);
			textView02Output = (TextView) findViewById(R.id.textView02_output);
			textView03Output = (TextView) findViewById(R.id.textView03_output);
			textView04Output = (TextView) findViewById(R.id.textView04_output);
			tableRow8 = (TableRow) findViewById(R.id.tableRow8);
			srnoTextView8 = (TextView) findViewById(R.id.srno_textView8);
			textView28 = (TextView) findViewById(R.id.textView28);
			textView38 = (TextView) findViewById(R.id.textView38);
			textView48 = (TextView) findViewById(R.id.textView48);
			
			button1.setOnClickListener(this);
			
			reset_button1 = (Button)findViewById(R.id.reset_button1);
			pdf_button1 = (Button)findViewById(R.id.pdf_button1);
			// Disabled until a calculation succeeds, so export only runs once output_values holds
			// a result.
			pdf_button1.setEnabled(false);
			reset_button1.setOnClickListener(this);
			pdf_button1.setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onClick(View v) {
		if (v == button1) {
			try {
				// Toggle the soft keyboard.
				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				// This toggles rather than hides, so the keyboard is shown if it was hidden and
				// hidden if it was shown.
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			// Fields are checked in screen order, and only the first empty one produces a message.
			// Text that is not blank but not numeric passes this check and is caught later by
			// parseDouble.
			if (textView3.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please enter steam flow rate value",
						Toast.LENGTH_LONG).show();
			} else if (textView33.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please enter steam enthalpy value", Toast.LENGTH_LONG)
						.show();
			} else if (textView34.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please enter Feed Water Temperature value", Toast.LENGTH_LONG)
						.show();
			} else if (textView35.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please enter fuel firing rate value",
						Toast.LENGTH_LONG).show();
			} else if (textView37.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(),
						"Please enter gross calorific value", Toast.LENGTH_LONG)
						.show();
			} else {
				
				try {
					// The units are added only while the list is empty. Because the list is
					// static, they are filled once per process and reused by later instances.
					if(output_units.isEmpty())
					{
						output_units.add("%");
					}
					
					if(input_units.isEmpty())
					{
						input_units.add("TPH");
						input_units.add("kJ/kg");
						input_units.add(getResources().getString(R.string.degreecel));
						input_units.add("TPH");
						input_units.add("kJ/kg");
					}
					
					// The raw texts are stored before parsing. A non-numeric entry still replaces
					// input_values here, even though the calculation below then fails.
					if(!input_values.isEmpty())
						input_values.clear();
					
					input_values.add(textView3.getText().toString());
					input_values.add(textView33.getText().toString());
					input_values.add(textView34.getText().toString());
					input_values.add(textView35.getText().toString());
					input_values.add(textView37.getText().toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {

					
					double steamFlowRate = Double.parseDouble(textView3.getText().toString());					
					
					double steamEnthalpy = Double.parseDouble(textView33.getText().toString());
					
					double feedWaterTemperature = Double.parseDouble(textView34.getText().toString());
					
					double fuelFiringRate = Double.parseDouble(textView35.getText().toString());
					
					double grossCalorificValue = Double.parseDouble(textView37.getText().toString());
					

					// Efficiency is ((enthalpy − 4.187·feed temperature)·steam flow) / (fuel
					// rate·GCV) · 100, and both flows are in TPH, so their units cancel. Example:
					// enthalpy 2800 and temperature 100 give 2800 − 418.7 = 2381.3; times flow 10
					// gives 23813; fuel 1 times GCV 40000 gives 40000; 23813/40000·100 = 59.53. A
					// zero fuel rate or GCV throws nothing: the result is infinite or NaN and is
					// displayed as formatted.
					double efficiency = (( ((steamEnthalpy - 4.187 * feedWaterTemperature)*steamFlowRate ) / (fuelFiringRate * grossCalorificValue)) * 100);
					
					// Shows at most two fraction digits and never drops integer digits, so 105.456
					// is shown as "105.46".
					DecimalFormat df = new DecimalFormat("##.##");
					textView38.setText(df.format(efficiency));
					
					if(!output_values.isEmpty())
						output_values.clear();
					// The stored output is the formatted text, not the raw double, so the PDF
					// shows exactly what is on screen.
					output_values.add(textView38.getText().toString());
					linearLayout1_buttons.setVisibility(View.VISIBLE);
					pdf_button1.setEnabled(true);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					textView38.setText("");
					// The result is cleared and export is blocked, so no PDF can be made from a
					// failed entry.
					pdf_button1.setEnabled(false);
					Toast.makeText(getApplicationContext(),
							"Please enter valid numeric values", Toast.LENGTH_LONG).show();
				}
			}

		} else if (v == reset_button1) {
			// Only the on-screen fields are reset. The static lists keep their last values until
			// the next successful calculation overwrites them.
			textView33.setText("");
			textView34.setText("");
			textView35.setText("");
			textView37.setText("");
			textView38.setText("");
			textView3.setText("");
			pdf_button1.setEnabled(false);
		}
		else if(v == pdf_button1)
		{
			
			// Writing needs the state MEDIA_MOUNTED; a read-only or missing card leads to the
			// message below.
			if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
				File sdCard = Environment.getExternalStorageDirectory(); 
				File dir = new File (sdCard.getAbsolutePath() + "/Acme Thermal");
			    if(!dir.exists())
			    	dir.mkdirs();
			    // The timestamp keeps each export in its own file instead of overwriting the last
			    // one.
			    pdfFile = new File(dir, "Boiler "+ CommonMethods.currentDateTime() +".pdf");
						
				generatePDF("Acme Thermal Co.");
			} else
			{
				Toast.makeText(
						getApplicationContext(),
						"Acme Thermal : External Storage not available or you don't have permission to write",
						Toast.LENGTH_LONG).show();
			}
			
		}

	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean ret_value = false;
	    
	    switch (item.getItemId()) {
	    // The action-bar home button closes this screen.
	    case android.R.id.home:
	    {
	    	finish();
	    	ret_value = true; 
	    	break;    	
	    }
	    default:
	    {
	        ret_value = super.onOptionsItemSelected(item);
	        break;
	    }
	    }
	    
	    return ret_value;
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
	 * Draws on a default iText Document, which is A4 with coordinates in points measured from the
	 * bottom-left corner. Text and tables are placed at fixed positions rather than flowing, so
	 * the layout does not adjust to content height. Any failure, including a list shorter than its
	 * label array, is caught below.
	 */
	private void generatePDF(String personName) {
		
		Document document = new Document();
		FileOutputStream pdfStream = null;
		try {
			PdfWriter docWriter = null;
			pdfStream = new FileOutputStream(pdfFile);
			docWriter = PdfWriter.getInstance(document, pdfStream);
	

		// The document must be open before the direct content is used or the image is added.
		document.open();

		PdfContentByte cb = docWriter.getDirectContent();

		// Must run before the first createHeadings call, which reads bfBold.
		initializeFonts();
		
		InputStream is = this.getAssets().open("a.png");
		Bitmap bmp = BitmapFactory.decodeStream(is);
		is.close();
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// The asset is decoded to a Bitmap and then re-encoded as PNG bytes for iText; Android
		// ignores the quality value of 100 for PNG.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
		Image companyLogo = Image.getInstance(stream.toByteArray());
		companyLogo.setAbsolutePosition(25, 700);
		companyLogo.scalePercent(50);
		
		document.add(companyLogo);
		
		// Each header line sits 15 points below the previous one, from 780 down to 705, at x 400
		// to the right of the image.
		createHeadings(cb, 400, 780, "Acme Thermal Co.");
		createHeadings(cb, 400, 765, "A-100,Example Road,");
		createHeadings(cb, 400, 750, "Near Sample Park");
		createHeadings(cb, 400, 735, "Sample City, Sample State - 000000");
		createHeadings(cb, 400, 720, "India");
		createHeadings(cb, 400, 705, "Date and Time :" + CommonMethods.currentDateTime());
		createHeadings(cb, 25, 680, "Energy Performance Assessment of Boiler");
		
		//Input parameters
		float[] columnWidths = {1.5f,7f, 2f, 2f};
        PdfPTable table = new PdfPTable(columnWidths);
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
        // Marks the first row as the header row of the table.
        table.setHeaderRows(1);
 
        // Each row is serial number, label, value and unit. It reads index i of input_values and
        // input_units, so those lists must hold at least five entries.
        for(int i=0;i<input_para.length;i++)
        {
        	table.addCell(String.valueOf(i+1));
        	table.addCell(input_para[i]);
        	table.addCell(input_values.get(i));
        	table.addCell(input_units.get(i));
        }
 
        // writeSelectedRows with 0 and −1 writes every row, with the top edge at y 650 and the
        // left edge at the document's left margin.
        table.writeSelectedRows(0, -1, document.leftMargin(),650, docWriter.getDirectContent());
        
        //Output Parameres
        PdfPTable table1 = new PdfPTable(columnWidths);
        table1.setTotalWidth(500f);
        cell = new PdfPCell(new Phrase("Sr. No."));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        table1.addCell(cell);
        cell = new PdfPCell(new Phrase("Output Parameres"));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        table1.addCell(cell);
        cell = new PdfPCell(new Phrase("Value"));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        table1.addCell(cell);
        cell = new PdfPCell(new Phrase("Unit"));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        table1.addCell(cell);        
        table1.setHeaderRows(1);
 
        for(int i = 0 ; i<output_para.length ; i++)
        {
        	table1.addCell(String.valueOf(i+1));
        	table1.addCell(output_para[i]);
        	table1.addCell(output_values.get(i));
        	table1.addCell(output_units.get(i));
        }
        
        // The output table is placed at a fixed y of 500, independent of the height of the input
        // table above it.
        table1.writeSelectedRows(0, -1, document.leftMargin(), 500, docWriter.getDirectContent());
        
		createHeadings(cb, 450, 135, personName);
		
		// Closing finishes the PDF; the success message is shown only if every step above
		// completed.
		document.close();
		
		Toast.makeText(getApplicationContext(),"Acme Thermal : Pdf Created save location :"+pdfFile,Toast.LENGTH_LONG).show();
		
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),"Acme Thermal : Error---in Pdf Created",Toast.LENGTH_LONG).show();
			e.printStackTrace();
			// On failure, the stream and file are handed to CommonMethods.discardPartialFile, but
			// only if the stream was opened.
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		} 
		
		
	}
	
	/**
	 * Draws one line of bold 8-point text with its baseline starting at (x, y). The text is
	 * trimmed first, so leading and trailing spaces do not shift its position.
	 */
	private void createHeadings(PdfContentByte cb, float x, float y, String text){
		     
        cb.beginText();          
        cb.setFontAndSize(bfBold, 8f);
        cb.setTextMatrix(x, y);         
        cb.showText(text.trim());         
        cb.endText();          
     
    }
	
	private void initializeFonts(){
	      
		try {
			// Uses a standard Type 1 font that is not embedded. On failure the error is only
			// printed, and bfBold keeps its earlier value.
			bfBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.CP1252, false);
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}  
	}

}
