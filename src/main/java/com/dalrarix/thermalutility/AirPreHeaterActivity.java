/*
 * Computes air preheater effectiveness and heat duty from four temperatures and an air flow rate
 * typed by the user, and can export the inputs and results as a PDF report. onCreate inflates the
 * layout, and findViews binds the widgets and routes all three buttons to the one onClick. The
 * calculate branch validates the fields, fills the static value and unit lists, shows the results
 * and enables the PDF button. generatePDF later reads those lists by index against input_para and
 * output_para. Reset clears the fields and disables the PDF button again, so a report can only be
 * made after a successful calculation.
 */
package com.dalrarix.thermalutility;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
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

public class AirPreHeaterActivity extends Activity implements OnClickListener {

	/**********************************************************************************/
	/**************************** DECLARATION PART ************************************/
	/**********************************************************************************/
	private TextView textView1;
	private TextView textView2;
	private TextView textView22;
	private TextView textView23;
	private TextView textView24;
	private TextView textView25;
	private TextView textView4;
	private TextView textView42;
	private TextView textView43;
	private TextView textView44;
	private TextView textView45;
	private TextView textView49;
	private TextView textView24Extra;
	private TextView textView44Extra;
	/**
	 * The five EditText fields hold the inputs: textView3 air outlet temp, textView32 air inlet
	 * temp, textView33 flue gas inlet temp, textView34 flue gas outlet temp and textView34Extra
	 * air flow rate, as the validation messages in onClick show.
	 */
	private EditText textView3;
	private EditText textView32;
	private EditText textView33;
	private EditText textView34;
	private EditText textView34Extra;
	private TextView textView29;
	private TextView textView39;
	/**
	 * textView35 and textView39 receive the computed effectiveness and heat duty, and their text
	 * is what gets copied into output_values.
	 */
	private TextView textView35;
	private Button button1;
	private TableRow tableRow1;
	private TableRow tableRow2;
	private TableRow tableRow3;
	private TableRow tableRow4;
	private TableRow tableRow4Extra;
	private TableRow tableRow5;
	private TableRow tableRow9;
	private TextView srnoTextView;
	private TextView srno1TextView;
	private TextView srnoTextView3;
	private TextView srnoTextView4;
	private TextView srnoTextView4Extra;
	private TextView srnoTextView5;
	private TextView srnoTextView9;
	private LinearLayout linearLayout1_buttons;
	private LinearLayout linearLayout1;
	private Button reset_button1;
	private Button pdf_button1;
	
	private TableRow tableRow01;
	private TableRow tableRow01Output;
	private TextView srnoTextView0;
	private TextView srnoTextView0Output;
	private TextView textView02;
	private TextView textView02Output;
	private TextView textView04;
	private TextView textView04Output;
	private TextView textView03;
	private TextView textView03Output;
	
	//PDF Generation
	private File pdfFile;
	/**
	 * Set by initializeFonts and read by createHeadings, so the font must be created before any
	 * heading is drawn.
	 */
	private BaseFont bfBold;

	/**
	 * Static, so these lists outlive a single activity instance and keep their contents while the
	 * process lives. Index i of each value and unit list lines up with index i of input_para or
	 * output_para, which generatePDF relies on.
	 */
	public static ArrayList<String> output_units  = new ArrayList<String>();
	public static ArrayList<String> output_values  = new ArrayList<String>();
	public static ArrayList<String> input_units  = new ArrayList<String>();
	public static ArrayList<String> input_values  = new ArrayList<String>();
	
	/**
	 * Order matches the order in which onClick adds to input_values and input_units; reordering
	 * one without the others mislabels the PDF rows.
	 */
	String input_para [] = { "Air Outlet Temp. of Air Pre Heater","Air Inlet Temp. of Air Pre Heater","Flue Gas Inlet Temp. to Air Preheater","Flue Gas Outlet Temp. to Air Preheater" ,"Air Flow Rate" };
	String output_para [] = {"Air Preheater Effectiveness","Heat Duty in Air Pre Heater " };
	/*********************************************************************************************************/
	/*********************************** LIFE CYCLE METHODS*****************************************/
	/*********************************************************************************************************/

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			setContentView(R.layout.air_preheater_screen);
			findViews();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	

