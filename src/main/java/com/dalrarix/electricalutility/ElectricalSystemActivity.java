/*
 * An Android screen that takes eight stage efficiencies in percent, multiplies them into one
 * end-to-end cascade efficiency, shows the result and can export the inputs and result as a PDF on
 * external storage. onCreate inflates the layout, and findViews binds the widgets and routes all
 * three buttons to onClick. The calculate branch fills the static lists input_values and
 * output_values, which generatePDF later reads row by row. The PDF button is enabled only by a
 * calculation that parses, so an export follows a calculation. Reset and a failed parse disable it
 * again.
 */
package com.dalrarix.electricalutility;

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

/**
 * Acts as the click listener for the calculate, reset and PDF buttons, and onClick tells them
 * apart by comparing view references.
 */
public class ElectricalSystemActivity extends Activity implements View.OnClickListener {
	
	private LinearLayout linearLayout1,linearLayout1_buttons;
	private TableRow tableRow01;
	private TextView srnoTextView0,textView02,textView03,textView04;
	
	private TableRow tableRow1;
	private TextView srnoTextView,textView2,textView4;
	private EditText textView3;
	
	private TableRow tableRow2;
	private TextView srno1TextView,textView22,textView42;
	private EditText textView32;
	
	private TableRow tableRow3;
	private TextView srnoTextView3,textView23,textView43;
	private EditText textView33;
	
	private TableRow tableRow4;
	private TextView srnoTextView4,textView24,textView44;
	private EditText textView34;
	
	private TableRow tableRow4Extra;
	private TextView srnoTextView4Extra,textView24Extra,textView44Extra;
	private EditText textView34Extra;
	
	private TableRow tableRow4Last;
	private TextView srnoTextView4Last,textView24Last,textView44Last;
	/**
	 * The last row carries three inputs, which onClick reads in this order: distribution, primary
	 * distribution, end user premises.
	 */
	private EditText textView34Last,textView35_last,textView36_last;
	
	private Button button1,reset_button1,pdf_button1;
	private TextView textView1;
	
	private File pdfFile;
	private BaseFont bfBold;
	
	/**
	 * Labels for the PDF input table, in the same order as input_values and input_units.
	 * generatePDF loops over this array's eight entries and reads the other two lists with the
	 * same index.
	 */
	String [] input_para = {"Generation Efficiency","Step Up Station Efficiemcy","EHV Transmission and Substation Efficiency",
			"HV Transmission and Substation Efficiency","Sub Transmission Efficiency",
			"Distribution Efficiency","Primary Distribution Efficiency","End User Premises Efficiency"};
	
	/**
	 * These lists are static, so they are shared by every instance of this activity and outlive
	 * any one of them. onClick writes them and generatePDF reads them.
	 */
	public static ArrayList<String> output_units = new ArrayList<String>();
	public static ArrayList<String> output_values = new ArrayList<String>();
	public static ArrayList<String> input_units = new ArrayList<String>();
	public static ArrayList<String> input_values = new ArrayList<String>();
	
	/**
	 * A single output label, so the PDF output loop reads only index 0 of output_values and
	 * output_units.
	 */
	String [] output_para = {"Cascade Efficiency from Generation to End User"};
	
