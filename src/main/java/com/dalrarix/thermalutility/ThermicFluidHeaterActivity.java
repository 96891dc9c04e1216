/*
 * Android screen that takes seven thermic fluid heater readings, works out mass flow rate, heat
 * output, heat input and efficiency, shows them, and can export inputs and results as a PDF on
 * external storage. onCreate inflates the layout and findViews binds the widgets, registering this
 * activity as the click listener for the calculate, reset and PDF buttons. onClick branches on
 * which button was pressed. A successful calculation fills the static unit and value lists, which
 * generatePDF later reads by index next to the input_para and output_para label arrays. The PDF
 * button is enabled only after such a calculation succeeds.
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

public class ThermicFluidHeaterActivity extends Activity implements View.OnClickListener{

	/**
	 * Bold font used by createHeadings; it is set by initializeFonts and stays null if font
	 * creation fails.
	 */
	private BaseFont bfBold;
	/**
	 * Target file for the next export, chosen in onClick just before generatePDF runs.
	 */
	private File pdfFile;	

	/**
	 * Static, so these lists are shared by every instance of this activity and outlive it; index i
	 * lines up with output_para[i] (mass flow, heat output, heat input, efficiency).
	 */
	public static ArrayList<String> output_units = new ArrayList<String>();
	public static ArrayList<String> output_values = new ArrayList<String>();

	/**
	 * Index i lines up with input_para[i] and with the edit fields in the order textView3,
	 * textView32, textView34 to textView38.
	 */
	public static ArrayList<String> input_units = new ArrayList<String>();
	public static ArrayList<String> input_values = new ArrayList<String>();



	private TextView textView1;
	private LinearLayout linearLayout1;
	private TableRow tableRow0;
	private TextView textView02;
	private TextView textView03;
	private TextView textView04;
	private TableRow tableRow1;
	private TextView textView2;
	/**
	 * Editable field despite its name; it holds the flow rate of the thermic fluid, which is the
	 * first value checked and parsed.
	 */
	private EditText textView3;  
	private TextView textView4;
	private TableRow tableRow2;
	private TextView textView22;
	private EditText textView32;  
	private TextView textView42;
	private TableRow tableRow4;
	private TextView textView24;
	private EditText textView34;  
	private TextView textView44;
	private TableRow tableRow5;
	private TextView textView25;
	private EditText textView35;  
	private TextView textView45;
	private TableRow tableRow6;
	private TextView textView26;
	private EditText textView36;  
	private TextView textView46;
	private TableRow tableRow7;
	private TextView textView27;
	private EditText textView37;  
	private TextView textView47;
	private TableRow tableRow8;
	private TextView textView28;
	private EditText textView38;  
	private TextView textView48;
	
	private Button button1;

	private TableRow tableRow01Output;
	private TextView textView02Output;
	private TextView textView03Output;
	private TextView textView04Output;
	private TableRow tableRow9;
	private TextView textView29;
	/**
	 * Result fields from textView39 to textView312 are read-only text views that receive the
	 * formatted outputs.
	 */
	private TextView textView39;  
	private TextView textView49;
	private TableRow tableRow10;
	private TextView textView210;
	private TextView textView310;  
	private TextView textView410;
	private TableRow tableRow11;
	private TextView textView211;
	private TextView textView311;  
	private TextView textView411;
	private TableRow tableRow12;
	private TextView textView212;
	private TextView textView312;  
	private TextView textView412;

	private TextView srnoTextView0;
	private TextView srnoTextView;
	private TextView srno1TextView;
	private TextView srnoTextView0Output;
	private TextView srnoTextView4;
	private TextView srnoTextView5;
	private TextView srnoTextView6;
	private TextView srnoTextView7;
	private TextView srnoTextView8;
	private TextView srnoTextView9;
	private TextView srnoTextView10;
	private TextView srnoTextView11;
	private TextView srnoTextView12;

	private LinearLayout linearLayout1_buttons;
	private Button reset_button1;
	private Button pdf_button1;


	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// Any failure while inflating the layout or binding views is only printed, which leaves
		// the widget fields null.
		super.onCreate(savedInstanceState);
		try
		{
			setContentView(R.layout.thermic_fluid_heater_screen);
			findViews();

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}// End of onCreate

	/**
	 * Must run before any click arrives, since onClick compares the clicked view against these
	 * fields and reads their text.
	 */
	private void findViews() 
	{

		this.linearLayout1_buttons = (LinearLayout) findViewById(R.id.linearLayout1_buttons);
		this.textView1 = (TextView)findViewById( R.id.textView1);
		this.linearLayout1 = (LinearLayout)findViewById( R.id.linearLayout1);
		this.tableRow0 = (TableRow)findViewById( R.id.tableRow0);
		this.srnoTextView0 = (TextView)findViewById( R.id.srno_textView0);
		this.textView02 = (TextView)findViewById( R.id.textView02);
		this.textView03 = (TextView)findViewById( R.id.textView03);
		this.textView04 = (TextView)findViewById( R.id.textView04);
		this.tableRow1 = (TableRow)findViewById( R.id.tableRow1);
		this.srnoTextView = (TextView)findViewById( R.id.srno_textView);
		this.textView2 = (TextView)findViewById( R.id.textView2);
		textView3 = (EditText)findViewById( R.id.textView3);
		this.textView4 = (TextView)findViewById( R.id.textView4);
		this.tableRow2 = (TableRow)findViewById( R.id.tableRow2);
		this.srno1TextView = (TextView)findViewById( R.id.srno1_textView);
		this.textView22 = (TextView)findViewById( R.id.textView22);
		textView32 = (EditText)findViewById( R.id.textView32);
		this.textView42 = (TextView)findViewById( R.id.textView42);
		this.tableRow4 = (TableRow)findViewById( R.id.tableRow4);
		this.srnoTextView4 = (TextView)findViewById( R.id.srno_textView4);
		this.textView24 = (TextView)findViewById( R.id.textView24);
		textView34 = (EditText)findViewById( R.id.textView34);
		this.textView44 = (TextView)findViewById( R.id.textView44);
		this.tableRow5 = (TableRow)findViewById( R.id.tableRow5);
		this.srnoTextView5 = (TextView)findViewById( R.id.srno_textView5);
		this.textView25 = (TextView)findViewById( R.id.textView25);
		textView35 = (EditText)findViewById( R.id.textView35);
		this.textView45 = (TextView)findViewById( R.id.textView45);
		this.tableRow6 = (TableRow)findViewById( R.id.tableRow6);
		this.srnoTextView6 = (TextView)findViewById( R.id.srno_textView6);
		this.textView26 = (TextView)findViewById( R.id.textView26);
		textView36 = (EditText)findViewById( R.id.textView36);
		this.textView46 = (TextView)findViewById( R.id.textView46);
		this.tableRow7 = (TableRow)findViewById( R.id.tableRow7);
		this.srnoTextView7 = (TextView)findViewById( R.id.srno_textView7);
		this.textView27 = (TextView)findViewById( R.id.textView27);
		textView37 = (EditText)findViewById( R.id.textView37);
		this.textView47 = (TextView)findViewById( R.id.textView47);
		this.tableRow8 = (TableRow)findViewById( R.id.tableRow8);
		this.srnoTextView8 = (TextView)findViewById( R.id.srno_textView8);
		this.textView28 = (TextView)findViewById( R.id.textView28);
		textView38 = (EditText)findViewById( R.id.textView38);
		this.textView48 = (TextView)findViewById( R.id.textView48);
		this.button1 = (Button)findViewById( R.id.button1);
		this.tableRow01Output = (TableRow)findViewById( R.id.tableRow01_output);
		this.srnoTextView0Output = (TextView)findViewById( R.id.srno_textView0_output);
		this.textView02Output = (TextView)findViewById( R.id.textView02_output);
		this.textView03Output = (TextView)findViewById( R.id.textView03_output);
		this.textView04Output = (TextView)findViewById( R.id.textView04_output);
		this.tableRow9 = (TableRow)findViewById( R.id.tableRow9);
		this.srnoTextView9 = (TextView)findViewById( R.id.srno_textView9);
		this.textView29 = (TextView)findViewById( R.id.textView29);
		textView39 = (TextView)findViewById( R.id.textView39);
		this.textView49 = (TextView)findViewById( R.id.textView49);
		this.tableRow10 = (TableRow)findViewById( R.id.tableRow10);
		this.srnoTextView10 = (TextView)findViewById( R.id.srno_textView10);
		this.textView210 = (TextView)findViewById( R.id.textView210);
		textView310 = (TextView)findViewById( R.id.textView310);
		this.textView410 = (TextView)findViewById( R.id.textView410);
		this.tableRow11 = (TableRow)findViewById( R.id.tableRow11);
		this.srnoTextView11 = (TextView)findViewById( R.id.srno_textView11);
		this.textView211 = (TextView)findViewById( R.id.textView211);
		textView311 = (TextView)findViewById( R.id.textView311);
		this.textView411 = (TextView)findViewById( R.id.textView411);
		this.tableRow12 = (TableRow)findViewById( R.id.tableRow12);
		this.srnoTextView12 = (TextView)findViewById( R.id.srno_textView12);
		this.textView212 = (TextView)findViewById( R.id.textView212);
		textView312 = (TextView)findViewById( R.id.textView312);
		this.textView412 = (TextView)findViewById( R.id.textView412);
		button1.setOnClickListener(this);

		this.reset_button1 = (Button)findViewById( R.id.reset_button1);
		this.pdf_button1 = (Button)findViewById( R.id.pdf_button1);
		// Kept disabled until a calculation succeeds, so generatePDF is never reached with empty
		// value lists through this button.
		pdf_button1.setEnabled(false);

		reset_button1.setOnClickListener(this);
		pdf_button1.setOnClickListener(this);


	}//end of findViews

	@Override
	public void onClick(View v) 
	{
		if(v == button1)
		{
			try
			{
				// toggleSoftInput flips the keyboard's current visibility rather than always
				// hiding it.
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);  
			}
			catch(Exception e2)
			{
				e2.printStackTrace();
			}

			// Fields are checked in screen order, and only the first empty one is reported; text
			// made only of spaces passes this check and is rejected later by the parse.
			if(textView3.getText().toString().equals(""))
			{
				Toast.makeText(getApplicationContext(), "Please enter Flow Rate of Thermic Fluid value", Toast.LENGTH_LONG).show();
			}
			else if(textView32.getText().toString().equals(""))
			{
				Toast.makeText(getApplicationContext(), "Please enter Inlet Temp. of Thermic Fluid value", Toast.LENGTH_LONG).show();
			}
			else if(textView34.getText().toString().equals(""))
			{
				Toast.makeText(getApplicationContext(), "Please enter Outlet Temp. of Thermic Fluid value", Toast.LENGTH_LONG).show();
			}
			else if(textView35.getText().toString().equals(""))
			{
				Toast.makeText(getApplicationContext(), "Please enter Specific Heat of Thermic Fluid value", Toast.LENGTH_LONG).show();
			}
			else if(textView36.getText().toString().equals(""))
			{
				Toast.makeText(getApplicationContext(), "Please enter Density of Thermic Fluid value", Toast.LENGTH_LONG).show();
			}			
			else if(textView37.getText().toString().equals(""))
			{
				Toast.makeText(getApplicationContext(), "Please enter Quantity of Fuel Oil Consumed value", Toast.LENGTH_LONG).show();
			}	
			else if(textView38.getText().toString().equals(""))
			{
				Toast.makeText(getApplicationContext(), "Please enter GCV of Fuel Oil value", Toast.LENGTH_LONG).show();
			}
			else
			{
				try
				{
					// Units are added only while the static list is empty, so later clicks and
					// later instances of the activity reuse the same entries instead of appending
					// duplicates.
					if(output_units.isEmpty())
					{
						output_units.add("kg/s");
						output_units.add("kW");
						output_units.add("kW");
						output_units.add("%");
					}

					if(input_units.isEmpty())
					{
						input_units.add(getResources().getString(R.string.mcubeperhr));
						input_units.add(getResources().getString(R.string.degreecel));
						input_units.add(getResources().getString(R.string.degreecel));
						input_units.add("kJ/kg "+getResources().getString(R.string.degreecel));
						input_units.add(getResources().getString(R.string.kgmcube));
						input_units.add("kg/s");
						input_units.add("kJ/kg");
					}

					// Values are cleared and refilled on every calculation. Because this happens
					// before parsing, a rejected entry still ends up in input_values, although the
					// PDF button stays disabled.
					if(!(input_values.isEmpty()))
					{
						input_values.clear();
					}
					input_values.add(textView3.getText().toString());
					input_values.add(textView32.getText().toString());
					input_values.add(textView34.getText().toString());
					input_values.add(textView35.getText().toString());
					input_values.add(textView36.getText().toString());
					input_values.add(textView37.getText().toString());
					input_values.add(textView38.getText().toString());
				}
				catch(Exception e1)
				{
					e1.printStackTrace();
				}
				try
				{
					double fluidFlowRate,inletTemp,outletTemp,specificHeat,density,fuelConsumed,gcv;
					// Any non-numeric text throws NumberFormatException here, which skips all the
					// output updates and lands in the catch below.
					fluidFlowRate = Double.parseDouble(textView3.getText().toString());
					inletTemp = Double.parseDouble(textView32.getText().toString());
					outletTemp = Double.parseDouble(textView34.getText().toString());
					specificHeat = Double.parseDouble(textView35.getText().toString());
					density = Double.parseDouble(textView36.getText().toString());
					fuelConsumed = Double.parseDouble(textView37.getText().toString());
					gcv = Double.parseDouble(textView38.getText().toString());

					// m³/h times kg/m³ gives kg/h, and dividing by 3600 gives kg/s; for example,
					// 36 m³/h at 900 kg/m³ gives 36×900/3600 = 9 kg/s.
					double massFlowRate = ((fluidFlowRate*density)/(3600.0));
					// "##.##" keeps at most two decimals and drops trailing zeros but never cuts
					// integer digits, so 9.0 shows as "9" and 1234.567 as "1234.57".
					textView39.setText(new DecimalFormat("##.##").format(massFlowRate));

					// kg/s × kJ/kg°C × °C gives kJ/s, that is kW; for example, 9 × 2.5 × (280 −
					// 260) = 450 kW. An outlet colder than the inlet gives a negative output.
					double heatOutput = (massFlowRate*specificHeat*(outletTemp-inletTemp));
					textView310.setText(new DecimalFormat("##.##").format(heatOutput));

					// Fuel in kg/s times GCV in kJ/kg gives kW; for example, 0.0125 × 40000 = 500
					// kW.
					double heatInput = (fuelConsumed*gcv);
					textView311.setText(new DecimalFormat("##.##").format(heatInput));

					// With the figures above, 450 / 500 × 100 = 90 %. A heat input of zero gives
					// an infinite or NaN double rather than an exception, and that value is
					// formatted and shown.
					double efficiency = ((heatOutput/heatInput)*100.0);
					textView312.setText(new DecimalFormat("##.##").format(efficiency));


					if(!(output_values.isEmpty()))
					{
						output_values.clear();
					}

					// Values are copied from the displayed, already rounded text, so the PDF shows
					// exactly what the screen shows.
					output_values.add(textView39.getText().toString());
					output_values.add(textView310.getText().toString());
					output_values.add(textView311.getText().toString());
					output_values.add(textView312.getText().toString());

					// Shows the row that holds the reset and PDF buttons.
					linearLayout1_buttons.setVisibility(View.VISIBLE);
					pdf_button1.setEnabled(true);

				}

				catch(NumberFormatException e)
				{
					e.printStackTrace();
					// Only the screen is cleared here; output_values keeps the results of the
					// previous successful run.
					textView39.setText("");
					textView310.setText("");
					textView311.setText("");
					textView312.setText("");
					pdf_button1.setEnabled(false);
					Toast.makeText(getApplicationContext(), "Please enter valid numeric values", Toast.LENGTH_LONG).show();
				}

			}
		}		
		else if(v == this.reset_button1)
		{
			// Reset clears all seven inputs and four outputs and disables export, but it leaves
			// the static lists and the button row as they are.
			this.textView32.setText("");
			this.textView34.setText("");
			this.textView35.setText("");
			this.textView36.setText("");
			this.textView37.setText("");
			this.textView38.setText("");
			this.textView39.setText("");
			this.textView310.setText("");
			this.textView311.setText("");
			this.textView312.setText("");
			this.textView3.setText("");
			pdf_button1.setEnabled(false);
		}
		else if(v==this.pdf_button1)
		{
			// Export needs storage that is mounted and not read-only; otherwise only a toast is
			// shown.
			if (isExternalStorageAvailable() && !isExternalStorageReadOnly())
			{       
				// We can read and write the media

				File sdCard = Environment.getExternalStorageDirectory();
				// The folder sits directly under the external storage root and is created along
				// with any missing parents.
				File dir = new File(sdCard.getAbsolutePath() + "/Acme Heat");
				// have the object build the directory structure, if needed.
				if(!dir.exists())
				{
					dir.mkdirs();
				}
				// The file name embeds the string from CommonMethods.currentDateTime(), so exports
				// with differing values of that string go to separate files.
				this.pdfFile = new File(dir, "Thermic Fluid Heater "+CommonMethods.currentDateTime()+".pdf"); 

				generatePDF("Acme Heat Pvt. Ltd.");
			} 
			else
			{
				Toast.makeText(getApplicationContext(), "Acme Heat : External Storage not available or you don't have permission to write", Toast.LENGTH_LONG).show();
			}
		}




	}//end of onClick

	/**
	 * The home/up action closes this screen; every other item is passed to the default handling.
	 */
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean retVal;
		switch(item.getItemId())
		{
		case android.R.id.home:
			retVal = true;
			finish();
			break;
		default:
			retVal = super.onOptionsItemSelected(item);
			break;
		}
		return retVal;

	}//end of onOptionsItemSelected

	/**
	 * True only for the mounted-read-only state; any other state, including unmounted, counts as
	 * not read-only.
	 */
	private static boolean isExternalStorageReadOnly() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/**
	 * True only when storage is mounted for both reading and writing.
	 */
	private static boolean isExternalStorageAvailable() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a one-page PDF in pdfFile with a logo, header text, a title, an input table and an
	 * output table, then prints personName near the bottom. Everything is placed at absolute
	 * coordinates in points, measured from the bottom-left of the page.
	 */
	private void generatePDF(String personName) 
	{
		Document document = new Document();
		FileOutputStream pdfStream = null;


		try 
		{
			PdfWriter docWriter = null;

			// The stream is declared outside the try so that the catch can discard a partly
			// written file.
			pdfStream = new FileOutputStream(pdfFile);
			docWriter = PdfWriter.getInstance(document,pdfStream);

			document.open();
			PdfContentByte cb = docWriter.getDirectContent();
			// The font must exist before any createHeadings call, because those calls use bfBold.
			initializeFonts();


			//First page details

			//Add Image Logo
			InputStream ims = getAssets().open("a.png");
			// The asset is decoded to a Bitmap and then re-encoded as PNG bytes, because iText's
			// Image takes raw image bytes.
			Bitmap bmp = BitmapFactory.decodeStream(ims);
			ims.close();
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
			Image companyLogo = Image.getInstance(stream.toByteArray());
			// The logo's lower-left corner is placed 25 points from the left and 700 points up,
			// then shown at half size.
			companyLogo.setAbsolutePosition(25, 700);
			companyLogo.scalePercent(50);
			document.add(companyLogo);
			// Header lines sit at x = 400 and step down 15 points each, from 780 to 705.
			createHeadings(cb,400,780,"Acme Heat Pvt. Ltd.");
			createHeadings(cb,400,765,"Unit 1, Sample Street,");
			createHeadings(cb,400,750,"Near Example Park");
			createHeadings(cb,400,735,"Sample City - 000000");
			createHeadings(cb,400,720,"India");
			createHeadings(cb,400,705,"Date and Time :"+CommonMethods.currentDateTime() );

			//Heading

			createHeadings(cb,25,680,"Energy Performance Assessment of Thermic Fluid Heater");

			//Add Table
			float[] columnWidthsWpV = new float[] {1.5f, 7f, 2f, 2f};
			// Widths are relative and add up to 12.5 over a total of 500 points, so the parameter
			// column gets 500 × 7 / 12.5 = 280 points.
			PdfPTable tableWpV = new PdfPTable(columnWidthsWpV);
			tableWpV.setTotalWidth(500);
			PdfPCell cell = new PdfPCell(new Phrase("Sr. No."));
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);		  
			tableWpV.addCell(cell);
			cell = new PdfPCell(new Phrase("Input Parameres"));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);		  
			tableWpV.addCell(cell);



			cell = new PdfPCell(new Phrase("Value"));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);		  
			tableWpV.addCell(cell);

			cell = new PdfPCell(new Phrase("Unit"));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);		  
			tableWpV.addCell(cell);

			// Marks the first row as the header row of the table.
			tableWpV.setHeaderRows(1);

			// Expects input_values and input_units to hold at least seven entries, matched by
			// index to the labels; a shorter list throws IndexOutOfBoundsException, which the
			// catch below turns into the error toast.
			for(int i=0;i<input_para.length;i++)
			{		
				tableWpV.addCell(String.valueOf((i+1)));
				tableWpV.addCell((input_para[i]));
				tableWpV.addCell(input_values.get(i));
				tableWpV.addCell(input_units.get(i));
			}

			// Rows 0 to the end (-1) are drawn with their top at y = 650. The table is not added
			// to the document flow, so its position is fixed whatever its height.
			tableWpV.writeSelectedRows(0, -1, document.leftMargin(), 650, docWriter.getDirectContent());

			////////////////////////////////////////////Table B////////////////////////////////////

			//Add Table
			float[] columnWidthsTB = new float[] {1.5f, 7f, 2f, 2f};
			PdfPTable tableTB = new PdfPTable(columnWidthsTB);
			tableTB.setTotalWidth(500);
			PdfPCell cell1 = new PdfPCell(new Phrase("Sr. No."));
			cell1.setHorizontalAlignment(Element.ALIGN_RIGHT);		  
			tableTB.addCell(cell1);
			cell1 = new PdfPCell(new Phrase("Output Parameres"));
			cell1.setHorizontalAlignment(Element.ALIGN_LEFT);		  
			tableTB.addCell(cell1);



			cell1 = new PdfPCell(new Phrase("Value"));
			cell1.setHorizontalAlignment(Element.ALIGN_LEFT);		  
			tableTB.addCell(cell1);

			cell1 = new PdfPCell(new Phrase("Unit"));
			cell1.setHorizontalAlignment(Element.ALIGN_LEFT);		  
			tableTB.addCell(cell1);

			tableTB.setHeaderRows(1);

			for(int i=0;i<output_para.length;i++)
			{	
				tableTB.addCell(String.valueOf((i+1)));
				tableTB.addCell((output_para[i]));

				tableTB.addCell(output_values.get(i));
				tableTB.addCell(output_units.get(i));
			}

			// The output table is drawn with its top at y = 500, using the same fixed placement as
			// the input table.
			tableTB.writeSelectedRows(0, -1, document.leftMargin(), 500, docWriter.getDirectContent());

			createHeadings(cb,450,135,personName);

			// Closing the document finishes writing the PDF to the stream.
			document.close();

			Toast.makeText(getApplicationContext(), "Acme Heat : Pdf Created save location :"+pdfFile, Toast.LENGTH_LONG).show();

		} 
		catch (Exception e) 
		{
			// Any failure, including a missing asset or an I/O error, ends here; a partly written
			// file is handed to CommonMethods.discardPartialFile only when the stream was opened.
			Toast.makeText(getApplicationContext(), "Acme Heat : Error---in Pdf Created", Toast.LENGTH_LONG).show();
			e.printStackTrace();
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		}

	} 
	/**
	 * Writes one line of 8-point bold text with its baseline starting at (x, y). Leading and
	 * trailing spaces are trimmed, and each call opens and closes its own text block.
	 */
	private void createHeadings(PdfContentByte cb, float x, float y, String text)
	{
		cb.beginText();
		cb.setFontAndSize(bfBold, 8);
		cb.setTextMatrix(x,y);
		cb.showText(text.trim());
		cb.endText();
	}
	private void initializeFonts()
	{
		try 
		{  
			// Standard Helvetica Bold with the CP1252 encoding, not embedded in the file.
			bfBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.CP1252, false);

		} 
		catch (DocumentException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Row labels for the input table; their order must match input_values and input_units.
	 */
	String[] input_para= {"Flow Rate of Thermic Fluid ","Inlet Temp. of Thermic Fluid","Outlet Temp. of Thermic Fluid","Specific Heat of Thermic Fluid","Density of Thermic Fluid","Quantity of Fuel Oil Consumed","GCV of Fuel Oil"};

	/**
	 * Row labels for the output table; their order must match output_values and output_units.
	 */
	String[] output_para= {"Mass Flow Rate of Thermic Fluid","Heat Output (Thermic Fluid)","Heat Input","Thermic Fluid Heater Efficiency"};


}