	//-----------------------------------------------------------------------------------------------------------------------
	private void findViews() {
		//other information
		textView1 = (TextView) findViewById(R.id.textView1);
		linearLayout1_buttons = (LinearLayout) findViewById(R.id.linearLayout1_buttons);
		linearLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);
		
		//TABLE INPUT PARAMETERS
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
		
		tableRow4Extra = (TableRow) findViewById(R.id.tableRow4_extra);
		srnoTextView4Extra = (TextView) findViewById(R.id.srno_textView4_extra);
		textView24Extra = (TextView) findViewById(R.id.textView24_extra);
		textView34Extra = (EditText) findViewById(R.id.textView34_extra);
		textView44Extra = (TextView) findViewById(R.id.textView44_extra);

		button1 = (Button) findViewById(R.id.button1);
		
		//Table output parameters
		tableRow01Output = (TableRow) findViewById(R.id.tableRow01_output);
		srnoTextView0Output= (TextView) findViewById(R.id.srno_textView0_output);
		textView02Output= (TextView) findViewById(R.id.textView02_output);
		textView03Output= (TextView) findViewById(R.id.textView03_output);
		textView04Output= (TextView) findViewById(R.id.textView04_output);
		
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

		// The calculate, reset and PDF buttons all share this activity as listener, and onClick
		// tells them apart by comparing the clicked view with each field.
		button1.setOnClickListener(this);
		reset_button1 = (Button) findViewById(R.id.reset_button1);
		
		//PDF button
		pdf_button1 = (Button)findViewById(R.id.pdf_button1);
		// Disabled until a calculation succeeds, because generatePDF reads output_values, which
		// are only filled by that path.
		pdf_button1.setEnabled(false);
		
