/*
 * Provides a pump energy calculator screen: three typed inputs (head, flow, nameplate rating) give
 * hydraulic power and efficiency, shown in result rows and exportable as a two-table PDF. onClick
 * dispatches on the pressed button to calculate, reset or export. The calculate path stores the
 * inputs, units and formatted results in the class's static lists, and generatePDF later reads
 * those lists by index. So a PDF can only be built after a successful calculation, which is why
 * the PDF button stays disabled until one succeeds. The reset path disables it again.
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
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Fragment that owns the calculator layout and acts as the click listener for its calculate, reset
 * and PDF buttons.
 */
public class Pump1Fragment  extends Fragment implements View.OnClickListener{
	View view;
	private LinearLayout	linearLayout1,linearLayout1_buttons;
	private TableRow 	tableRow01,tableRow1,tableRow2,tableRow3,tableRow01Output,tableRow5,tableRow5Last;
	private TextView textView1,textView2,textView4,textView22,textView42,textView23,textView43;
	private EditText textView3,textView32,textView33;
	private TextView textView02,textView03,textView04,srnoTextView,srnoTextView0,srnoTextView3;
	private TextView srno1TextView,srnoTextView5,textView25,textView35,textView45,srnoTextView5Last,textView25Last,textView35Last,textView45Last;	
	private TextView textView02Output,textView03Output,textView04Output,srnoTextView0Output;
	private Button 		button1,reset_button1,pdf_button1;
	private File pdfFile;
	private	BaseFont bfBold;
	/**
	 * Static, so the values persist across instances of this fragment and are shared between them.
	 * The unit lists are filled once, while the value lists are cleared and refilled on every
	 * successful calculate click. Their order must match input_para and output_para, because
	 * generatePDF pairs them by position.
	 */
	public static ArrayList<String> output_units=new ArrayList<String>();
	public static ArrayList<String> output_values=new ArrayList<String>();
	public static ArrayList<String> input_units=new ArrayList<String>();
	public static ArrayList<String> input_values=new ArrayList<String>();
	