	private TableRow tableRow01Output;
	private TextView srnoTextView0Output,textView02Output,textView03Output,textView04Output;
	private TableRow tableRow5;
	private TextView srnoTextView5,textView25,textView35,textView45;
	
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Any exception from inflating or binding is printed and onCreate still returns
	        // normally.
	        try {
	        	setContentView(R.layout.electrical_system_screen);
	        	findViews();
	        }catch (Exception e) {
	        	e.printStackTrace();
			}    
	 }
		
	/**
	 * Must run after setContentView, because findViewById searches the inflated layout.
	 */
	private void findViews(){
		  textView1=(TextView)findViewById(R.id.textView1);
		  linearLayout1_buttons=(LinearLayout)findViewById(R.id.linearLayout1_buttons);
		  linearLayout1=(LinearLayout)findViewById(R.id.linearLayout1);
		  
		  tableRow01=(TableRow)findViewById(R.id.tableRow01);
		  srnoTextView0=(TextView)findViewById(R.id.srno_textView0);
		  textView02=(TextView)findViewById(R.id.textView02);
		  textView03=(TextView)findViewById(R.id.textView03);
		  textView04=(TextView)findViewById(R.id.textView04);
		  
		  tableRow1=(TableRow)findViewById(R.id.tableRow1);
		  srnoTextView=(TextView)findViewById(R.id.srno_textView);
		  textView2=(TextView)findViewById(R.id.textView2);
		  textView3=(EditText)findViewById(R.id.textView3);
		  textView4=(TextView)findViewById(R.id.textView4);
		  
		  tableRow2=(TableRow)findViewById(R.id.tableRow2);
		  srno1TextView=(TextView)findViewById(R.id.srno1_textView);
		  textView22=(TextView)findViewById(R.id.textView22);
		  textView32=(EditText)findViewById(R.id.textView32);
		  textView42=(TextView)findViewById(R.id.textView42);
		  
		  tableRow3=(TableRow)findViewById(R.id.tableRow3);
		  srnoTextView3=(TextView)findViewById(R.id.srno_textView3);
		  textView23=(TextView)findViewById(R.id.textView23);
		  textView33=(EditText)findViewById(R.id.textView33);
		  textView43=(TextView)findViewById(R.id.textView43);
		  
		  tableRow4=(TableRow)findViewById(R.id.tableRow4);
		  srnoTextView4=(TextView)findViewById(R.id.srno_textView4);
		  textView24=(TextView)findViewById(R.id.textView24);
		  textView34=(EditText)findViewById(R.id.textView34);
		  textView44=(TextView)findViewById(R.id.textView44);
		  
		  tableRow4Extra=(TableRow)findViewById(R.id.tableRow4_extra);
		  srnoTextView4Extra=(TextView)findViewById(R.id.srno_textView4_extra);
		  textView24Extra=(TextView)findViewById(R.id.textView24_extra);
		  textView34Extra=(EditText)findViewById(R.id.textView34_extra);
		  textView44Extra=(TextView)findViewById(R.id.textView44_extra);
		  
		  tableRow4Last=(TableRow)findViewById(R.id.tableRow4_last);
		  srnoTextView4Last=(TextView)findViewById(R.id.srno_textView4_last);
		  textView24Last=(TextView)findViewById(R.id.textView24_last);
		  textView34Last=(EditText)findViewById(R.id.textView34_last);
		  textView35_last=(EditText)findViewById(R.id.textView35_last);
		  textView36_last=(EditText)findViewById(R.id.textView36_last);
		  textView44Last=(TextView)findViewById(R.id.textView44_last);
		  
		  button1=(Button)findViewById(R.id.button1);
		  
		  tableRow01Output=(TableRow)findViewById(R.id.tableRow01_output);
		  srnoTextView0Output=(TextView)findViewById(R.id.srno_textView0_output);
		  textView02Output=(TextView)findViewById(R.id.textView02_output);
		  textView03Output=(TextView)findViewById(R.id.textView03_output);
		  textView04Output=(TextView)findViewById(R.id.textView04_output);
		  
		  tableRow5=(TableRow)findViewById(R.id.tableRow5);
		  srnoTextView5=(TextView)findViewById(R.id.srno_textView5);
		  textView25=(TextView)findViewById(R.id.textView25);
		  textView35=(TextView)findViewById(R.id.textView35);
		  textView45=(TextView)findViewById(R.id.textView45);
		  
		 
		  button1.setOnClickListener(this);
		  
		  reset_button1=(Button)findViewById(R.id.reset_button1);
		  pdf_button1=(Button)findViewById(R.id.pdf_button1);
		  // The PDF button starts disabled so that an export cannot run before a calculation has
		  // filled the lists it prints.
		  pdf_button1.setEnabled(false);
		  reset_button1.setOnClickListener(this);		 
		  pdf_button1.setOnClickListener(this);
		  
	}
	@Override
	public void onClick(View v) {
		  if(v == button1){				
			try {
					// Toggles the soft keyboard. A failure here is only logged, and the
					// calculation goes on.
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					 imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
				 }catch (Exception e) {
					 e.printStackTrace();
				}
			// Fields are checked in screen order and only the first empty one is reported.
			// Non-numeric text passes these checks and is caught as a NumberFormatException
			// further down.
			if(textView3.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "Please enter Generation Efficiency value", Toast.LENGTH_LONG).show();
			}else if(textView32.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "Please enter Step Up Station Efficiemcy value", Toast.LENGTH_LONG).show();														
			}else if(textView33.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "Please enter EHV Transmission and Substation Efficiency value", Toast.LENGTH_LONG).show();							
			}else if(textView34.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "Please enter HV Transmission and Substation Efficiency value", Toast.LENGTH_LONG).show();												
			}else if(textView34Extra.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "Please enter Sub Transmission Efficiency value", Toast.LENGTH_LONG).show();												
			}else if(textView34Last.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "Please enter Distribution Efficiency value", Toast.LENGTH_LONG).show();												
			}else if(textView35_last.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "Please enter Primary Distribution Efficiency value", Toast.LENGTH_LONG).show();												
			}else if(textView36_last.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "Please enter End User Premises Efficiency value", Toast.LENGTH_LONG).show();												
			}
			else{
				try {
					
					/** Add and recreate Input  values in input ArrayList **/
					if(output_units.isEmpty()){
						output_units.add("%");	
					}
					
					if(input_units.isEmpty()){
						input_units.add("%");
						input_units.add("%");
						input_units.add("%");
						input_units.add("%");
						input_units.add("%");
						input_units.add("%");
						input_units.add("%");
						input_units.add("%");
					}
					
					// Cleared and refilled on each calculation, so index 0 is generation through
					// index 7 end user, matching input_para. The raw text is stored before
					// parsing, so it is kept even when parsing later fails.
					if(!input_values.isEmpty())
					input_values.clear();
					input_values.add(textView3.getText().toString());
					input_values.add(textView32.getText().toString());
					input_values.add(textView33.getText().toString());
					input_values.add(textView34.getText().toString());
					input_values.add(textView34Extra.getText().toString());
					input_values.add(textView34Last.getText().toString());
					input_values.add(textView35_last.getText().toString());
					input_values.add(textView36_last.getText().toString());
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				try{							
						/** Calculate Actual Cascade Efficiency = Gen Eff X StepUpEff X EHVEff X HV Eff X SubTransEff X DistEff X PriEff X UserEff **/
						double genEffDouble = Double.parseDouble(textView3.getText().toString());
						double stepUpdEffDouble = Double.parseDouble(textView32.getText().toString());
						double ehvEffDouble = Double.parseDouble(textView33.getText().toString());
						double hvEffDouble = Double.parseDouble(textView34.getText().toString());
						double subTransEffDouble = Double.parseDouble(textView34Extra.getText().toString());
						double distEffDouble = Double.parseDouble(textView34Last.getText().toString());
						double priEffDouble = Double.parseDouble(textView35_last.getText().toString());
						double userEffdouble = Double.parseDouble(textView36_last.getText().toString());
						
						double cascadeEffDouble = ((genEffDouble/100) *(stepUpdEffDouble/100)*(ehvEffDouble /100)*(hvEffDouble/100)*(subTransEffDouble/100)*(distEffDouble/100)*(priEffDouble/100)*(userEffdouble/100))*100.00;
						// "##.##" keeps every integer digit, at most two decimals and no trailing
						// zeros, so 50.0 shows as "50". It uses the default locale's symbols.
						textView35.setText(new DecimalFormat("##.##").format(cascadeEffDouble));
						
						// Stores the formatted text rather than the double, so the PDF prints
						// exactly what the screen shows.
						output_values.clear();
						output_values.add(textView35.getText().toString());
						// Reveals the button row and allows export only after a result has been
						// computed.
						linearLayout1_buttons.setVisibility(View.VISIBLE);
						pdf_button1.setEnabled(true);
						
				}catch (NumberFormatException e) {
					e.printStackTrace();
					textView35.setText("");
					pdf_button1.setEnabled(false);
					Toast.makeText(getApplicationContext(), "Please enter valid numeric values", Toast.LENGTH_LONG).show();
				}				
			 }
		  		}else if(v == reset_button1){
			  textView32.setText("");
			  textView33.setText("");
			  textView34.setText("");
			  textView34Extra.setText("");
			  textView34Last.setText("");
			  textView35_last.setText("");
			  textView36_last.setText("");
			  textView35.setText("");
			  textView3.setText("");
			  pdf_button1.setEnabled(false);
		  }else if(v == pdf_button1){
			// Export runs only when the storage state is exactly MEDIA_MOUNTED.
			if(isExternalStorageAvailable() && !isExternalStorageReadOnly()){
				File sdCard = Environment.getExternalStorageDirectory();
		           // Creates the folder and any missing parents. The mkdirs result is not checked,
		           // so a failure surfaces when generatePDF opens the file and is reported by its
		           // catch.
		           File dir = new File (sdCard.getAbsolutePath() + "/Example Power");
		           if(!dir.exists()){
		        	   dir.mkdirs();
		           }
		           // pdfFile must be set here before generatePDF, which writes to it. The name
		           // includes the date-time text from CommonMethods.
		           pdfFile = new File(dir, "Electrical System "+CommonMethods.currentDateTime()+".pdf");
		           // This string is printed near the foot of the page as personName.
		           generatePDF("Example Power Co.");
			}else{
				Toast.makeText(getApplicationContext(), "Example Power : External Storage not available or you don't have permission to write", Toast.LENGTH_LONG).show();			
			}

		 }
		}
	
	 
	/**
	 * The home/up item closes the screen, and any other item goes to the superclass.
	 */
	@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			boolean result;
			switch (item.getItemId()) {
			case android.R.id.home: {
				finish();			
				result = true;
				break;
			}
			default:
				result = super.onOptionsItemSelected(item);
			}
			return result;
		}
	/**
	 * True only for the exact read-only mounted state.
	 */
	private static boolean isExternalStorageReadOnly() {
	    String extStorageState = Environment.getExternalStorageState();
	    if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
	        return true;
	    }
	    return false;
	}

	/* Checks if external storage is available for read and write */
	private static boolean isExternalStorageAvailable() {
	    String extStorageState = Environment.getExternalStorageState();
	    if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
	        return true;
	    }
	    return false;
	}
	
	/**
	 * Opens a stream to pdfFile and attaches a PdfWriter, draws a logo and header lines at
	 * absolute coordinates, writes the two tables at fixed heights and adds the name. Coordinates
	 * are PDF points measured from the bottom-left corner. Any exception shows an error toast and
	 * passes the partial file to CommonMethods.discardPartialFile.
	 */
	private void generatePDF(String personName) {

		Document document = new Document();
		FileOutputStream pdfStream = null;

		try {

			pdfStream = new FileOutputStream(pdfFile);
			PdfWriter docWriter = PdfWriter.getInstance(document,
					pdfStream);

			// The document must be open before anything is added or drawn into its direct content.
			document.open();
			PdfContentByte cb = docWriter.getDirectContent();
			// Must run before the first createHeadings call, which draws with bfBold.
			initializeFonts();
			
			/* Add Company Logo */
			InputStream ims = getAssets().open("a.png");
			 // The asset is decoded to a Bitmap and re-encoded as PNG bytes, which
			 // Image.getInstance accepts.
			 Bitmap bmp = BitmapFactory.decodeStream(ims);
			 ims.close();
			 ByteArrayOutputStream stream = new ByteArrayOutputStream();
		     bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
			 Image companyLogo = Image.getInstance(stream.toByteArray());
			 // Puts the logo's lower-left corner at (25, 700) and draws it at half size.
			 companyLogo.setAbsolutePosition(25, 700);
			 companyLogo.scalePercent(50);
			 document.add(companyLogo);
			 // Header lines sit at x = 400 and step down 15 points each, from 780 to 705.
			 createHeadings(cb, 400, 780, "Example Power Co.");
			 createHeadings(cb, 400, 765, "Unit 1, Sample Building,");
			 createHeadings(cb, 400, 750, "Near Sample Park, Sample Area");
			 createHeadings(cb, 400, 735, "Sample City, Sample State - 000000");
			 createHeadings(cb, 400, 720, "Sample Country");
			 createHeadings(cb, 400, 705, "Date and Time :"+CommonMethods.currentDateTime());
			 
			/********************** Input Table ************************/
			  createHeadings(cb,25,680,"Cascade Efficiency Calculation from Genertation-Transmission-Distribution-End User");
			  // Widths are relative, adding up to 12.5 units across 500 points: 60 for Sr. No.,
			  // 280 for the parameter, and 80 each for value and unit.
			  float[] columnWidths = {1.5f, 7f, 2f, 2f};
		    PdfPTable table = new PdfPTable(columnWidths);
		    table.setTotalWidth(500);
		    // set table header
		    PdfPCell cell=new PdfPCell(new Phrase("Sr. No."));
		    cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		    table.addCell(cell);
		    cell=new PdfPCell(new Phrase("Input Parameres"));
		    cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		    table.addCell(cell);
		    cell=new PdfPCell(new Phrase("Value"));
		    cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		    table.addCell(cell);
		    cell=new PdfPCell(new Phrase("Unit"));
		    cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		    table.addCell(cell);
		    // Marks the first row, the four title cells, as the header row.
		    table.setHeaderRows(1);
		    // Four cells per pass fill one table row. input_values and input_units need at least
		    // input_para.length entries, or get throws and the catch reports an error.
		    for (int i=0; i < input_para.length; i++) {
		        table.addCell(String.valueOf((i+1)));
		        table.addCell(input_para[i]);
		        table.addCell(input_values.get(i));
		        table.addCell(input_units.get(i));
		    }
			 // Writes every row (0 to -1) with its top-left corner at the left margin and y = 650.
			 // Rows drawn this way are placed absolutely, not flowed onto further pages.
			 table.writeSelectedRows(0, -1, document.leftMargin(), 650, docWriter.getDirectContent());
			 
			 /***************** Output Table *********************/
			 float[] outputColumnWidths = {1.5f, 7f, 2f, 2f};
			 PdfPTable outputTable = new PdfPTable(outputColumnWidths);
			 outputTable.setTotalWidth(500);
			 PdfPCell outputCell=new PdfPCell(new Phrase("Sr. No."));
			 outputCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			 outputTable.addCell(outputCell);
			 outputCell=new PdfPCell(new Phrase("Output Parameres"));
			 outputCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			 outputTable.addCell(outputCell);
			 outputCell=new PdfPCell(new Phrase("Value"));
			 outputCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			 outputTable.addCell(outputCell);
			 outputCell=new PdfPCell(new Phrase("Unit"));
			 outputCell.setHorizontalAlignment(Element.ALIGN_LEFT);
			 outputTable.addCell(outputCell);
			 outputTable.setHeaderRows(1);
			 
			 for (int i=0; i < output_para.length; i++) {
				 outputTable.addCell(String.valueOf((i+1)));
				 outputTable.addCell(output_para[i]);
				 outputTable.addCell(output_values.get(i));
				 outputTable.addCell(output_units.get(i));
			    }
			// The output table starts at y = 500, so its placement relative to the input table
			// depends on the input table's drawn height.
			outputTable.writeSelectedRows(0, -1, document.leftMargin(), 500, docWriter.getDirectContent());			
			createHeadings(cb, 450, 135, personName);
			// Closing the document finishes writing the PDF. It is reached only when every step
			// above succeeded.
			document.close();
			Toast.makeText(getApplicationContext(), "Example Power : Pdf Created save location :"+pdfFile, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Example Power : Error---in Pdf Created", Toast.LENGTH_LONG).show();			
			e.printStackTrace();
			// A partial file is discarded only if the stream was opened. If the FileOutputStream
			// constructor failed, nothing was written.
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		}

	}
	/**
	 * Each call is its own text block in 8-point bold, starting at (x, y), with the text trimmed
	 * first.
	 */
	private void createHeadings(PdfContentByte cb, float x, float y, String text){		 
			cb.beginText();
			cb.setFontAndSize(bfBold, 8);
			cb.setTextMatrix(x, y);
			cb.showText(text.trim());
			cb.endText();
		}
	
	/**
	 * Helvetica Bold is one of the standard PDF fonts, so it is used with CP1252 encoding and not
	 * embedded. Errors are only logged, which leaves bfBold unchanged.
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
