/*
 * Runs a calculator screen for the "Energy Performance Assessment of Steam Heated VAM" and exports
 * its results as a PDF. The calculate button first checks the six input fields in order. It then
 * copies their text and units into static lists, computes two results, shows them rounded and
 * copies those strings into the output lists. The PDF button stays disabled until a calculation
 * succeeds, so generatePDF only reads lists filled by that run. The PDF method draws a logo,
 * header lines and two tables built from those lists onto external storage. The xor and test
 * helpers stand apart from this flow.
 */
package com.dalrarix.thermalutility;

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
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Acts as its own click listener, so onClick tells the three buttons apart by comparing the
 * clicked view with each stored reference.
 */
public class VAM2Fragment extends Fragment implements View.OnClickListener {

	private Button button2,reset_button1,pdf_button1;
	private TextView srnoTextView0Low1,textView04Low1,textView03Low1,textView02Low1,srno1TextViewenergy,
	textView22energy,textView42energy,srnoTextView4energy,textView24energy,textView44energy,
	srnoTextView5energy,textView25energy,textView45energy,srnoTextView6energy,textView26energy,textView46energy,
 srnoTextView7energy,textView28energy,textView47energy,srnoTextViewenergy,textView27energy,textView4energy,textView2energy,srnoTextView0Output1,
 textView04Output1,textView03Output1,textView02Output1,srnoTextView6last,textView26last,textView46last,srnoTextView7last,textView28last,textView47last,textView37last,textView36last;
	private EditText textView3energy,textView32energy,textView34energy,textView35energy,textView36energy,textView37energy;
	private LinearLayout linearLayout1_buttons,linearLayout1energy;
	private TableRow tableRow0Low1,tableRow1energy,tableRow2energy,tableRow4energy,tableRow5energy,tableRow6energy,tableRow7energy,tableRow0Output1,tableRow6last,tableRow7last;
	/**
	 * Root view inflated in onCreateView; findViews looks up every child through it, so it must be
	 * set first.
	 */
	View view;
	/**
	 * Set by the PDF branch of onClick just before generatePDF is called, which opens a stream on
	 * it and passes it on failure.
	 */
	private File pdfFile;
	/**
	 * Filled by initializeFonts, and createHeadings uses it, so fonts must be initialized before
	 * any heading is drawn in a document.
	 */
	private BaseFont bfBold;
	/**
	 * The four lists are static, so they are shared by every instance of this fragment and outlive
	 * it; index i in each matches label i in input_para or output_para.
	 */
	public static ArrayList<String> output_units = new ArrayList<String>();
	public static ArrayList<String> output_values=new ArrayList<String>();
	public static ArrayList<String> input_units = new ArrayList<String>();
	public static ArrayList<String> input_values=new ArrayList<String>();
	/**
	 * Six row labels for the PDF input table; generatePDF loops over this length, so input_values
	 * and input_units must hold at least six entries in the same order.
	 */
	String input_para[] = {"Chilled Water Flowrate",  "Chilled Water  Evaporator Inlet Temperature", 
			"Chilled Water Evaporator Outlet Temperature", "Enthalpy of Steam at Operating Pressure",
			"Enthalpy of Steam at Condensate ", "Steam Consumption Rate"};
	/**
	 * Two row labels for the PDF output table, paired by index with output_values and
	 * output_units.
	 */
	String output_para[]={"Cooling Capacity", "COP of VAM at Evaporator Side"};

		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
     // Inflated without attaching, because the fragment manager adds the returned view to the
     // container itself.
     view = inflater.inflate(R.layout.vam_screen2, container,false);
	findViews();
	return view;
    }
	
	private void findViews() {
		linearLayout1_buttons=(LinearLayout)view.findViewById(R.id.linearLayout1_buttons);
		
		textView2energy=(TextView)view.findViewById(R.id.textView2energy);
		linearLayout1energy=(LinearLayout)view.findViewById(R.id.linearLayout1energy);
	
		tableRow0Low1=(TableRow)view.findViewById(R.id.tableRow0_low1);
		srnoTextView0Low1=(TextView)view.findViewById(R.id.srno_textView0_low1);
		textView02Low1=(TextView)view.findViewById(R.id.textView02_low1);
		textView03Low1=(TextView)view.findViewById(R.id.textView03_low1);
		textView04Low1=(TextView)view.findViewById(R.id.textView04_low1);
	
		
		tableRow1energy=(TableRow)view.findViewById(R.id.tableRow1energy);
		srnoTextViewenergy=(TextView)view.findViewById(R.id.srno_textViewenergy);
		textView27energy=(TextView)view.findViewById(R.id.textView27energy);
		textView3energy=(EditText)view.findViewById(R.id.textView3energy);
		textView4energy=(TextView)view.findViewById(R.id.textView4energy);
		
		tableRow2energy=(TableRow)view.findViewById(R.id.tableRow2energy);
		srno1TextViewenergy=(TextView)view.findViewById(R.id.srno1_textViewenergy);
		textView22energy=(TextView)view.findViewById(R.id.textView22energy);
		textView32energy=(EditText)view.findViewById(R.id.textView32energy);
		textView42energy=(TextView)view.findViewById(R.id.textView42energy);
		
		tableRow4energy=(TableRow)view.findViewById(R.id.tableRow4energy);
		srnoTextView4energy=(TextView)view.findViewById(R.id.srno_textView4energy);
		textView24energy=(TextView)view.findViewById(R.id.textView24energy);
		textView34energy=(EditText)view.findViewById(R.id.textView34energy);
		textView44energy=(TextView)view.findViewById(R.id.textView44energy);
		
		
		tableRow5energy=(TableRow)view.findViewById(R.id.tableRow5energy);
		srnoTextView5energy=(TextView)view.findViewById(R.id.srno_textView5energy);
		textView25energy=(TextView)view.findViewById(R.id.textView25energy);
		textView35energy=(EditText)view.findViewById(R.id.textView35energy);
		textView45energy=(TextView)view.findViewById(R.id.textView45energy);
	
		
		tableRow6energy=(TableRow)view.findViewById(R.id.tableRow6energy);
		srnoTextView6energy=(TextView)view.findViewById(R.id.srno_textView6energy);
		textView26energy=(TextView)view.findViewById(R.id.textView26energy);
		textView36energy=(EditText)view.findViewById(R.id.textView36energy);
		textView46energy=(TextView)view.findViewById(R.id.textView46energy);
		
		tableRow7energy=(TableRow)view.findViewById(R.id.tableRow7energy);
		srnoTextView7energy=(TextView)view.findViewById(R.id.srno_textView7energy);
		textView28energy=(TextView)view.findViewById(R.id.textView28energy);
		textView37energy=(EditText)view.findViewById(R.id.textView37energy);
		textView47energy=(TextView)view.findViewById(R.id.textView47energy);
	
		button2=(Button)view.findViewById(R.id.button2);
		
		
		tableRow0Output1=(TableRow)view.findViewById(R.id.tableRow0_output1);
		srnoTextView0Output1=(TextView)view.findViewById(R.id.srno_textView0_output1);
		textView02Output1=(TextView)view.findViewById(R.id.textView02_output1);
		textView03Output1=(TextView)view.findViewById(R.id.textView03_output1);
		textView04Output1=(TextView)view.findViewById(R.id.textView04_output1);
		
		
		tableRow6last=(TableRow)view.findViewById(R.id.tableRow6last);
		srnoTextView6last=(TextView)view.findViewById(R.id.srno_textView6last);
		textView26last=(TextView)view.findViewById(R.id.textView26last);
		textView36last=(TextView)view.findViewById(R.id.textView36last);
		textView46last=(TextView)view.findViewById(R.id.textView46last);
		
		tableRow7last=(TableRow)view.findViewById(R.id.tableRow7last);
		srnoTextView7last=(TextView)view.findViewById(R.id.srno_textView7last);
		textView28last=(TextView)view.findViewById(R.id.textView28last);
		textView37last=(TextView)view.findViewById(R.id.textView37last);
		textView47last=(TextView)view.findViewById(R.id.textView47last);
		
		button2.setOnClickListener(this);
		
		reset_button1=(Button)view.findViewById(R.id.reset_button1);
		pdf_button1=(Button)view.findViewById(R.id.pdf_button1);
		// Export starts disabled and is enabled only by a successful calculation, so the static
		// result lists are filled before generatePDF reads them.
		pdf_button1.setEnabled(false);
		reset_button1.setOnClickListener(this);
		pdf_button1.setOnClickListener(this);
          
	}
