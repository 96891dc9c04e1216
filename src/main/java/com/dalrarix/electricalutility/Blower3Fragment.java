/*
 * Shows a blower energy-saving calculator: five typed inputs produce the power saved, the annual
 * energy saved and the money saved, and the results can be exported as a PDF report. The calculate
 * handler in onClick checks and parses the fields, writes the three results into text views, and
 * fills four static lists with the values and units. generatePDF later reads those lists in the
 * same index order as input_para and output_para. The PDF button stays disabled until a
 * calculation succeeds, and reset or a parse failure disables it again, so export only runs after
 * a successful calculate.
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

public class Blower3Fragment extends Fragment implements View.OnClickListener
{
	/**
	 * Root of the inflated layout; findViews looks up every widget through it, so it must be set
	 * first.
	 */
	View view;
	/**
	 * Static, so these lists are shared by every instance and outlive the fragment; units are
	 * filled once, values are replaced on each successful calculate.
	 */
	public static ArrayList<String> output_units = new ArrayList<String>();
    public static ArrayList<String> output_values = new ArrayList<String>();
    
    /**
     * Entry i pairs with input_para[i]; generatePDF reads indexes 0 to 4 of both input lists.
     */
    public static ArrayList<String> input_units = new ArrayList<String>();
    public static ArrayList<String> input_values = new ArrayList<String>();
    
    
    
	private TextView srno1TextViewenergy;
	private TextView textView2energy;
	private TextView srnoTextViewenergy;
	private TableRow tableRow1energy;
	private TextView textView27energy;
	private TextView textView28last;
	private EditText textView3energy;
	private TextView textView4energy;
	private TableRow tableRow4energy;
	private TextView srnoTextView4energy;
	private TextView textView24energy;
	private EditText textView34energy;
	private TextView textView44energy;
	private TextView textView46last;

	private TableRow tableRow0Output1;
	private TextView srnoTextView0Output1;
	private TextView textView02Output1;
	private TextView textView03Output1;
	private TextView textView04Output1;
	private TableRow tableRow6last;
	private TextView srnoTextView6last;
	private TextView textView26last;
	private TextView textView36last;
	private TextView textView310last;
	private TextView textView29last;
	private TextView textView47last;
	
	private TextView srnoTextView6energy;
	private TextView textView26energy;
	private EditText textView36energy;
	private TextView textView46energy;    
	
	private TableRow tableRow8last;
	private TextView srnoTextView8last;
	private TextView textView411last;
	
	private EditText textView35energy;
	private EditText textView32energy;
	private TableRow tableRow0Low1;
	private TextView srnoTextView0Low1;
	private TextView textView02Low1;
	private TextView textView03Low1;
	private TextView textView04Low1;
	private TableRow tableRow2energy;
	private TextView textView22energy;
	private TextView textView42energy;
	private TableRow tableRow5energy;
	private TextView srnoTextView5energy;
	private TextView textView25energy;
	private TextView textView45energy;
	private TableRow tableRow6energy;
	private TextView textView37last;
	 
    // Screen - 3
    private LinearLayout linearLayout1energy;
    private LinearLayout linearLayout1_buttons;
    private Button button2;
    private TableRow tableRow7last;
    private TextView srnoTextView7last;
    private Button reset_button1;
    private Button pdf_button1;
    
    /**
     * Row labels for the PDF tables; their order must match the order in which onClick adds values
     * and units to the lists.
     */
    String[] input_para = {"Static of Blower","Existing Airflow of Blower","Reduced Static of Blower","Pump Annual Operating Hours","Cost of Electricity per Unit"};
    String[] output_para = {"Power Saved due to Reduced Airflow","Annually  Energy Unit Saved","Money Saved due to Reduced Airflow"};
    
    /**
     * Set by initializeFonts; createHeadings uses it, so fonts must be initialised before any
     * heading is drawn.
     */
    private BaseFont bfBold;
	 /**
	  * Set in onClick just before generatePDF; generatePDF writes to it and passes it on if
	  * writing fails.
	  */
	 private File pdfFile;

	
	/**
	 * Inflates the layout and wires the widgets; any exception is printed and whatever view was
	 * inflated is still returned.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		try
		{		
			view = inflater.inflate(R.layout.blower3_screen,container, false);
			// find views
			findViews();
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}		
		return view;
	}
	
	/**
	 * Binds each input row, output row and button to its field, then registers this fragment as
	 * the click listener for calculate, reset and PDF.
	 */
	private void findViews()
	{
		try
		{
			linearLayout1_buttons =(LinearLayout)view.findViewById(R.id.linearLayout1_buttons);
	// Static of Blower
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


	// Existing Airflow of Blower
		tableRow2energy = (TableRow)view.findViewById(R.id.tableRow2energy);
		srno1TextViewenergy = (TextView)view.findViewById(R.id.srno1_textViewenergy);
		textView22energy = (TextView)view.findViewById(R.id.textView22energy);
		textView32energy = (EditText)view.findViewById(R.id.textView32energy);
		textView42energy = (TextView)view.findViewById(R.id.textView42energy);

	// Reduced Static of Blower
		tableRow4energy = (TableRow)view.findViewById(R.id.tableRow4energy);
		srnoTextView4energy = (TextView)view.findViewById(R.id.srno_textView4energy);
		textView24energy = (TextView)view.findViewById(R.id.textView24energy);
		textView34energy = (EditText)view.findViewById(R.id.textView34energy);
		textView44energy = (TextView)view.findViewById(R.id.textView44energy);

	// Pump Annual Operating Hours
		tableRow5energy = (TableRow)view.findViewById(R.id.tableRow5energy);
		srnoTextView5energy = (TextView)view.findViewById(R.id.srno_textView5energy);
		textView25energy = (TextView)view.findViewById(R.id.textView25energy);
		textView35energy = (EditText)view.findViewById(R.id.textView35energy);
		textView45energy = (TextView)view.findViewById(R.id.textView45energy);

	// Cost of Electricity per Unit
		tableRow6energy = (TableRow)view.findViewById(R.id.tableRow6energy);
		srnoTextView6energy = (TextView)view.findViewById(R.id.srno_textView6energy);
		textView26energy = (TextView)view.findViewById(R.id.textView26energy);
		textView36energy = (EditText)view.findViewById(R.id.textView36energy);
		textView46energy = (TextView)view.findViewById(R.id.textView46energy);

		button2 = (Button)view.findViewById(R.id.button2);

	// Power Saving Due to Reduced Blower Airflow
		tableRow0Output1 = (TableRow)view.findViewById(R.id.tableRow0_output1);
		srnoTextView0Output1 = (TextView)view.findViewById(R.id.srno_textView0_output1);
		textView02Output1 = (TextView)view.findViewById(R.id.textView02_output1);
		textView03Output1 = (TextView)view.findViewById(R.id.textView03_output1);
		textView04Output1 = (TextView)view.findViewById(R.id.textView04_output1);

	// Power Saved due to Reduced Airflow
		tableRow6last = (TableRow)view.findViewById(R.id.tableRow6last);
		srnoTextView6last = (TextView)view.findViewById(R.id.srno_textView6last);
		textView26last = (TextView)view.findViewById(R.id.textView26last);
		textView36last = (TextView)view.findViewById(R.id.textView36last);
		textView46last = (TextView)view.findViewById(R.id.textView46last);

	// Annually  Energy Unit Saved
		tableRow7last = (TableRow)view.findViewById(R.id.tableRow7last);
		srnoTextView7last = (TextView)view.findViewById(R.id.srno_textView7last);
		textView28last = (TextView)view.findViewById(R.id.textView28last);
		textView37last = (TextView)view.findViewById(R.id.textView37last);
		textView47last = (TextView)view.findViewById(R.id.textView47last);

	// Money Saved due to Reduced Airflow
		tableRow8last = (TableRow)view.findViewById(R.id.tableRow8last);
		srnoTextView8last = (TextView)view.findViewById(R.id.srno_textView8last);
		textView29last = (TextView)view.findViewById(R.id.textView29last);
		textView310last = (TextView)view.findViewById(R.id.textView310last);
		textView411last = (TextView)view.findViewById(R.id.textView411last);
		
		reset_button1 =(Button)view.findViewById(R.id.reset_button1);
		pdf_button1 =(Button)view.findViewById(R.id.pdf_button1);
		// Export starts disabled because the value lists are only filled by a successful
		// calculate.
		pdf_button1.setEnabled(false);
		
		reset_button1.setOnClickListener(this);
		pdf_button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	@Override
	public void onClick(View v) 
	{
		// The calculate button: validate, store the inputs, compute, then store the outputs.
		if (v == button2) 
		{
			try
			{
				// toggleSoftInput flips the keyboard's current state rather than always hiding it;
				// a failure here is printed and does not stop the calculation.
				InputMethodManager imm = (InputMethodManager)getActivity().	getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
			}
			catch(Exception e2)
			{
				e2.printStackTrace();
			}
		
			// Fields are checked in screen order, and only the first empty one is reported per
			// click. Text such as a single space passes this check but fails parsing below.
			if(textView3energy.getText().toString().equals(""))
				{
					Toast.makeText(getActivity(), "Please enter Static of Blower value", Toast.LENGTH_LONG).show();
				}
			else if(textView32energy.getText().toString().equals(""))
			{
				Toast.makeText(getActivity(), "Please enter Existing Airflow of Blower value", Toast.LENGTH_LONG).show();
			}
			else if(textView34energy.getText().toString().equals(""))
			{
				Toast.makeText(getActivity(), "Please enter Reduced Airflow of Blower value", Toast.LENGTH_LONG).show();
			}
			else if(textView35energy.getText().toString().equals(""))
			{
				Toast.makeText(getActivity(), "Please enter Pump Annual Operating Hours value", Toast.LENGTH_LONG).show();
			}
			else if(textView36energy.getText().toString().equals(""))
			{
				Toast.makeText(getActivity(), "Please enter Cost of Electricity per Unit value", Toast.LENGTH_LONG).show();
			}
		
			else
			{
				try
				{
					// Units are added only while the static lists are empty, so they are written
					// once per process in the same order as the labels.
					if(output_units.isEmpty())
					{					
						output_units.add("kW");
						output_units.add("kWh/annum");
						output_units.add("Rs/annum");
					}			
					if(input_units.isEmpty())
					{				
						input_units.add("mm WC");						
						input_units.add("cfm");
						input_units.add("cfm");
						input_units.add("hrs/annum");
						input_units.add("Rs/kWh");
					}
					
					// Cleared before refilling so the list holds exactly these five values in
					// label order. Raw text is stored before parsing, so a value that fails to
					// parse still lands here.
					if(!input_values.isEmpty())
					{
						input_values.clear();
					}
					
					input_values.add(textView3energy.getText().toString());
					input_values.add(textView32energy.getText().toString());
					input_values.add(textView34energy.getText().toString());
					input_values.add(textView35energy.getText().toString());
					input_values.add(textView36energy.getText().toString());
				}
				catch(Exception e1)
				{
					e1.printStackTrace();
				}
					
				try
				{
					// Double.parseDouble trims surrounding whitespace; anything else non-numeric
					// throws NumberFormatException, which is handled below.
					double blowerStatic = Double.parseDouble(textView3energy.getText().toString());
					double existingAirflow = Double.parseDouble(textView32energy.getText().toString());
					double reducedAirflow = Double.parseDouble(textView34energy.getText().toString());
					double operatingHours = Double.parseDouble(textView35energy.getText().toString());
					double electricityCost = Double.parseDouble(textView36energy.getText().toString());

					double unitFactor = Math.pow(10,-3);
					double cubicFactor = Math.pow(3.28, 3);
					
					// Both terms share static and constants, so the result is static × (existing −
					// reduced) × 9.81 × 0.001 / (60 × 3.28³ × 1000) / 0.63. Example: static 100,
					// existing 10000, reduced 8000 gives 100 × 2000 × 9.81 / 2117253.12 ≈ 0.9267,
					// and divided by 0.63 ≈ 1.4709. A reduced value above the existing one gives a
					// negative saving, which is shown as it is.
					double powerSaved = (((1000 * existingAirflow * 9.81 * blowerStatic * unitFactor) / (60 * cubicFactor * 1000)) -
											((1000 * blowerStatic * 9.81 * reducedAirflow * unitFactor) /(60 * cubicFactor* 1000))) / 0.63;
					
					// "##.##" keeps at most two decimals, drops trailing zeros and has no
					// grouping, so 1.4709 shows as "1.47". Locale.US forces '.' as the separator
					// so the text can be parsed back on the next line.
					textView36last.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(powerSaved));
					
					// Parsing the displayed text means later results use the rounded figure: with
					// 8000 hours the energy is 1.47 × 8000 = 11760, not 1.4709 × 8000.
					double roundedPowerSaved = Double.parseDouble(textView36last.getText().toString());
					
					double energySaved = (roundedPowerSaved) * (operatingHours);
					
					textView37last.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(energySaved));
					
					double roundedEnergySaved = Double.parseDouble(textView37last.getText().toString());
					
					// Continuing the example, 11760 kWh at 5 per unit gives 58800.
					double moneySaved = (roundedEnergySaved) * (electricityCost);
					
					// Uses the device's default locale symbols; this value is only displayed and
					// stored as text, never parsed back.
					textView310last.setText(new DecimalFormat("##.##").format(moneySaved));
									
					// Replaced on every successful calculate, so the PDF always shows the latest
					// three results in output_para order.
					if(!output_values.isEmpty())
					{
						output_values.clear();
					}
					
					output_values.add(textView36last.getText().toString());
					output_values.add(textView37last.getText().toString());
					output_values.add(textView310last.getText().toString());
					
					// Reveals the reset and PDF buttons and allows export now that both value
					// lists are filled.
					linearLayout1_buttons.setVisibility(View.VISIBLE);
					pdf_button1.setEnabled(true);
					
				}
				catch(NumberFormatException e)
				{
					// Blank the results and disable export so a failed parse cannot be exported
					// with stale outputs.
					e.printStackTrace();
					textView36last.setText("");
					textView37last.setText("");
					textView310last.setText("");
					pdf_button1.setEnabled(false);
					Toast.makeText(getActivity(), "Please enter valid numeric values", Toast.LENGTH_LONG).show();
				}
			}		
		}
		
		else if(v==reset_button1)
		{
			// Clears all five inputs and the three results, and disables export until the next
			// successful calculate.
			textView32energy.setText("");
			textView34energy.setText("");
			textView35energy.setText("");
			textView36energy.setText("");
			
			textView36last.setText("");
			textView37last.setText("");
			textView310last.setText("");
			textView3energy.setText("");
			pdf_button1.setEnabled(false);
		}
		
else if(v==pdf_button1)
{
	
	  // Writes only when the storage state is MEDIA_MOUNTED and not mounted read-only; otherwise
	  // it shows a toast and creates nothing.
	  if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
	      File sdCard = Environment.getExternalStorageDirectory();
	     
	      // Reports go into one folder under the external storage root, created on first use.
	      File directory = new File(sdCard.getAbsolutePath() + "/Acme Power");
	         if (!directory.exists()) {
	           directory.mkdirs();
	         }
	       

	         // The string from CommonMethods.currentDateTime() is part of the name, so each export
	         // gets its own file instead of overwriting the last.
	         pdfFile = new File(directory,  "Blower_3 " + CommonMethods.currentDateTime() + ".pdf");
	         // The company name passed here is drawn as the closing text near the bottom right of
	         // the page.
	         generatePDF("Acme Power Co.");
	    	  
	         }
	         else
	         {
	       	  Toast.makeText(getActivity(), "Acme Power : External Storage not available or you don't have permission to write", Toast.LENGTH_LONG).show();
	         }	  
} 
	}
			
	@Override
	public void onStart() {
		super.onStart();
		 
	}
	
	/**
	 * The home/up item finishes the host activity; all other items go to the default handling,
	 * whose result is returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean bFlag=true;
      switch (item.getItemId()) 
      {      
      case android.R.id.home:
          getActivity().finish();
          break;
      default:
    	  bFlag=super.onOptionsItemSelected(item);
	   }
   return bFlag;
  }
	/**
	 * True only for the MEDIA_MOUNTED_READ_ONLY state.
	 */
	private static boolean isExternalStorageReadOnly() {
	    String extStorageState = Environment.getExternalStorageState();
	    return Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState);
	}

	/**
	 * True only when external storage is mounted with read and write access.
	 */
	private static boolean isExternalStorageAvailable() {
	    String extStorageState = Environment.getExternalStorageState();
	    return Environment.MEDIA_MOUNTED.equals(extStorageState);
	}  

	
	/**
	 * Builds a one-page report on iText's default A4 page, with coordinates measured from the
	 * bottom-left. It draws the logo, the header block, an input table, an output table and the
	 * closing name. It reads input_values, input_units, output_values and output_units by index,
	 * so a calculate must have filled them first. A short list makes get throw, which the catch
	 * reports as a failed export.
	 */
	private void generatePDF(String personName)
	{
		FileOutputStream pdfStream = null;
		try 
	      {
	          Document document = new Document();	          
	        
	          // The stream is opened before the writer so the catch block can tell whether a file
	          // was actually started.
	          pdfStream = new FileOutputStream(pdfFile);
	          PdfWriter docWriter = PdfWriter.getInstance(document, pdfStream);
	          // The document must be open before content is added or drawn through the direct
	          // content.
	          document.open();
	          PdfContentByte cb = docWriter.getDirectContent();
	          
	          // Must come before the createHeadings calls, which use bfBold.
	          initializeFonts();
	        // logo
	        InputStream inputStream = getActivity().getAssets().open("a.png"); 
     		// The asset is decoded to a Bitmap and re-encoded as lossless PNG bytes, because
     		// Image.getInstance takes raw image data.
     		Bitmap bmp = BitmapFactory.decodeStream(inputStream); 
     		inputStream.close();
     		ByteArrayOutputStream stream = new ByteArrayOutputStream();
     		bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
			Image logoImage = Image.getInstance(stream.toByteArray());
			// place the image to the upper left corner
			logoImage.setAbsolutePosition(25, 700);
			// scale the image to half its size
			logoImage.scalePercent(50);
			document.add(logoImage);
	        
	          
	          // Header lines step down 15 points each, from y 780 to 705, in a column starting at
	          // x 400 to the right of the logo.
	          createHeadings(cb,400,780,"Acme Power Co.");
	          createHeadings(cb,400,765,"12 Sample Street,");
	          createHeadings(cb,400,750,"Near Central Park,Sampleton");
	          createHeadings(cb,400,735,"Example City, State - 000000");          
	          createHeadings(cb,400,720,"India");	          
	          createHeadings(cb,400,705,"Date and Time :"+CommonMethods.currentDateTime());
		          
	          createHeadings(cb,25,680,"Energy Saving Due to Reduced Blower Air Flow");
	          
	          // creation of table.
	          float[] columnWidths = new float[]{1.5f, 7f, 2f, 2f}; 
	          // The weights 1.5:7:2:2 share the 500-point total width, giving columns of 60, 280,
	          // 80 and 80 points.
	          PdfPTable table = new PdfPTable(columnWidths);
	          table.setTotalWidth(500F);
              PdfPCell cell  = new PdfPCell(new Phrase("Sr. No."));
              cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
              table.addCell(cell);
              
              PdfPCell cell2 = new PdfPCell(new Phrase("Input Parameres"));
              cell2.setHorizontalAlignment(Element.ALIGN_LEFT);              
              table.addCell(cell2);
              
              PdfPCell cell4 = new PdfPCell(new Phrase("Value"));
              cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
              table.addCell(cell4);
              
              PdfPCell cell6 = new PdfPCell(new Phrase("Unit"));
              cell6.setHorizontalAlignment(Element.ALIGN_LEFT);
              table.addCell(cell6);
        
              
                  // Marks the first row as the header row of the table.
                  table.setHeaderRows(1); 
	          
	          // Adds one row per label: serial number from 1, label, entered text and unit, all
	          // matched by index.
	          for(int i =0;i<input_para.length;i++)
	          {         
			      table.addCell(String.valueOf(i+1));
			      table.addCell(input_para[i]);
			      table.addCell(input_values.get(i));
			      table.addCell(input_units.get(i));
	          }		        
	          
	          //here tableName : name of the table
	          //document.leftMargin() : xPos of the table
	          //y : yPos of the table
	          //docWriter.getDirectContent() : PdfContentByte to which the table should be written
	          table.writeSelectedRows(0, -1, document.leftMargin(), 650, docWriter.getDirectContent());
	          
	          
	          // The output table copies the input table's layout; it is drawn at y 500, so the
	          // input table above it has 150 points before the two overlap.
	          PdfPTable table1 = new PdfPTable(columnWidths);
	          table1.setTotalWidth(500F);
              PdfPCell cell11  = new PdfPCell(new Phrase("Sr. No."));
              cell11.setHorizontalAlignment(Element.ALIGN_RIGHT);
              table1.addCell(cell11);
              
              PdfPCell cell12 = new PdfPCell(new Phrase("Output Parameres"));
              cell12.setHorizontalAlignment(Element.ALIGN_LEFT);              
              table1.addCell(cell12);
              
              PdfPCell cell13 = new PdfPCell(new Phrase("Value"));
              cell13.setHorizontalAlignment(Element.ALIGN_LEFT);
              table1.addCell(cell13);
              
              PdfPCell cell14= new PdfPCell(new Phrase("Unit"));
              cell14.setHorizontalAlignment(Element.ALIGN_LEFT);
              table1.addCell(cell14);
              
              
                  table1.setHeaderRows(1); 
	          
	          for(int i =0;i<output_para.length;i++)
	          {         
			      table1.addCell(String.valueOf(i+1));
			      table1.addCell(output_para[i]);
			      table1.addCell(output_values.get(i));
			      table1.addCell(output_units.get(i));
	          }		        
	          
	          //here tableName : name of the table
	          //document.leftMargin() : xPos of the table
	          //y : yPos of the table
	          //docWriter.getDirectContent() : PdfContentByte to which the table should be written
	          table1.writeSelectedRows(0, -1, document.leftMargin(), 500, docWriter.getDirectContent());
	          
	          createHeadings(cb,450,135,personName);	         	          
	        // Closing the document finishes the PDF and writes it out; the toast shows the file
	        // path.
	        document.close();
	        Toast.makeText(getActivity(), "Acme Power : Pdf Created save location :"+pdfFile, Toast.LENGTH_LONG).show();
	      } 
	      catch (Exception e) 
	      {
	    	  Toast.makeText(getActivity(), "Acme Power : Error---in Pdf Created", Toast.LENGTH_LONG).show();
	          e.printStackTrace();
	    	  // pdfStream is null only when the failure came before the file stream was opened,
	    	  // and in that case no partial file exists to hand on.
	    	  if (pdfStream != null)
	    	  	CommonMethods.discardPartialFile(pdfStream, pdfFile);
	      }				
	}
	
	  /**
	   * Draws one line of text at absolute page coordinates in the 8-point bold font, with
	   * surrounding whitespace trimmed. beginText and endText must wrap each text operation.
	   */
	  private void createHeadings(PdfContentByte cb, float x, float y, String text)
	  {	      
		      cb.beginText();	    	  
		      cb.setFontAndSize(bfBold, 8);	      
		      cb.setTextMatrix(x,y);	      
		      cb.showText(text.trim());
		      cb.endText();	         
	  }
	
	  /**
	   * Uses iText's built-in Helvetica Bold with CP1252 encoding and no embedding. Failures are
	   * only printed, so bfBold keeps its previous value.
	   */
	  private void initializeFonts() 
	  {
		    try
		    {			    	
		        bfBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD,BaseFont.CP1252, false);		          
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
}