		//Button listeners
		reset_button1.setOnClickListener(this);
		pdf_button1.setOnClickListener(this);

	}


	//-----------------------------------------------------------------------------------------------------------------------
	//Button click listener
	@Override
	public void onClick(View v) {

		// The branches compare view identity, so only the three buttons registered in findViews
		// reach any of them.
		if (v==button1){

			try {

				((InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

			}catch (Exception e) {
				e.printStackTrace();
			}

			//Check If Fields are blank or not 
			//textView3.getText().toString() is empty 
			if (textView3.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "Please enter air outlet temp. of air pre heater value",Toast.LENGTH_LONG).show();
			}
			//textView32.getText().toString() is empty 
			else if (textView32.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "Please enter air inlet temp. of air pre heater value",Toast.LENGTH_LONG).show();
			}
			//textView33.getText().toString() is empty 
			else if (textView33.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "Please enter flue gas inlet temp. to air preheater value",Toast.LENGTH_LONG).show();
			}
			//textView34.getText().toString() is empty 
			else if (textView34.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "Please enter flue gas outlet temp. to air preheater value",Toast.LENGTH_LONG).show();
			}
			//textView34Extra.getText().toString() is empty 
			else if (textView34Extra.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(), "Please enter air flow rate value",Toast.LENGTH_LONG).show();
			}else {
						
				//Initialise quantity and unit quantity
				try{
					//output quantity and unit ----------------------------------------------------------------------------------------
					if (output_units.isEmpty()){
						output_units.add("%");
						output_units.add("kW");
					}
					//input quantity and unit ----------------------------------------------------------------------------------------
					if (input_units.isEmpty()){
						input_units.add(this.getResources().getString(R.string.degreecel));
						input_units.add(this.getResources().getString(R.string.degreecel));
						input_units.add(this.getResources().getString(R.string.degreecel));
						input_units.add(this.getResources().getString(R.string.degreecel));
						input_units.add("TPH");
					}
					//Save Input Value
					//input parameter values----------------------------------------------------------------------------------------------------------
					if (!input_values.isEmpty()){
						input_values.clear();
					}
					input_values.add(textView3.getText().toString());
					input_values.add(textView32.getText().toString());
					input_values.add(textView33.getText().toString());
					input_values.add(textView34.getText().toString());
					input_values.add(textView34Extra.getText().toString());

				}catch (Exception e) {
					e.printStackTrace();
				}


				try {
					//Input value type converstion
					double air_ambient_temp = Double.parseDouble(textView32.getText().toString());
					double air_outlet_temp = Double.parseDouble(textView3.getText().toString());
					double flue_inlet_temp = Double.parseDouble(textView33.getText().toString());
					//flue gas outlet temp is only validated, it is not used in the formulas
					Double.parseDouble(textView34.getText().toString());
					double heat_capacity_air = 1.005;	//kj/kg deg c
					double air_flow_rate = Double.parseDouble(textView34Extra.getText().toString());//tph

					//Air Preheater Effectiveness-----------------------------------------------------------------------------
					double pre_heater_efficiency = ((air_outlet_temp - air_ambient_temp )/(flue_inlet_temp -  air_ambient_temp))*100;
					// "##.##" keeps at most two decimals and drops trailing zeros, so 40.0 shows
					// as 40 and 33.3333 as 33.33. The integer part is not limited to two digits.
					textView35.setText(new DecimalFormat( "##.##" ).format(pre_heater_efficiency));
					
					//Heat duty in kW
					double heat_duty = heat_capacity_air * air_flow_rate * (air_outlet_temp - air_ambient_temp) * 1000 / 3600;
					textView39.setText(new DecimalFormat( "##.##" ).format(heat_duty));
					
					//Save output value
					//output parameter values ---------------------------------------------------------------------
					if (!output_values.isEmpty()){
						output_values.clear();
					}
					// The formatted text is stored rather than the raw double, so the PDF shows
					// the same rounded values as the screen.
					output_values.add(textView35.getText().toString());
					output_values.add(textView39.getText().toString());
					
					//-----------------------------------------------------------------------------------------------
					//Show Hidden Button
					linearLayout1_buttons.setVisibility(View.VISIBLE);
					pdf_button1.setEnabled(true);
				}catch (NumberFormatException e) {
					// The PDF button is disabled on a bad number, so a report cannot be built from
					// output_values left over from an earlier calculation.
					e.printStackTrace();
					textView35.setText("");
					textView39.setText("");
					pdf_button1.setEnabled(false);
					Toast.makeText(getApplicationContext(),
							"Please enter valid numeric values", Toast.LENGTH_LONG).show();
				}


			}
		}
		//reset button clicked
		else if (v==reset_button1){
			// Only the on-screen fields are cleared; the static lists keep their last values.
			// Disabling the PDF button keeps them from being exported until the next successful
			// calculation.
			textView32.setText("");
			textView33.setText("");
			textView34.setText("");
			textView34Extra.setText("");
			
			textView39.setText("");
			textView35.setText("");
			
			textView3.setText("");
			pdf_button1.setEnabled(false);
			

		}
		//pdf button clicked
		else if (v==pdf_button1){

			//Create file for pdf
			if (isExternalStorageAvailable() && !isExternalStorageReadOnly()){
				File sdCard = Environment.getExternalStorageDirectory();
				// The folder sits under the external storage root and is created with any missing
				// parents on first use.
				File mDirectory = new File(sdCard.getAbsolutePath()+"/Northwind Thermal");

				if(!mDirectory.exists()) {
					mDirectory.mkdirs();
				}
				// The current date and time from CommonMethods.currentDateTime is part of the file
				// name, and the pdfFile field carries the path into generatePDF.
				pdfFile = new File(mDirectory, "Air Preheater "+CommonMethods.currentDateTime()+".pdf");

				String Author="Northwind Thermal Pvt. Ltd.";

				//Create pdf
				generatePDF(Author);
			}else {
				Toast.makeText(getApplicationContext(),"Northwind Thermal : External Storage not available or you don't have permission to write", Toast.LENGTH_LONG).show();
			}
		}
	}

	//-----------------------------------------------------------------------------------------------------------------------
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retVal;

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			retVal = true;
			break;

		default:
			retVal = super.onOptionsItemSelected(item);
			break;
		}
		return retVal;
	}
	
	//--------------------------------------------------------------------------------------------------------------------------
	/* Checks if external storage is mounted read-only */
	private static boolean isExternalStorageReadOnly() {
		String extStorageState = Environment.getExternalStorageState();

		// Returns true only for the read-only mounted state; every other state, including
		// unmounted, gives false.
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			return true; 
		}
		return false;
	}

	/* Checks if external storage is mounted */
	private static boolean isExternalStorageAvailable() {
		String extStorageState = Environment.getExternalStorageState();

		// True only for a writable mount; a read-only mount reports MEDIA_MOUNTED_READ_ONLY
		// instead and gives false here.
		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	

	//-----------------------------------------------------------------------------------------------------------------------
	//Generate pdf report for air preheater
	private void generatePDF(String personName) {

		//Declare document reference
		Document document = new Document();
		FileOutputStream pdfStream = null;

		try{
			// The writer must be bound to the document before document.open, and getDirectContent
			// is only used after open.
			pdfStream = new FileOutputStream( pdfFile );
			PdfWriter docWriter = PdfWriter.getInstance( document, pdfStream);
			//open document to generate pdf
			document.open();

			PdfContentByte cb = docWriter.getDirectContent();

			//declare fonts here
			initializeFonts();

			//add company logo-----------------------------------------
			InputStream inputStream;
			Bitmap bmp;
			
			// The logo is decoded from an app asset to a Bitmap, then re-encoded to PNG bytes so
			// iText can build an Image from them.
			inputStream = getAssets().open("a.png");
			bmp = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100 , stream);
			Image companyLogo = Image.getInstance(stream.toByteArray());
			// PDF coordinates are points measured from the bottom-left corner, so y = 700 places
			// the logo near the top of the default page.
			companyLogo.setAbsolutePosition(25,700);
			companyLogo.scalePercent(50);//scalepercentage 	
			document.add(companyLogo);

			//mail address------------------------------------------
			createHeadings(cb,400,780,"Northwind Thermal Pvt. Ltd.");
			createHeadings(cb,400,765,"Unit 12, Example Street,");
			createHeadings(cb,400,750,"Near Example Park");
			createHeadings(cb,400,735,"Example City - 000000");
			createHeadings(cb,400,720,"India");
			createHeadings(cb,400,705,"Date and Time :"+CommonMethods.currentDateTime());


			//-----------------------------------------
			//Report Name
			createHeadings(cb,25,680,"Energy Performance Assessment of Air Preheater");

			//iText for Input Parameters--------------------

			float[] columnWidths = {1.5f, 7f,2f,2f};
			PdfPTable table = new PdfPTable(columnWidths);
			// A total width is required for writeSelectedRows, which places the table at absolute
			// coordinates instead of through document flow.
			table.setTotalWidth(500f);

			//Sr. no.
			PdfPCell c1 = new PdfPCell(new Phrase("Sr. No."));
			c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
			table.addCell(c1);

			//"Input Parameters" column
			PdfPCell c2 = new PdfPCell(new Phrase("Input Parameres"));
			c2.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.addCell(c2);

			//"Value" column---------------------------------------
			PdfPCell cv = new PdfPCell(new Phrase("Value"));
			cv.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.addCell(cv);

			//"Unit" column----------------------------------------
			PdfPCell cu = new PdfPCell(new Phrase("Unit"));
			cu.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.addCell(cu);

			// Marks the first row, the four column titles, as the header row.
			table.setHeaderRows(1);


			// table cell data generation 
			for (int i = 0; i < input_para.length; i++){
				table.addCell(String.valueOf(i+1));

				table.addCell(input_para[i]);
				table.addCell(input_values.get(i));
				table.addCell(input_units.get(i));

			}   

			// Rows 0 to -1 means every row. The table top is fixed at y = 650 at the left margin,
			// and the output table starts at y = 500, so the input table must fit in the 150
			// points between them.
			table.writeSelectedRows(0, -1, document.leftMargin(), 650, docWriter.getDirectContent());

			//iText for Output Parameters--------------------------------------------------------------------------------------------

			PdfPTable table2 = new  PdfPTable(columnWidths);
			table2.setTotalWidth(500f);

			//Sr. no.----------------------------------------------------------------------------------
			PdfPCell c3 = new PdfPCell(new Phrase("Sr. No."));
			c3.setHorizontalAlignment(Element.ALIGN_RIGHT);
			table2.addCell(c3);

			//"Output Parameters" column---------------------------------------------------------------
			PdfPCell c4 = new PdfPCell(new Phrase("Output Parameres"));
			c4.setHorizontalAlignment(Element.ALIGN_LEFT);
			table2.addCell(c4);

			//"Value" column---------------------------------------
			PdfPCell cv1 = new PdfPCell(new Phrase("Value"));
			cv1.setHorizontalAlignment(Element.ALIGN_LEFT);
			table2.addCell(cv1);

			//"Unit" column----------------------------------------
			PdfPCell cu1 = new PdfPCell(new Phrase("Unit"));
			cu1.setHorizontalAlignment(Element.ALIGN_LEFT);
			table2.addCell(cu1);

			table2.setHeaderRows(1);

			// table cell data generation -----------------------------------------------------------------------------------------
			for (int i = 0; i < output_para.length; i++){
				table2.addCell(String.valueOf(i+1));
				table2.addCell(output_para[i]);
				table2.addCell(output_values.get(i));
				table2.addCell(output_units.get(i));
			}   

			table2.writeSelectedRows(0, -1, document.leftMargin(), 500, docWriter.getDirectContent());

			//Authorised by text
			createHeadings(cb,450,135,personName);

			// Closing the document finishes writing the file, so the success toast only appears
			// after the whole report has been written.
			document.close();

			Toast.makeText(getApplicationContext(),"Northwind Thermal : Pdf Created save location :"+pdfFile, Toast.LENGTH_LONG).show();

		}catch(Exception e){

			Toast.makeText(getApplicationContext(),"Northwind Thermal : Error---in Pdf Created", Toast.LENGTH_LONG).show();
			e.printStackTrace();
			// pdfStream is non-null only if the file was opened, and only then are the stream and
			// file handed to CommonMethods.discardPartialFile.
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		}
	}

	//------------------------------------------------------------------------------------------------------------
	//Text write on the PDF
	private void createHeadings(PdfContentByte cb, float x, float y, String text){

		// Text drawing must sit between beginText and endText, and the font must be set inside
		// that block before showText.
		cb.beginText();                                                                        
		cb.setFontAndSize(bfBold, 8f);
		// Sets the start of the text baseline at (x, y) in points from the bottom-left corner of
		// the page.
		cb.setTextMatrix(x,y);
		// Leading and trailing spaces are trimmed before drawing.
		cb.showText(text.trim());
		cb.endText();            

	}

	//---------------------------------------------------------------------------------------------------------------
	//initialise font in PDF report
	private void initializeFonts() {
		try {
			// Uses the standard Helvetica-Bold font with Cp1252 encoding, not embedded in the
			// file. If creation fails the error is only printed, and bfBold keeps its previous
			// value.
			bfBold = BaseFont.createFont("Helvetica-Bold", "Cp1252", false);
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	

}