@Override
public void onClick(View v) 
{
	if(v==button2)
	{
		
		try{
	    // Any failure while toggling the keyboard only prints a stack trace, so validation and
	    // calculation still go ahead.
	    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	// Fields are checked in screen order and only the first empty one is reported; text of spaces
	// is not empty here and instead fails at parsing.
	if (textView3energy.getText().toString().equals("") == true) 
	{
		Toast.makeText(getActivity(), "Please enter Chilled Water Flowrate value",
				Toast.LENGTH_LONG).show();
	}
	else if (textView32energy.getText().toString().equals("") == true) 
	{
		Toast.makeText(getActivity(), "Please enter Chilled Water  Evaporator Inlet Temperature value",
				Toast.LENGTH_LONG).show();
	}
	else if (textView34energy.getText().toString().equals("") == true) 
	{
		Toast.makeText(getActivity(), "Please enter Chilled Water Evaporator Outlet Temperature value",
				Toast.LENGTH_LONG).show();
	}
	else if (textView35energy.getText().toString().equals("") == true) 
	{
		Toast.makeText(getActivity(), "Please enter Enthalpy of Steam at Operating Pressure value",
				Toast.LENGTH_LONG).show();
	}
	
	else if (textView36energy.getText().toString().equals("") == true) 
	{
		Toast.makeText(getActivity(), "Please enter Enthalpy of Steam at Condensate  value",
				Toast.LENGTH_LONG).show();
	}
	else if (textView37energy.getText().toString().equals("") == true) 
	{
		Toast.makeText(getActivity(), "Please enter Steam Consumption Rate value",
				Toast.LENGTH_LONG).show();
	}
	else {
		try{
			
			// Units are added only when the lists are empty, so with static lists they are filled
			// once per process and reused on later runs.
			if (output_units.isEmpty()) {
				output_units.add("TR");
				output_units.add("-");
				
			}
			if (input_units.isEmpty()) {
				
				input_units.add(getResources().getString(R.string.mcubeperhr));
				input_units.add(getResources().getString(R.string.degreecel));
				input_units.add(getResources().getString(R.string.degreecel));
				input_units.add("kJ/kg");
				input_units.add("kJ/kg");
				input_units.add("Kg/hr");
				
			}
			// Values are cleared and refilled on every run so the list holds exactly the six
			// current entries; they are stored as raw text before parsing, even if parsing later
			// fails.
			if (!input_values.isEmpty()) {
				
				input_values.clear();
			}
			input_values.add(textView3energy.getText().toString());
			input_values.add(textView32energy.getText().toString());
			input_values.add(textView34energy.getText().toString());
			input_values.add(textView35energy.getText().toString());
			input_values.add(textView36energy.getText().toString());
			input_values.add(textView37energy.getText().toString());
			
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		try {
		// Any non-numeric field throws NumberFormatException here, which jumps to the catch below
		// before any result is shown.
		double chillerwater_flowrate = Double.parseDouble(textView3energy.getText().toString());
		double chillerwater_evaporator_inlet_temperature = Double.parseDouble(textView32energy.getText().toString());
		double chillerwater_evaporator_outlet_temperature = Double.parseDouble(textView34energy.getText().toString());
		double enthalpy_of_steam_at_operating_pressure = Double.parseDouble(textView35energy.getText().toString());
		double enthalpy_of_steam_at_condensate = Double.parseDouble(textView36energy.getText().toString());
		double steam_consumption_rate = Double.parseDouble(textView37energy.getText().toString());
		
      // Multiplies flow by the temperature drop with fixed factors; e.g. flow 10, inlet 12, outlet
      // 7 gives 4.187*10*5*1000 = 209350, and 209350/12672 ≈ 16.52, reported in TR.
      double cooling_capacity=(4.187*chillerwater_flowrate*(chillerwater_evaporator_inlet_temperature-chillerwater_evaporator_outlet_temperature)*1000)/12672;
       // "##.##" keeps at most two decimals, drops trailing zeros and still prints every integer
       // digit, so 16.5207 shows as "16.52" and 5.0 as "5".
       textView36last.setText(new DecimalFormat("##.##").format(cooling_capacity));
       // Uses the same heat figure divided by enthalpy drop times steam rate, as a percentage;
       // e.g. 209350 / ((2770-420)*100) * 100 ≈ 89.09. A zero denominator yields an infinite or
       // NaN double, not an exception, so the catch does not run for it.
       double cop_of_vam_at_evaporator_side= ((4.187*chillerwater_flowrate*(chillerwater_evaporator_inlet_temperature-chillerwater_evaporator_outlet_temperature)*1000)/((enthalpy_of_steam_at_operating_pressure-enthalpy_of_steam_at_condensate)*steam_consumption_rate)*100);
       textView37last.setText(new DecimalFormat("##.##").format(cop_of_vam_at_evaporator_side));
       if (!output_values.isEmpty()) {
   		output_values.clear();
   	}
       // Outputs are copied from the formatted text, so the PDF shows the same rounded strings as
       // the screen.
       output_values.add(textView36last.getText().toString());
       output_values.add(textView37last.getText().toString());
       linearLayout1_buttons.setVisibility(View.VISIBLE);
  	   pdf_button1.setEnabled(true);
		} catch (NumberFormatException n) {
			n.printStackTrace();
			textView36last.setText("");
			textView37last.setText("");
			pdf_button1.setEnabled(false);
			Toast.makeText(getActivity(),
					"Please enter valid numeric values", Toast.LENGTH_LONG).show();
		}
	 
	}
	}
	 else if (v == reset_button1)
		{
		   textView32energy.setText("");
		   textView34energy.setText("");
		   textView35energy.setText("");
		   textView36energy.setText("");
		   textView37energy.setText("");
		   textView36last.setText("");
		   textView37last.setText("");
		   textView3energy.setText("");
		   pdf_button1.setEnabled(false);
		}
	 else if(v==pdf_button1)
	 {
		 // Writing needs a mounted state that is not read-only; otherwise only a toast is shown
		 // and no file is created.
		 if (isExternalStorageAvailable()
					&& !isExternalStorageReadOnly()) {
				File file = Environment.getExternalStorageDirectory();
				File dir = new File(file.getAbsolutePath()
						+ "/Acme Thermal");
				if (!dir.exists()) {
					// The mkdirs result is not checked; if the folder cannot be made, opening the
					// file stream in generatePDF throws and is handled there.
					dir.mkdirs();
				}
				pdfFile = new File(dir, "VAM_2 "
						+ CommonMethods.currentDateTime() + ".pdf");
				// The string passed becomes the footer text drawn near the bottom of the page.
				generatePDF("Acme Thermal Co.");
			} else {
				Toast.makeText(
						getActivity(),
						"Acme Thermal : External Storage not available or you don't have permission to write",
						Toast.LENGTH_LONG)
						.show();
			}
	 }
}

@Override
public void onStart() 
{
	super.onStart();
}
/**
 * The home (up) item closes the host activity and reports the event as handled; every other item
 * goes to the default handling.
 */
@Override
public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = false;
    switch (item.getItemId()) {
        case android.R.id.home:
        	getActivity().finish();
        	result=true;
            break;
        default:
            result = super.onOptionsItemSelected(item);
            break;
    }

    return result;
}

/**
 * True only for the mounted read-only state; any other state, including unmounted, returns false.
 */
private static boolean isExternalStorageReadOnly() {
	String extStorageState = Environment.getExternalStorageState();
	if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
		return true;
	}
	return false;
}

