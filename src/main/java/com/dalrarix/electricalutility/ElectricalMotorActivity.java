/*
 * Android screen that computes a motor's loading percentage from the current, voltage, power
 * factor and nameplate kW the user types, shows the result, and can export inputs and result as a
 * PDF on external storage. Each button click passes through onClick, which picks the branch by the
 * view clicked. A successful calculation fills the static value and unit lists. It also enables
 * the PDF button, and generatePDF then reads those lists by index alongside input_para and
 * output_para. Fonts are loaded inside generatePDF before any createHeadings call draws text.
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

public class ElectricalMotorActivity extends Activity implements View.OnClickListener {
	TextView result_TextView;
	/**
	 * Row labels for the PDF input table; their order must match the order in which input_values
	 * and input_units are filled: current, voltage, power factor, rating.
	 */
	String[] input_para={"Current Drawn by Motor","Voltage Applied","Power Factor","Nameplate Full Load Power Rating "};
	String[] output_para={"Loading % of Motor"};
	/**
	 * Static, so these lists are shared by every instance of this activity in the process and keep
	 * their contents after the screen closes.
	 */
	public static ArrayList<String> output_units=new ArrayList<String>();
	public static ArrayList<String> output_values=new ArrayList<String>();
	public static ArrayList<String> input_units=new ArrayList<String>();
	public static ArrayList<String> input_values=new ArrayList<String>();
	private File pdfFile;
	private BaseFont bfBold;
	LinearLayout linearLayout1_buttons;
	EditText downcurrent_EditText;
	EditText voltage_EditText,powerfactor_EditText,nameplate_EditText;
	private Button calculate_Button,pdf_button1,reset_button1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.electrical_motor_screen);
		linearLayout1_buttons=(LinearLayout)findViewById(R.id.linearLayout1_buttons);
		downcurrent_EditText =(EditText) findViewById(R.id.textView3);
		voltage_EditText=(EditText)findViewById(R.id.textView32);
		powerfactor_EditText=(EditText)findViewById(R.id.textView33);
		nameplate_EditText=(EditText)findViewById(R.id.textView34);
		calculate_Button =(Button) findViewById(R.id.button1);
		calculate_Button.setOnClickListener(this);
		result_TextView=(TextView)findViewById(R.id.textView35);
		
		reset_button1=(Button) findViewById(R.id.reset_button1);
		pdf_button1=(Button) findViewById(R.id.pdf_button1);
		// Kept disabled until a calculation succeeds, so generatePDF does not run while the value
		// lists may be empty.
		pdf_button1.setEnabled(false);
		reset_button1.setOnClickListener(this);
		pdf_button1.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View view) {
		// Buttons are told apart by reference comparison with the stored fields.
		if(view == calculate_Button) {
			try{
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput( InputMethodManager.SHOW_IMPLICIT, 0 ); 
				
			}catch (Exception e) {
				e.printStackTrace();
			}
			// Fields are checked in screen order and only the first empty one is reported; numeric
			// validity is left to the parse below.
			if (downcurrent_EditText.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(), "Please enter current drawn by motor value"
						, Toast.LENGTH_LONG).show();	
		   }else if (voltage_EditText.getText().toString().equals("")) {
					Toast.makeText(getApplicationContext(), "Please enter voltage applied value"
							, Toast.LENGTH_LONG).show();	
			}else if (powerfactor_EditText.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(), "Please enter power factor value"
							, Toast.LENGTH_LONG).show();	
				
			}else if (nameplate_EditText.getText().toString().equals("")) {
				Toast.makeText(getApplicationContext(), "Please enter nameplate full load power rating value"
								, Toast.LENGTH_LONG).show();	
				
			}else {
				try{
					// Units are added only while a list is empty, so repeated calculations do not
					// append duplicate unit rows.
					if(output_units.isEmpty())
						output_units.add("%");
					if(input_units.isEmpty()){
						input_units.add("A");
						input_units.add("V");
						input_units.add("-");
						input_units.add("kW");					
					}
					// Values are replaced on every calculation, before parsing, so they can hold
					// non-numeric text when the parse below fails; the PDF button stays disabled
					// in that case.
					if(!input_values.isEmpty())
						input_values.clear();
					input_values.add(downcurrent_EditText.getText().toString());
					input_values.add(voltage_EditText.getText().toString());
					input_values.add(powerfactor_EditText.getText().toString());
					input_values.add(nameplate_EditText.getText().toString());
				}catch (Exception e) {
					e.printStackTrace();
				}
			try{
			
//				Loading of Motor (%) = [1.73 * Voltage * Current * Power Factor /Nameplate Full Load Power Rating] *100
				double ans;
				// 1.73 approximates the square root of 3, and the rating is multiplied by 1000 to
				// turn kW into W. Example: 415 V, 10 A, power factor 0.8 and 7.5 kW give
				// 1.73*415*10*0.8 = 5743.6 W, then 5743.6/7500*100 = 76.58%. A zero rating
				// produces infinity rather than a NumberFormatException.
				ans=(1.73*Double.parseDouble(voltage_EditText.getText().toString())
						*Double.parseDouble(downcurrent_EditText.getText().toString())
						*Double.parseDouble(powerfactor_EditText.getText().toString()))
						/(Double.parseDouble(nameplate_EditText.getText().toString())*1000)*100;
				// Rounds to at most two decimals and drops trailing zeros; the integer part is not
				// limited, so 123.456 shows as "123.46".
				DecimalFormat f = new DecimalFormat("##.##");
				result_TextView.setText(f.format(ans));
				if(!output_values.isEmpty())
					output_values.clear();
				// The formatted text is stored, so the PDF shows the same rounded value as the
				// screen.
				output_values.add(result_TextView.getText().toString());
				linearLayout1_buttons.setVisibility(View.VISIBLE);
				pdf_button1.setEnabled(true);
			}catch(NumberFormatException n){
			n.printStackTrace();
			result_TextView.setText("");
			pdf_button1.setEnabled(false);
			Toast.makeText(getApplicationContext(),
					"Please enter valid numeric values", Toast.LENGTH_LONG).show();
			}
		  }
	   } else if (view == reset_button1) {
			// Reset clears only the on-screen fields; the static value lists keep their last
			// contents.
			voltage_EditText.setText("");
			powerfactor_EditText.setText("");
			nameplate_EditText.setText("");
			result_TextView.setText("");
			downcurrent_EditText.setText("");
			pdf_button1.setEnabled(false);
		} else if (view == pdf_button1) {
			// Export needs storage that is both mounted and writable.
			if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
				  // getting external storage directory
				  File sdCard = Environment.getExternalStorageDirectory();
				  // creating the app folder to save Pdf file
				  File dir = new File(sdCard.getAbsolutePath() + "/Acme Works");
				  // Creates the folder and any missing parents the first time a PDF is exported.
				  if (!dir.exists())
				   dir.mkdirs();

				  // The timestamp in the file name gives each export its own file when the times
				  // differ.
				  pdfFile = new File(dir, "Induction Motor " + CommonMethods.currentDateTime()
				    + ".pdf");
				  generatePDF("Acme Works Inc.");
				 } else
			  Toast.makeText(getApplicationContext(),
			    "Acme Works : External Storage not available or you don't have permission to write",
			    Toast.LENGTH_LONG).show();
			}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// The action bar home item closes this screen; other items go to the default handling.
		switch (menuItem.getItemId()) {
		case android.R.id.home:
			// app icon in action bar clicked; close this screen.
			this.finish();
			return true;
		default:
			return super.onOptionsItemSelected(menuItem);
		}
	}
	/**
	 * Reports true only when the storage state is exactly MEDIA_MOUNTED_READ_ONLY.
	 */
	private static boolean isExternalStorageReadOnly() {
		 String extStorageState = Environment.getExternalStorageState();
		 if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
		  return true;
		 }
		 return false;
		}
		/**
		 * Reports true only when the storage state is exactly MEDIA_MOUNTED.
		 */
		private static boolean isExternalStorageAvailable() {
		 String extStorageState = Environment.getExternalStorageState();
		 if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
		  return true;
		 }
		 return false;
		}
		/**
		 * Builds the PDF in a fixed order: logo, address block, title, input table, output table,
		 * footer. Any exception on the way shows an error toast and passes the open stream to
		 * CommonMethods to discard the partial file.
		 */
		private void generatePDF(String companyName) {
			Document document = new Document();
			FileOutputStream pdfStream = null;
			try {
				  PdfWriter docWriter = null;

				  // The stream is kept in a variable declared outside the try, so the catch block
				  // can reach it.
				  pdfStream = new FileOutputStream(pdfFile);
				  docWriter = PdfWriter.getInstance(document, pdfStream);
				  document.open();

				  PdfContentByte cb = docWriter.getDirectContent();
				  // Must run before the first createHeadings call, which draws with bfBold.
				  initializeFonts();
				  // Add Logo title
				  InputStream ims = getAssets().open("a.png");
				  Bitmap bmp = BitmapFactory.decodeStream(ims);
				  ims.close();
				  ByteArrayOutputStream stream = new ByteArrayOutputStream();
				  bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
				  Image logoImg=Image.getInstance(stream.toByteArray());
				  // PDF coordinates are in points measured from the bottom-left corner of the
				  // page.
				  logoImg.setAbsolutePosition(25, 700);
				  logoImg.scalePercent(50f);
				  document.add(logoImg);

				  // Address lines stack downward 15 points apart in the right-hand column.
				  createHeadings(cb, 400, 780, "Acme Works Inc.");
				  createHeadings(cb, 400, 765, "Unit 12, Example Street,");
				  createHeadings(cb, 400, 750, "Near Sample Park");
				  createHeadings(cb, 400, 735, "Sample City, Example State - 000000");
				  createHeadings(cb, 400, 720, "India");
				  createHeadings(cb, 400, 705,"Date and Time :"+CommonMethods.currentDateTime());

				  

				  createHeadings(cb, 25, 680, "Motor Loading Percentage Assessment");
				 		
				  // Relative widths 1.5:7:2:2, scaled to the 500-point total width set below.
				  float[] columnWidths = new float[] { 1.5f,7f,2f,2f};
				  PdfPTable input_table0 = new PdfPTable(columnWidths);
				  input_table0.setTotalWidth(500);
				  PdfPCell cell = new PdfPCell(new Phrase("Sr. No."));
				  cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				  input_table0.addCell(cell);
				  cell = new PdfPCell(new Phrase("Input Parameres"));
				  cell.setHorizontalAlignment(Element.ALIGN_LEFT);
				  input_table0.addCell(cell);
				  cell = new PdfPCell(new Phrase("Value"));
				  cell.setHorizontalAlignment(Element.ALIGN_LEFT);
				  input_table0.addCell(cell);
				  cell = new PdfPCell(new Phrase("Unit"));
				  cell.setHorizontalAlignment(Element.ALIGN_LEFT);
				  input_table0.addCell(cell);
				  input_table0.setHeaderRows(1);

					
			      // Reads input_values and input_units by the same index, so each list needs at
			      // least input_para.length entries.
			      for(int i=0;i<input_para.length;i++){
			    	  input_table0.addCell(String.valueOf(i+1));
					  input_table0.addCell(input_para[i]);
					  input_table0.addCell(input_values.get(i));
					  input_table0.addCell(input_units.get(i));
			      }
			      // Rows 0 to -1 means all rows. They are drawn at a fixed position with the top
			      // at y=650 instead of flowing through document.add, so this table and the output
			      // table at y=500 must not overlap.
			      input_table0.writeSelectedRows(0, -1, document.leftMargin(),650 , docWriter.getDirectContent());
			      
          /*output table*/		  
				  PdfPTable output_table = new PdfPTable(columnWidths);
				  output_table.setTotalWidth(500);
				  PdfPCell cell1 = new PdfPCell(new Phrase("Sr. No."));
				  cell1.setHorizontalAlignment(Element.ALIGN_RIGHT);
				  output_table.addCell(cell1);
				  cell1 = new PdfPCell(new Phrase("Output Parameres"));
				  cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
				  output_table.addCell(cell1);
				  cell1 = new PdfPCell(new Phrase("Value"));
				  cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
				  output_table.addCell(cell1);
				  cell1 = new PdfPCell(new Phrase("Unit"));
				  cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
				  output_table.addCell(cell1);
				  output_table.setHeaderRows(1);
				  
					
			      for(int i=0;i<output_para.length;i++){
			    	  output_table.addCell(String.valueOf(i+1));
					  output_table.addCell(output_para[i]);
					  output_table.addCell(output_values.get(i));
					  output_table.addCell(output_units.get(i));
			      }
			      output_table.writeSelectedRows(0, -1, document.leftMargin(), 500, docWriter.getDirectContent());
			      
				// The company name passed in is printed as a footer near the bottom right.
				createHeadings(cb, 450, 135, companyName);

				  document.close();
				  Toast.makeText(getApplicationContext(), "Acme Works : Pdf Created save location :"+pdfFile, Toast.LENGTH_LONG).show();
				  
				 } catch (Exception e) {
					 // Any failure, including an out-of-range index or a missing asset, ends here,
					 // and no file location is reported.
					 Toast.makeText(getApplicationContext(), "Acme Works : Error---in Pdf Created", Toast.LENGTH_LONG).show();
					 e.printStackTrace();
					 if (pdfStream != null)
					 	CommonMethods.discardPartialFile(pdfStream, pdfFile);
			
			}
					  
			}

			/**
			 * Draws one trimmed line of text in 8-point bold at an absolute position; each call
			 * opens and closes its own text block.
			 */
			private void createHeadings(PdfContentByte cb, float x, float y,
					String text) {

				cb.beginText();
				cb.setFontAndSize(bfBold, 8);
				cb.setTextMatrix(x, y);
				cb.showText(text.trim());
				cb.endText();

			}

			/**
			 * Helvetica Bold is a standard PDF font, so it is referenced with CP1252 encoding
			 * rather than embedded; on failure, errors are only logged and bfBold keeps its
			 * previous value.
			 */
			private void initializeFonts() {
				try {
					bfBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD,
							BaseFont.CP1252, BaseFont.NOT_EMBEDDED);
				} catch (DocumentException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
}