	/**
	 * Row labels for the PDF input table; its length drives the loop that reads input_values and
	 * input_units, so all three lists must hold at least three entries.
	 */
	String[] input_para={"Pump Head","Pump Flow","Nameplate Full Load Power Rating"};
	/**
	 * Row labels for the PDF output table, paired by index with output_values and output_units.
	 */
	String[] output_para={"Hydrulic Power","Pump Efficiency"};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout must be inflated before findViews runs, since every lookup there reads from
		// this view.
		view = inflater.inflate(R.layout.pump1_screen, container, false);
	    findViews();
		return view;
	}
	
	/*Find views by its id*/
	private void findViews() {		

		linearLayout1_buttons=(LinearLayout)view.findViewById(R.id.linearLayout1_buttons);
		textView1=(TextView)view.findViewById(R.id.textView1);
		
		linearLayout1=(LinearLayout)view.findViewById(R.id.linearLayout1);
		 tableRow01=(TableRow)view.findViewById(R.id.tableRow01);
			srnoTextView0=(TextView)view.findViewById(R.id.srno_textView0);
			textView02=(TextView)view.findViewById(R.id.textView02);
			textView03=(TextView)view.findViewById(R.id.textView03);
			textView04=(TextView)view.findViewById(R.id.textView04);
		 tableRow1=(TableRow)view.findViewById(R.id.tableRow1) ;
		 	srnoTextView=(TextView)view.findViewById(R.id.srno_textView) ;
		 	textView2=(TextView)view.findViewById(R.id.textView2) ;
		 	textView3=(EditText)view.findViewById(R.id.textView3) ;
		 	textView4=(TextView)view.findViewById(R.id.textView4) ;
		 tableRow2=(TableRow)view.findViewById(R.id.tableRow2) ;
		 	srno1TextView=(TextView)view.findViewById(R.id.srno1_textView) ;
		 	textView22=(TextView)view.findViewById(R.id.textView22) ;
		 	textView32=(EditText)view.findViewById(R.id.textView32) ;
		 	textView42=(TextView)view.findViewById(R.id.textView42) ;
		 tableRow3=(TableRow)view.findViewById(R.id.tableRow3) ;
		 	srnoTextView3=(TextView)view.findViewById(R.id.srno_textView3) ;
		 	textView23=(TextView)view.findViewById(R.id.textView23) ;
		 	textView33=(EditText)view.findViewById(R.id.textView33) ;
		 	textView43=(TextView)view.findViewById(R.id.textView43) ;
		 button1=(Button)view.findViewById(R.id.button1);
		 
		 tableRow01Output=(TableRow)view.findViewById(R.id.tableRow01_output);
		 	srnoTextView0Output=(TextView)view.findViewById(R.id.srno_textView0_output);
		 	textView02Output=(TextView)view.findViewById(R.id.textView02_output);
		 	textView03Output=(TextView)view.findViewById(R.id.textView03_output);
		 	textView04Output=(TextView)view.findViewById(R.id.textView04_output);
		 tableRow5=(TableRow)view.findViewById(R.id.tableRow5) ;
		 	srnoTextView5=(TextView)view.findViewById(R.id.srno_textView5);
		 	textView25=(TextView)view.findViewById(R.id.textView25);
		 	textView35=(TextView)view.findViewById(R.id.textView35);
		 	textView45=(TextView)view.findViewById(R.id.textView45);
		 tableRow5Last=(TableRow)view.findViewById(R.id.tableRow5_last) ;
		 	srnoTextView5Last=(TextView)view.findViewById(R.id.srno_textView5_last) ;
		 	textView25Last=(TextView)view.findViewById(R.id.textView25_last);
		 	textView35Last=(TextView)view.findViewById(R.id.textView35_last);
		 	textView45Last=(TextView)view.findViewById(R.id.textView45_last);
		 
		 reset_button1=(Button)view.findViewById(R.id.reset_button1);
		 pdf_button1=(Button)view.findViewById(R.id.pdf_button1);
		 // Disabled until a calculation succeeds, so generatePDF is never reached while the static
		 // value lists are empty.
		 pdf_button1.setEnabled(false);
		    
		/*Set listner for views*/
	    button1.setOnClickListener(this);
	    reset_button1.setOnClickListener(this);
	    pdf_button1.setOnClickListener(this);
	    
	    
	}

	@Override
	public void onClick(View v) {
			// Calculate path: toggle the keyboard, validate that no field is empty, record the
			// inputs, compute, then show the results.
			if(v==button1){
			try {
		        // Toggle the soft keyboard
		        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	            imm.toggleSoftInput(1, 0);
			}catch(Exception e){
				e.printStackTrace();
			}
			


			
			// Each field is checked in order and only the first empty one is reported. A non-empty
			// but non-numeric entry passes this check and is caught later by the
			// NumberFormatException handler.
			if(textView3.getText().toString().equals("")){
				Toast.makeText(getActivity(), "Please enter pump head value", Toast.LENGTH_LONG).show();				
			}else if(textView32.getText().toString().equals("")){
				Toast.makeText(getActivity(), "Please enter Pump flow value", Toast.LENGTH_LONG).show();				
			}else if(textView33.getText().toString().equals("")){
				Toast.makeText(getActivity(), "Please enter Nameplate Full Load Power Rating  value", Toast.LENGTH_LONG).show();				
			}else{
			try {
				// Units are added only when the list is empty, so repeated clicks do not append
				// duplicates.
				if(Pump1Fragment.output_units.isEmpty()){		
					Pump1Fragment.output_units.add("kW");			
					Pump1Fragment.output_units.add("%");	
					}	
				if(Pump1Fragment.input_units.isEmpty()){		
					Pump1Fragment.input_units.add("m");			
					Pump1Fragment.input_units.add(getResources().getString(R.string.mcubeperhr));	
					Pump1Fragment.input_units.add("kW");	
					}	
				    // The old inputs are cleared before the new ones are added, keeping the list
				    // at exactly three entries. This runs before parsing, so invalid text is
				    // stored here even when the calculation later fails.
				    if(!Pump1Fragment.input_values.isEmpty())
				    	Pump1Fragment.input_values.clear();	
					Pump1Fragment.input_values.add(textView3.getText().toString());
					Pump1Fragment.input_values.add(textView32.getText().toString());
					Pump1Fragment.input_values.add(textView33.getText().toString());
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
			// Any field that Double.parseDouble rejects jumps to the NumberFormatException handler
			// below. There the outputs are blanked and the PDF button is disabled again.
			double pumpHead =Double.parseDouble(textView3.getText().toString());
			double pumpFlow=Double.parseDouble(textView32.getText().toString());
			double nameplatePower=Double.parseDouble(textView33.getText().toString());
			
			// Hydraulic power as 1000 × flow × 9.81 × head / (1000 × 3600). Dividing by 3600 turns
			// an hourly flow into a per-second one, and dividing by 1000 gives the "kW" unit.
			// Example: head 20, flow 36 gives 7063200 / 3600000 = 1.962, displayed as "1.96".
			double value=((1000*pumpFlow*9.81*pumpHead)/(1000*3600));
			textView35.setText(new DecimalFormat("##.##").format(value));
			// Efficiency is the same hydraulic power divided by the nameplate rating, times 100.
			// With rating 4, 1.962 / 4 × 100 gives "49.05". A zero rating yields an infinite
			// double rather than an exception, so the handler below does not catch it.
			value=(((1000*pumpFlow*9.81*pumpHead)/(1000*3600))/nameplatePower)*100;
			textView35Last.setText(new DecimalFormat("##.##").format(value));
			
			// Outputs are stored as the formatted display text, not the raw doubles, so the PDF
			// shows the same two-decimal values as the screen.
			if(!Pump1Fragment.output_values.isEmpty())
				Pump1Fragment.output_values.clear();
			
	         Pump1Fragment.output_values.add(textView35.getText().toString());
             Pump1Fragment.output_values.add(textView35Last.getText().toString());
		 
			// The action buttons are shown and PDF export is enabled only after both results have
			// been stored.
			linearLayout1_buttons.setVisibility(View.VISIBLE);		
			pdf_button1.setEnabled(true);			
			} catch (NumberFormatException n) {
				n.printStackTrace();
				textView35.setText("");
				textView35Last.setText("");
				pdf_button1.setEnabled(false);
				Toast.makeText(getActivity(),
						"Please enter valid numeric values", Toast.LENGTH_LONG).show();
			}
		
		}
			
	}else if(v==reset_button1){
			
			// Reset clears the three input fields and the two result fields and disables export.
			// The static lists keep their last values, but they cannot be exported until the next
			// successful calculation re-enables the button.
			textView32.setText("");
			textView33.setText("");
			textView35.setText("");
			textView35Last.setText("");			
			textView3.setText("");
			pdf_button1.setEnabled(false);
						
	}else if(v==pdf_button1){

		// Export requires the storage state to be fully mounted. In that case the file goes into a
		// folder under the external storage root, created on first use.
		if(isExternalStorageAvailable() && !isExternalStorageReadOnly()){
			File root = Environment.getExternalStorageDirectory();
			File dir = new File(root.getAbsolutePath() + "/Brightfield Power");
			if(!dir.exists())
				dir.mkdirs();
			// The file name is stamped with the current date and time, so each export writes a new
			// file instead of overwriting an earlier one.
			pdfFile = new File(dir, "Pump_1 "+CommonMethods.currentDateTime()+".pdf");
			generatePDF("Brightfield Power Co.");
		}else{
			Toast.makeText(getActivity(), "Brightfield Power : External Storage not available or you don't have permission to write", Toast.LENGTH_LONG).show();
		}	
	}
		
}

	@Override
	public void onStart(){
		super.onStart();
		
	}
	
	/**
	 * The Up/home action closes the hosting activity. Any other item falls through to the default
	 * Fragment handling, and its result is returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag;
		switch (item.getItemId()) {
		case android.R.id.home:
			getActivity().finish();
			flag=true;
			break;
		default:
			flag=super.onOptionsItemSelected(item);
			break;
		}
		return flag;
	}
	
	/* Checks if external storage is mounted read-only */
	private static boolean isExternalStorageReadOnly() {
		// True only for the read-only mounted state; every other state, including unmounted,
		// returns false.
		String extStorageState=Environment.getExternalStorageState();
		if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)){
			return true;			
		}
		return false;
	}

	/* Checks if external storage is mounted for read and write */
	private static boolean isExternalStorageAvailable() {
		// True only when the state is exactly MEDIA_MOUNTED, meaning storage is readable and
		// writable.
		String extStorageState=Environment.getExternalStorageState();
		if(Environment.MEDIA_MOUNTED.equals(extStorageState)){
			return true;			
		}
		return false;
	}
	
	/**
	 * Builds the report into pdfFile, which the PDF click must set first. The steps are: an image
	 * asset at the top left, the heading text lines at the top right, then the input and output
	 * tables at fixed positions, then the given name near the page bottom. Any exception shows an
	 * error toast and passes the open stream and target file to CommonMethods.discardPartialFile.
	 */
	private void generatePDF(String personName) {
		
		// The default Document page is A4 in iText, about 595 by 842 points with the origin at the
		// bottom left, so larger y values sit higher on the page.
		Document document=new Document();
		FileOutputStream pdfStream = null;
		
		try {
			pdfStream = new FileOutputStream(pdfFile);
			PdfWriter docWriter=PdfWriter.getInstance(document, pdfStream);
			document.open();
			PdfContentByte cb=docWriter.getDirectContent();
			
	        // This must run before any createHeadings call, because those calls draw with bfBold.
	        initializeFonts();
	        //Add content
	        
	        InputStream ims = getActivity().getAssets().open("a.png");
	        // The asset is decoded into a Bitmap and re-encoded as PNG into memory, because
	        // iText's Image takes raw bytes.
	        Bitmap bmp = BitmapFactory.decodeStream(ims);
	        ims.close();
	        ByteArrayOutputStream stream = new ByteArrayOutputStream();
	        bmp.compress(Bitmap.CompressFormat.PNG, 100 , stream);
	        Image companyLogo = Image.getInstance(stream.toByteArray());	
	        // Absolute placement at x 25, y 700, at half size; this does not move with the
	        // document flow.
	        companyLogo.setAbsolutePosition(25f, 700f);
	        companyLogo.scalePercent(50f);
			document.add(companyLogo);
			
			
	        // The heading lines step down by 15 points each, from y 780 to 705, in a column
	        // starting at x 400.
	        createHeadings(cb,400, 780, "Brightfield Power Co.");
	        createHeadings(cb,400, 765, "Unit 12, Example Business Park,");
	        createHeadings(cb,400, 750, "Sample Road");
	        createHeadings(cb,400, 735, "Example City - 000000");
	        createHeadings(cb,400, 720, "India");
	        createHeadings(cb,400, 705, "Date and Time :"+CommonMethods.currentDateTime());	      
	        //Report title
	        createHeadings(cb,25, 680, "Energy Performance Assessment of Pump");
	        
	        
	        
	        //create table
	        float[] columnWidths = {1.5f, 7f, 2f, 2f};
	        // The four relative widths (1.5 : 7 : 2 : 2) split the 500-point total width across
	        // the Sr. No., parameter, value and unit columns.
	        PdfPTable table = new PdfPTable(columnWidths);
	        table.setTotalWidth(500);
	        
	        PdfPCell cell = new PdfPCell(new Phrase("Sr. No."));
	        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        table.addCell(cell);
	        
	        PdfPCell cell1 = new PdfPCell(new Phrase("Input Parameres"));
	        cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
	        table.addCell(cell1);
	        
	        PdfPCell cell2 = new PdfPCell(new Phrase("Value"));
	        cell2.setHorizontalAlignment(Element.ALIGN_LEFT);
	        table.addCell(cell2);
	        
	        PdfPCell cell3 = new PdfPCell(new Phrase("Unit"));
	        cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
	        table.addCell(cell3);	       
	        
	        // Marks the first row as the header. The loop then adds four cells per parameter, so
	        // each iteration fills exactly one row.
	        table.setHeaderRows(1);
	        for(int i=0; i<input_para.length;i++){
	        	table.addCell(String.valueOf(i+1));
	        	table.addCell(input_para[i]);
	        	table.addCell(input_values.get(i));
	        	table.addCell(input_units.get(i));
	        	
	        }
	     // set table position	        
	        table.writeSelectedRows(0, -1, document.leftMargin(), 650f, docWriter.getDirectContent());
	        
	        
	        //create table for output parameters
	        
	        PdfPTable table1 = new PdfPTable(columnWidths);
	        // The output table reuses the same column widths. It is written at y 500, below the
	        // input table, which is written at y 650.
	        table1.setTotalWidth(500);
	        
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
	        // This loop reads output_values by index, so it depends on the calculate path having
	        // stored both results.
	        for(int i=0; i<output_para.length;i++){
	        	table1.addCell(String.valueOf(i+1));
	        	table1.addCell(output_para[i]);
	        	table1.addCell(output_values.get(i));
	        	table1.addCell(output_units.get(i));
	        	
	        }	        
	        
	        // set table position	        
	        table1.writeSelectedRows(0, -1, document.leftMargin(), 500f, docWriter.getDirectContent());
	        
	        // The method's argument is drawn as a single line near the bottom right of the page.
	        createHeadings(cb,450, 135,personName );
	        
	        // Closing the document finishes and writes the PDF. The success toast is shown only if
	        // no exception occurred before this point.
	        document.close();
	        Toast.makeText(getActivity(), "Brightfield Power : Pdf Created save location :"+pdfFile, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			// One catch covers stream creation, asset loading, image encoding and layout, so a
			// failure at any step gives the same message.
			Toast.makeText(getActivity(), "Brightfield Power : Error---in Pdf Created", Toast.LENGTH_LONG).show();
			e.printStackTrace();
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		}
		
	}
	
	/**
	 * Writes one line of 8-point bold text at absolute page coordinates, with the text trimmed
	 * first. bfBold must already be set by initializeFonts.
	 */
	private void createHeadings(PdfContentByte cb, float x, float y, String text){

        cb.beginText();
        cb.setFontAndSize(bfBold, 8);
        cb.setTextMatrix(x, y);
        cb.showText(text.trim());
        cb.endText();
	}

	    //Initialize the bold font
	    private void initializeFonts(){
	        try {
	            // Uses the built-in Helvetica Bold with CP1252 encoding and no embedding. On
	            // failure the error is printed and bfBold is left at its previous value.
	            bfBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.CP1252, false);
	            
	        } catch (DocumentException e) {
	            e.printStackTrace();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	    }
	    /**
	     * XORs two doubles by their decimal digits rather than their IEEE bits. Both are converted
	     * exactly to BigDecimal, then both are shifted right by the larger scale so they become
	     * integers, XORed as BigIntegers, and shifted back. Example: 1.0 and 0.5 have scales 0 and
	     * 1, so they become 10 and 5; 10 xor 5 = 15, which returns 1.5.
	     */
	    public double xor(double a, double b){
	      // Convert the two doubles to BigDecimal, so that we can easily
	      // read the bits from them and use the 'xor' operation on those bits
	      BigDecimal ad = new BigDecimal(a);
	      BigDecimal bd = new BigDecimal(b);

	      // We need to determine which of the two BigDecimal has the most decimals
	      // so that we can then move that many decimals to the right using movePointRight
	      // because we need the decimals to be XORed as well
	      int biggestScale = Math.max(ad.scale(), bd.scale());

	      // Since we can only XOR integers and not doubles,
	      // we move the comma to the right until we don't have any digits after the comma

	      BigDecimal ax = ad.movePointRight(biggestScale);
	      BigDecimal bx = bd.movePointRight(biggestScale);

	      // We now need to convert the BigDecimal to a BigInteger using toBigIntegerExact() method
	      BigInteger aInteger = ax.toBigIntegerExact();
	      // toBigIntegerExact cannot throw here, because shifting by the larger scale leaves no
	      // fractional digits in either value.
	      BigInteger bInteger = bx.toBigIntegerExact();

	      // Now we can XOR the integers using the xor() function on the BigInteger objects,
	      // which gives the XORed value as a BigInteger
	      BigInteger xoredValueBigInteger = aInteger.xor(bInteger);

	      // We can now print out these intermediatery values which should be
	      // the XORed integers with the comma moved to the right by the length from
	      // earlier

	      System.out.println(aInteger.toString(16) + " xor " + bInteger.toString(16) + " = " + xoredValueBigInteger.toString(16));

	      // Now we need to convert this value back to a BigDecimal type.
	      // To do it, we use the BigDecimal constructor that takes a BigInteger
	      // and the 'scale' (how many decimal points is used here) and sets the scale
	      // to how many points are available after the comma in the final XOR:

	      BigDecimal xoredValueBigDecimal = new BigDecimal(xoredValueBigInteger, biggestScale);

	      // now we return the double representation of this XORed value
	      return xoredValueBigDecimal.doubleValue();
	    }

	    /**
	     * Prints the exact BigDecimal forms of both operands, runs xor, then prints and returns
	     * its result.
	     */
	    public double test(double a, double b){
	      System.out.println("Testing operands " + (new BigDecimal(a)) + ", " + (new BigDecimal(b)));

	      double result = xor(a, b);

	      System.out.println(a + " xor " + b + " = " + result);
	      System.out.println();

	      return result;
	    }

  
}