/**
 * True only when storage is mounted read-write.
 */
private static boolean isExternalStorageAvailable() {
	String extStorageState = Environment.getExternalStorageState();
	if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
		return true;
	}
	return false;
}

/**
 * All drawing uses absolute page coordinates in points from the bottom-left corner, so the layout
 * is fixed rather than flowing. Any exception, such as a missing asset or short list, ends in the
 * catch block.
 */
private void generatePDF(String personName) {
	Document document = new Document();
	FileOutputStream pdfStream = null;
	try {
		pdfStream = new FileOutputStream(pdfFile);
		PdfWriter docWriter = PdfWriter.getInstance(document,
				pdfStream);

		// The document must be open before the direct content is fetched and drawn on.
		document.open();
		PdfContentByte cb = docWriter.getDirectContent();
		initializeFonts();
		// The asset is decoded to a Bitmap and re-encoded as PNG bytes because Image.getInstance
		// is given a byte array; a failed decode leaves bmp null and the compress call throws into
		// the catch.
		InputStream ims = getActivity().getAssets().open("a.png");
		Bitmap bmp = BitmapFactory.decodeStream(ims);
		ims.close();
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
		Image companyLogo = Image.getInstance(stream.toByteArray());
		// Places the image's lower-left corner at (25, 700) and halves its size.
		companyLogo.setAbsolutePosition(25, 700);
		companyLogo.scalePercent(50);
		document.add(companyLogo);
		// Header lines sit at x 400, stepping down 15 points from 780 to 705, with the title at
		// the left margin below them.
		createHeadings(cb, 400, 780, "Acme Thermal Co.");
		createHeadings(cb, 400, 765, "12 Sample Street,");
		createHeadings(cb, 400, 750, "Sample District");
		createHeadings(cb, 400, 735, "Sample City - 000000");
		createHeadings(cb, 400, 720, "India");
		createHeadings(cb, 400, 705, "Date and Time :"+ CommonMethods.currentDateTime());
		createHeadings(cb, 25, 680, "Energy Performance Assessment of Steam Heated VAM");
	
		
		// Four relative column widths, scaled to the 500-point total width; every row therefore
		// needs exactly four cells.
		float[] columnWidths = new float[] { 1.5f, 7f,2f, 2f};
        PdfPTable table = new PdfPTable(columnWidths);
        table.setTotalWidth(500f);
        PdfPCell cell = new PdfPCell(new Phrase("Sr. No."));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        table.addCell(cell);
        PdfPCell cell2= new PdfPCell(new Phrase("Input Parameres"));
        cell2.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.addCell(cell2);
        
        PdfPCell cell4 = new PdfPCell(new Phrase("Value"));
        cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.addCell(cell4);
        PdfPCell cell6 = new PdfPCell(new Phrase("Unit"));
        cell6.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.addCell(cell6);
        // Marks the first row as the header row.
        table.setHeaderRows(1);
        for(int i = 0; i < input_para.length; i++) {
            table.addCell(String.valueOf(i+1));
            table.addCell(input_para[i]);
            table.addCell(input_values.get(i));
            table.addCell(input_units.get(i));
        }
        
        // Rows 0 to -1 means all rows; the table's top edge is placed at y 650 from the left
        // margin, which needs the total width set above.
        table.writeSelectedRows(0, -1, document.leftMargin(), 650, docWriter.getDirectContent());
        
        /*********Table for Output Parameters*********/
        
        PdfPTable table1 = new PdfPTable(columnWidths);
        table1.setTotalWidth(500f);
        PdfPCell cell11 = new PdfPCell(new Phrase("Sr. No."));
        cell11.setHorizontalAlignment(Element.ALIGN_RIGHT);
        table1.addCell(cell11);
        PdfPCell cell12= new PdfPCell(new Phrase("Output Parameres"));
        cell12.setHorizontalAlignment(Element.ALIGN_LEFT);
        table1.addCell(cell12);
        
        
        PdfPCell cell13 = new PdfPCell(new Phrase("Value"));
        cell13.setHorizontalAlignment(Element.ALIGN_LEFT);
        table1.addCell(cell13);
        PdfPCell cell14 = new PdfPCell(new Phrase("Unit"));
        cell14.setHorizontalAlignment(Element.ALIGN_LEFT);
        table1.addCell(cell14);
        table1.setHeaderRows(1);
       
        for(int i = 0; i < output_para.length; i++) {
            table1.addCell(String.valueOf(i+1));
            table1.addCell(output_para[i]);
            table1.addCell(output_values.get(i));
            table1.addCell(output_units.get(i));
        }
        
        // Output table top is at y 500, below the input table.
        table1.writeSelectedRows(0, -1, document.leftMargin(), 500, docWriter.getDirectContent());
		
		createHeadings(cb, 450, 135, personName);
		// Closing the document finishes the PDF so the file is complete before the success toast
		// is shown.
		document.close();
		Toast.makeText(getActivity(),
				"Acme Thermal : Pdf Created save location :"+pdfFile,
				Toast.LENGTH_LONG).show();
	} catch (Exception e) {
		Toast.makeText(getActivity(),
				"Acme Thermal : Error---in Pdf Created",
				Toast.LENGTH_LONG).show();
		e.printStackTrace();
		// The partial file is handed to CommonMethods.discardPartialFile only when the stream was
		// opened; if opening failed, there is nothing to discard.
		if (pdfStream != null)
			CommonMethods.discardPartialFile(pdfStream, pdfFile);
	}
}

