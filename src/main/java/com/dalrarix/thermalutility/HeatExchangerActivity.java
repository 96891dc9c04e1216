/*
 * Computes a heat exchanger's log mean temperature difference, heat duty and effectiveness from
 * eight typed-in values, and can export the inputs and results as a one-page PDF report. The
 * calculate button checks that each input is filled, copies the raw text into the static
 * input_values list, then parses and computes, writing the three results into output views and
 * from there into output_values. The PDF button is enabled only after a calculation succeeds and
 * is disabled again by reset or a parse failure, so generatePDF can index the static value and
 * unit lists row by row. generatePDF places a logo, heading lines and two absolutely positioned
 * tables, drawing text with the bold font that initializeFonts prepares.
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
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Serves as its own click listener; onClick tells the three buttons apart by comparing view
 * references.
 */
public class HeatExchangerActivity extends Activity implements View.OnClickListener{
	private LinearLayout linearLayout1,linearLayout1_buttons;
	private TextView textView1,srnoTextView,textView2,textView4,textView22,textView42,textView23,textView43,textView24,textView44,textView25,textView45,textView26,textView46,textView27,textView47,textView28,textView48;
	private TextView srno1TextView,srnoTextView3,srnoTextView4,srnoTextView5,srnoTextView6,srnoTextView7,srnoTextView8;
	/**
	 * These eight EditTexts hold the inputs in the same order as input_para and input_units,
	 * textView3 first and textView38 last.
	 */
	private EditText textView3,textView32,textView33,textView34,textView35,textView36,textView37,textView38;
	private TableRow tableRow1,tableRow2,tableRow3,tableRow4,tableRow5,tableRow6,tableRow7,tableRow8;
	//For Output
	private TextView srnoTextView0,textView02,textView03,textView04,srnoTextView9,textView29,textView39,textView49,srnoTextView10,textView210,textView310,textView410,srnoTextView11,textView211,textView311,textView411,srnoTextView12,textView212,textView312,textView412;
	private TextView srnoTextView0Output,textView02Output,textView03Output,textView04Output;
	private TableRow tableRow01,tableRow9,tableRow10,tableRow11,tableRow12;
	private TableRow tableRow01Output;
	private Button button1,reset_button1,pdf_button1;
	/**
	 * Target file of the next export; the PDF click sets it just before generatePDF writes to it.
	 */
	private File pdfFile;
	/**
	 * Stays null until initializeFonts succeeds; createHeadings sets it as the font for every
	 * heading line.
	 */
	private BaseFont bfBold;
	/**
	 * Static, so these lists outlive one activity instance and are shared by every instance in the
	 * process; unit lists are filled only once, when empty, while value lists are cleared and
	 * refilled on each calculation.
	 */
	public static ArrayList<String> output_units = new ArrayList<String>();
	public static ArrayList<String> output_values = new ArrayList<String>();
	public static ArrayList<String> input_units = new ArrayList<String>();
	public static ArrayList<String> input_values = new ArrayList<String>();
	/**
	 * Row labels for the PDF input table; index i must line up with input_values and input_units,
	 * which onClick fills in this same order.
	 */
	String [] input_para = { "Inlet Temp. of Hot Fluid","Outlet Temp. of Hot Fluid","Inlet Temp. of Cold Fluid","Outlet Temp. of Cold Fluid","Mass Flow Rate of Hot Fluid","Mass Flow Rate of Cold Fluid","Specific Heat of Hot Fluid","Specific Heat of Cold Fluid"};
	/**
	 * Labels for the three result rows, in the order LMTD, heat duty, effectiveness that
	 * output_values and output_units also follow.
	 */
	String[] output_para = new String[] { "Log Mean Temperature Difference","Heat Duty","Heat Exchanger Effectiveness" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A failure to inflate the layout or bind views is only printed; the activity stays open
		// with whatever fields were bound.
		try
		{
			setContentView(R.layout.heat_exchanger_screen);
			findViews();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Binds every row's views and wires the three buttons; the PDF button starts disabled because
	 * no results exist yet to report.
	 */
	private void findViews()
	{
		linearLayout1_buttons = (LinearLayout) findViewById(R.id.linearLayout1_buttons);
		textView1 = (TextView) findViewById(R.id.textView1);
		linearLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);
		tableRow01 = (TableRow) findViewById(R.id.tableRow01);
		srnoTextView0 = (TextView)findViewById(R.id.srno_textView0);
		textView02 = (TextView)findViewById(R.id.textView02);
		textView03 = (TextView)findViewById(R.id.textView03);
		textView04 = (TextView)findViewById(R.id.textView04);
		tableRow1 = (TableRow) findViewById(R.id.tableRow1);
		srnoTextView = (TextView)findViewById(R.id.srno_textView);
		textView2 = (TextView)findViewById(R.id.textView2);
		textView3 = (EditText)findViewById(R.id.textView3);
		textView4 = (TextView)findViewById(R.id.textView4);

		tableRow2 = (TableRow) findViewById(R.id.tableRow2);
		srno1TextView = (TextView)findViewById(R.id.srno1_textView);
		textView22 = (TextView)findViewById(R.id.textView22);
		textView32 = (EditText)findViewById(R.id.textView32);
		textView42 = (TextView)findViewById(R.id.textView42);
		tableRow3 = (TableRow) findViewById(R.id.tableRow3);
		srnoTextView3 = (TextView)findViewById(R.id.srno_textView3);
		textView23 = (TextView)findViewById(R.id.textView23);
		textView33 = (EditText)findViewById(R.id.textView33);
		textView43 = (TextView)findViewById(R.id.textView43);
		tableRow4 = (TableRow) findViewById(R.id.tableRow4);
		srnoTextView4 = (TextView)findViewById(R.id.srno_textView4);
		textView24 = (TextView)findViewById(R.id.textView24);
		textView34 = (EditText)findViewById(R.id.textView34);
		textView44 = (TextView)findViewById(R.id.textView44);
		tableRow5 = (TableRow) findViewById(R.id.tableRow5);
		srnoTextView5 = (TextView)findViewById(R.id.srno_textView5);
		textView25 = (TextView)findViewById(R.id.textView25);
		textView35 = (EditText)findViewById(R.id.textView35);
		textView45 = (TextView)findViewById(R.id.textView45);
		tableRow6 = (TableRow) findViewById(R.id.tableRow6);
		srnoTextView6 = (TextView)findViewById(R.id.srno_textView6);
		textView26 = (TextView)findViewById(R.id.textView26);
		textView36 = (EditText)findViewById(R.id.textView36);
		textView46 = (TextView)findViewById(R.id.textView46);
		tableRow7 = (TableRow) findViewById(R.id.tableRow7);
		srnoTextView7 = (TextView)findViewById(R.id.srno_textView7);
		textView27 = (TextView)findViewById(R.id.textView27);
		textView37 = (EditText)findViewById(R.id.textView37);
		textView47 = (TextView)findViewById(R.id.textView47);
		tableRow8 = (TableRow) findViewById(R.id.tableRow8);
		srnoTextView8 = (TextView)findViewById(R.id.srno_textView8);
		textView28 = (TextView)findViewById(R.id.textView28);
		textView38 = (EditText)findViewById(R.id.textView38);
		textView48 = (TextView)findViewById(R.id.textView48);
		button1 = (Button)findViewById(R.id.button1);
		//For Output
		tableRow01Output = (TableRow) findViewById(R.id.tableRow01_output);
		srnoTextView0Output = (TextView)findViewById(R.id.srno_textView0_output);
		textView02Output = (TextView)findViewById(R.id.textView02_output);
		textView03Output = (TextView)findViewById(R.id.textView03_output);
		textView04Output = (TextView)findViewById(R.id.textView04_output);
		
		tableRow9 = (TableRow) findViewById(R.id.tableRow9);
		srnoTextView9 = (TextView)findViewById(R.id.srno_textView9);
		textView29 = (TextView)findViewById(R.id.textView29);
		textView39 = (TextView)findViewById(R.id.textView39);
		textView49 = (TextView)findViewById(R.id.textView49);
		tableRow10 = (TableRow) findViewById(R.id.tableRow10);
		srnoTextView10 = (TextView)findViewById(R.id.srno_textView10);
		textView210 = (TextView)findViewById(R.id.textView210);
		textView310 = (TextView)findViewById(R.id.textView310);
		textView410 = (TextView)findViewById(R.id.textView410);
		tableRow11 = (TableRow) findViewById(R.id.tableRow11);
		srnoTextView11 = (TextView)findViewById(R.id.srno_textView11);
		textView211 = (TextView)findViewById(R.id.textView211);
		textView311 = (TextView)findViewById(R.id.textView311);
		textView411 = (TextView)findViewById(R.id.textView411);
		tableRow12 = (TableRow)findViewById(R.id.tableRow12);
		srnoTextView12 = (TextView)findViewById(R.id.srno_textView12);
		textView212 = (TextView)findViewById(R.id.textView212);
		textView312 = (TextView)findViewById(R.id.textView312);
		textView412 = (TextView)findViewById(R.id.textView412);
		button1.setOnClickListener(this);
		reset_button1 = (Button)findViewById(R.id.reset_button1);
		pdf_button1 = (Button)findViewById(R.id.pdf_button1);
		pdf_button1.setEnabled(false);
		reset_button1.setOnClickListener(this);
		pdf_button1.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View v) {
		if(v==button1)
		{
			try {
				// toggleSoftInput flips the keyboard's current visibility rather than only hiding
				// it; any failure here is printed and does not stop the calculation.
				InputMethodManager inputManager  = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.toggleSoftInput (InputMethodManager.SHOW_IMPLICIT,0);
			} catch (Exception e2) {
				e2.printStackTrace();
			}

			// Fields are checked top to bottom and only the first empty one is reported; a field
			// holding only spaces passes this check and then fails in parsing.
			if(textView3.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(),"Please enter inlet temp. of hot fluid value", Toast.LENGTH_LONG).show();
			}
			else if(textView32.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(),"Please enter outlet temp. of hot fluid value", Toast.LENGTH_LONG).show();
			}
			else if(textView33.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(),"Please enter inlet temp. of cold fluid value", Toast.LENGTH_LONG).show();
			}
			else if(textView34.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(),"Please enter outlet temp. of cold fluid value", Toast.LENGTH_LONG).show();
			}
			else if(textView35.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(),"Please enter mass flow rate of hot fluid value", Toast.LENGTH_LONG).show();
			}
			else if(textView36.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(),"Please enter mass flow rate of cold fluid value", Toast.LENGTH_LONG).show();
			}
			else if(textView37.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(),"Please enter specific heat of hot fluid value", Toast.LENGTH_LONG).show();
			}
			else if(textView38.getText().toString().equals("")){
				Toast.makeText(getApplicationContext(),"Please enter specific heat of cold fluid value", Toast.LENGTH_LONG).show();
			}
			else{
				try {
					// Unit lists are filled once per process, and their order must match
					// input_para and output_para because generatePDF pairs them by index.
					if(output_units.isEmpty()){
						output_units.add(getResources().getString(R.string.degreecel));
						output_units.add("kW");
						output_units.add("%");
					}
					if(input_units.isEmpty()){
						input_units.add(getResources().getString(R.string.degreecel));	
						input_units.add(getResources().getString(R.string.degreecel));
						input_units.add(getResources().getString(R.string.degreecel));
						input_units.add(getResources().getString(R.string.degreecel));
						input_units.add("kg/s"); 
						input_units.add("kg/s");
						input_units.add("kJ/(kg.K)");
						input_units.add("kJ/(kg.K)");
					}
					// input_values is captured as raw text before any parsing, so it is refilled
					// even when parsing then fails; export stays disabled in that case.
					if(!input_values.isEmpty()){
						input_values.clear();
					}
					input_values.add(textView3.getText().toString());
					input_values.add(textView32.getText().toString());
					input_values.add(textView33.getText().toString());
					input_values.add(textView34.getText().toString());
					input_values.add(textView35.getText().toString());
					input_values.add(textView36.getText().toString());
					input_values.add(textView37.getText().toString());
					input_values.add(textView38.getText().toString());
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				try
				{
					// Any unparsable field throws NumberFormatException here or below and jumps to
					// the catch, which blanks all results.
					double thl=Double.parseDouble(textView3.getText().toString()); 
					double thlo=Double.parseDouble(textView32.getText().toString()); 
					double tch=Double.parseDouble(textView33.getText().toString()); 
					double tcho=Double.parseDouble(textView34.getText().toString()); 
					double mh= Double.parseDouble(textView35.getText().toString());
					double sh=Double.parseDouble(textView37.getText().toString()); 

					// log mean temperature difference
					double td1=(thl-tch);
					// Temperature differences are taken at the inlet end (hot in minus cold in)
					// and at the outlet end (hot out minus cold out).
					double td2=(thlo-tcho);			      
					// Equal end differences would give 0/0, so that difference is used directly.
					// Example: hot 150 to 100 and cold 30 to 80 give td1 = 120, td2 = 20 and td =
					// 100 / ln 6 ≈ 55.81.
					double td=(td1==td2)?td1:(td1-td2)/Math.log(td1/td2);
					// Rounds to at most two decimals, using the device locale's decimal separator.
					String temp2 = new DecimalFormat("##.##").format(td);

					textView310.setText(temp2);

					double d1=thl-thlo;
					// Heat duty is the hot side's heat loss, mass flow times specific heat times
					// its temperature drop; with 2 kg/s, 4.2 kJ/(kg.K) and a 50 degree drop, q =
					// 420 kW.
					double q=(mh*sh*d1);
					// US symbols give a dot as decimal separator and the pattern has no grouping,
					// so the text can be parsed back just below.
					String temp4 = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(q);

					textView311.setText(temp4);

					// The displayed, rounded heat duty is re-read, so effectiveness uses the
					// two-decimal value rather than q itself.
					double heatDuty=Double.parseDouble(textView311.getText().toString()); 
					double mc=Double.parseDouble(textView36.getText().toString()); 
					double sc=Double.parseDouble(textView38.getText().toString()); 

					// Heat duty as a percentage of the cold side's capacity rate times the inlet
					// temperature difference; continuing the example with mc = 2.5 and sc = 4.18,
					// 420 / (10.45 × 120) × 100 ≈ 33.49.
					double effectiveness=heatDuty/(mc*sc*td1)*100;

					String temp3 = new DecimalFormat("##.##").format(effectiveness);
					textView312.setText(temp3);

					if(!output_values.isEmpty()){
						output_values.clear();
					}
					// Results are copied from the views, so the PDF shows exactly the displayed,
					// rounded strings.
					output_values.add(textView310.getText().toString());
					output_values.add(textView311.getText().toString());
					output_values.add(textView312.getText().toString());
					// Shows the button row and allows export only once all three results have been
					// set.
					linearLayout1_buttons.setVisibility(View.VISIBLE);
					pdf_button1.setEnabled(true);
				}
				catch (NumberFormatException e)
				{
					// Clears partial results, because a failure while reading the cold-side fields
					// happens after LMTD and heat duty were already displayed.
					e.printStackTrace();
					textView310.setText("");
					textView311.setText("");
					textView312.setText("");
					pdf_button1.setEnabled(false);
					Toast.makeText(getApplicationContext(), "Please enter valid numeric values", Toast.LENGTH_LONG).show();
				}

			}
		}
		else if(v==reset_button1)
		{
			// Clears all eight inputs and the three results and disables export; the static lists
			// keep their contents until the next calculation overwrites them.
			textView32.setText("");
			textView33.setText("");
			textView34.setText("");
			textView35.setText("");
			textView36.setText("");
			textView37.setText("");
			textView38.setText("");
			textView310.setText("");
			textView311.setText("");	
			textView312.setText("");	
			textView3.setText("");	
			pdf_button1.setEnabled(false);
		}
		else if(v==pdf_button1)
		{
			// Export needs storage in the mounted, writable state; any other state only shows a
			// message.
			if(!isExternalStorageAvailable() || isExternalStorageReadOnly()) 
			{
				Toast.makeText(getApplicationContext(), "Northwind Thermal : External Storage not available or you don't have permission to write", Toast.LENGTH_LONG).show();	
			}
			else
			{
				File sdCard = Environment.getExternalStorageDirectory(); 
				// Reports go in a fixed folder at the storage root, created with any missing
				// parents on first use.
				File dir = new File (sdCard.getAbsolutePath() + "/Northwind Thermal");  
				if(!dir.exists())
				{
					dir.mkdirs();     
				}
				// The file name includes the text returned by CommonMethods.currentDateTime.
				pdfFile = new File(dir,"Heat Exchanger "+CommonMethods.currentDateTime()+".pdf");
				// The company name is passed as personName and is drawn near the page bottom.
				generatePDF("Northwind Thermal Co.");
			}
		}	
	}
	/**
	 * The home (up) item closes this screen; other items get the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag=false;
		switch (item.getItemId()) 
		{
		case android.R.id.home: {  	
			finish();
			flag = true;
			break;
		}
		default:
			flag = super.onOptionsItemSelected(item);
			break;
		}

		return flag;
	}	
	/**
	 * True only in the mounted read-only state.
	 */
	private static boolean isExternalStorageReadOnly()
	{
		String extStorageState = Environment.getExternalStorageState();
		if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState))
		{
			return true;
		}
		return false;
	}

	/**
	 * True only when storage is mounted for reading and writing.
	 */
	private static boolean isExternalStorageAvailable() 
	{
		String extStorageState = Environment.getExternalStorageState();
		if(Environment.MEDIA_MOUNTED.equals(extStorageState))
		{
			return true;
		}
		return false;
	}
	/////////////////////////////////////////function for generating PDF...///////////////////////////////////////////////////
	private void generatePDF(String personName)
	{
		// iText's default page is A4, and every position below is in points measured from the
		// page's bottom-left corner.
		Document document = new Document();
		FileOutputStream pdfStream = null;
		try{
			PdfWriter docWriter= null;
			// The stream is held in a variable declared before the try so the catch can hand it to
			// discardPartialFile.
			pdfStream = new FileOutputStream(pdfFile);
			docWriter=PdfWriter.getInstance( document, pdfStream);
			document.open();
			PdfContentByte cb = docWriter.getDirectContent();
			// Must run before the first createHeadings call, which sets bfBold as the text font.
			initializeFonts();

			// The asset is decoded to a Bitmap and re-encoded as PNG bytes because
			// Image.getInstance takes raw image bytes, not an Android Bitmap; PNG is lossless, so
			// quality 100 has no effect.
			InputStream ims = getAssets().open("a.png");
			Bitmap bmp = BitmapFactory.decodeStream(ims);
			ims.close();
			ByteArrayOutputStream stream = new ByteArrayOutputStream();  
			bmp.compress(Bitmap.CompressFormat.PNG , 100, stream);  
			Image companyLogo = Image.getInstance(stream.toByteArray());
			// Puts the logo's bottom-left corner at (25, 700) and draws it at half size.
			companyLogo.setAbsolutePosition(25,700);
			companyLogo.scalePercent(50);
			document.add(companyLogo);	
			// Heading lines stack at x = 400, stepping down 15 points from y = 780, and the report
			// title sits at the left at y = 680.
			createHeadings(cb,400,780,"Northwind Thermal Co.");
			createHeadings(cb,400,765,"Unit 12, Example Business Park,");
			createHeadings(cb,400,750,"Sample Road");
			createHeadings(cb,400,735,"Example City - 000000");
			createHeadings(cb,400,720,"India");
			createHeadings(cb,400,705,"Date and Time :" + CommonMethods.currentDateTime());	
			createHeadings(cb,25,680,"Energy Performance Assessment of Heat Exchanger");

			// Relative widths 1.5 : 7 : 2 : 2 over the 500-point total give columns of 60, 280, 80
			// and 80 points.
			float[] columnWidths = new float[]{1.5f,7, 2,2};
			PdfPTable table = new PdfPTable(columnWidths);
			// table width
			table.setTotalWidth(500);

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
			// Marks the first row as the header row.
			table.setHeaderRows(1);

			// Row i pairs input_para[i] with input_values.get(i) and input_units.get(i); a list
			// shorter than eight throws IndexOutOfBoundsException, which the catch reports as a
			// PDF error.
			for(int i=0; i<input_para.length; i++) {
				table.addCell(String.valueOf(i+1));
				table.addCell(input_para[i]);
				table.addCell(input_values.get(i));
				table.addCell(input_units.get(i));
			}

			// Rows 0 to -1 means every row; the table's top-left goes at the left margin and y =
			// 650, and this absolute placement is why a total width was set.
			table.writeSelectedRows(0, -1, document.leftMargin(), 650, docWriter.getDirectContent());
			//2nd table

			PdfPTable table1 = new PdfPTable(columnWidths);
			// table width
			table1.setTotalWidth(500);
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

			// Same index pairing as the input table, over the three result rows.
			for(int i=0; i<output_para.length; i++) {
				table1.addCell(String.valueOf(i+1));
				table1.addCell(output_para[i]);
				table1.addCell(output_values.get(i));
				table1.addCell(output_units.get(i));
			}
			// The result table's top sits at y = 500, below the input table, which starts at 650.
			table1.writeSelectedRows(0, -1, document.leftMargin(), 500, docWriter.getDirectContent());			
			createHeadings(cb,450,135,personName);

			// Closing the document completes the PDF; the toast then shows the file's path.
			document.close();
			Toast.makeText(getApplicationContext(), "Northwind Thermal : Pdf Created save location :"+pdfFile, Toast.LENGTH_LONG).show();	
		}
		catch(Exception e)
		{
			Toast.makeText(getApplicationContext(), "Northwind Thermal : Error---in Pdf Created", Toast.LENGTH_LONG).show();
			e.printStackTrace();
			// Only a stream that was actually opened is passed, with the file, to
			// discardPartialFile.
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		}
	}
	/**
	 * Draws one line of 8-point bold text at an absolute point, trimmed of surrounding whitespace;
	 * beginText and endText must bracket the font, position and show calls.
	 */
	private void createHeadings(PdfContentByte cb, float x, float y, String text){				
		cb.beginText();	   
		cb.setFontAndSize(bfBold, 8);	   		
		cb.setTextMatrix(x, y);	   
		cb.showText(text.trim());	   
		cb.endText();
	}
	/**
	 * Loads the built-in Helvetica Bold with Windows-1252 encoding and without embedding; on
	 * failure the error is only printed and bfBold keeps whatever value it had before.
	 */
	private void initializeFonts() 
	{	  
		try 
		{		
			bfBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.CP1252, false);	 
		} 
		catch (DocumentException e) 
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