/**
 * Draws one line of trimmed text in bold 8-point type at (x, y); it relies on bfBold already being
 * set by initializeFonts.
 */
private void createHeadings(PdfContentByte cb, float x, float y, String text) {

	cb.beginText();
	cb.setFontAndSize(bfBold, 8);
	cb.setTextMatrix(x, y);
	cb.showText(text.trim());
	cb.endText();
}

private void initializeFonts() {
	try {
		// Built-in bold Helvetica with CP1252 encoding, not embedded; a failure only prints a
		// stack trace and leaves bfBold as it was.
		bfBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD,
				BaseFont.CP1252, false);
	} catch (DocumentException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	}
}

/**
 * XORs two doubles digit-wise in decimal. Both are turned into exact BigDecimals, shifted by the
 * larger scale into integers, XORed as BigIntegers and shifted back. E.g. 1.5 and 0.25 use scale
 * 2, giving 150 xor 25 = 143, so the result is 1.43.
 */
public double xor(double operandA, double operandB)
{
BigDecimal ad = new BigDecimal(operandA);
BigDecimal bd = new BigDecimal(operandB);
// Both operands are shifted by the larger scale, so each becomes a whole number and
// toBigIntegerExact cannot throw for finite inputs.
int scale = Math.max(ad.scale(), bd.scale());
BigDecimal aScaled = ad.movePointRight(scale);
BigDecimal bScaled = bd.movePointRight(scale);
BigInteger aInt = aScaled.toBigIntegerExact();
BigInteger bInt = bScaled.toBigIntegerExact();
// BigInteger.xor works on two's-complement form, so negative operands give a negative or mixed
// result rather than a sign-magnitude XOR.
BigInteger resultInt = aInt.xor(bInt);
System.out.println(aInt.toString(16) + " xor " + bInt.toString(16) + " = " + resultInt.toString(16));
// The result keeps the shared scale, undoing the shift applied to both inputs.
BigDecimal result = new BigDecimal(resultInt,scale);
return result.doubleValue();
}
public double test(double operandA, double operandB)
{
// Prints the exact binary value of each double, so 0.1 shows its full decimal expansion; xor uses
// these exact values too.
System.out.println("Testing operands " + new BigDecimal(operandA) + ", " +
new BigDecimal(operandB));
double result = xor(operandA,operandB);
System.out.println(operandA + " xor " + operandB + " = " + result);
System.out.println();
return result;
}

}
