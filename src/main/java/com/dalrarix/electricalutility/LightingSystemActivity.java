/*
 * Runs a lighting-system energy assessment screen: the user types eight room and lighting figures,
 * and the screen derives floor area, room index, watts per square metre, actual lux per watt per
 * square metre, the load efficacy ratio, and the yearly energy and money wasted. Each result is
 * shown rounded to two decimals and then parsed back from its text, so every later step uses the
 * rounded value. A successful calculation fills the static value lists and enables the PDF button.
 * The PDF export writes a logo, address headings and two four-column tables built from those lists
 * into a new file on external storage.
 */
package com.dalrarix.electricalutility;

import android.app.ActionBar;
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
 * One click handler, onClick, serves all three buttons, telling them apart by reference.
 */
public class LightingSystemActivity extends Activity implements View.OnClickListener{
private TextView textView1,
textView2,
textView4;

/**
 * Input fields, with textView3 below holding room length: textView32 width, textView33 working
 * plane height, textView34 total circuit watts, textView35 target lux per watt per square metre,
 * textView36 average lux, textView37 annual hours and textView38 cost per kWh.
 */
private EditText textView32,
textView33,
textView34,
textView35,
textView36,
textView37,
textView38;


private LinearLayout linearLayout1;private TableRow tableRow0;

private TextView srnoTextView0,
textView02,
textView03,
textView04;


private TableRow tableRow1;

private TextView srnoTextView,
textView2Low,
textView3Low,
textView4Low;

private EditText textView3;


private TableRow tableRow2;

private TextView srno1TextView,
textView22,
textView42;
/**
 * Result views: textView3Low area, textView32Low room index, textView33Low watts per square metre,
 * textView34Low actual lux ratio, textView36Low efficacy ratio, textView35Low energy wastage and
 * textView37Low money wastage.
 */
private TextView textView22Low,
textView32Low,
textView42Low;


private TextView  textView43;
private TextView  textView33Low,
 textView43Low;

private TableRow tableRow3;
private TextView srnoTextView3,
textView23;
private TextView textView23Low;


private TableRow tableRow4;
private TextView srnoTextView4,
textView24;
private TextView textView44;

private TextView textView24Low,
textView34Low;
private TextView textView44Low;


private TableRow tableRow6;
private TextView srnoTextView6,
textView26;
private TextView textView26Low;


private TextView textView46;
private TextView textView36Low,
textView46Low;


private TableRow tableRow5;
private TextView srnoTextView5,
textView25;
private TextView textView25Low;


private TextView textView45;
private TextView textView35Low,
textView45Low;


private TableRow tableRow7;
private TextView srnoTextView7, 
textView27;
private TextView textView27Low;


private TextView textView47;
private TextView textView37Low,
textView47Low;

private TableRow tableRow8;
private TextView srnoTextView8, 
textView28;
private TextView textView48;

private Button button1;
private Button reset_button1; 
private Button pdf_button1;

/**
 * Eight row labels for the PDF input table; index i must line up with input_values and
 * input_units.
 */
String[] input_para = {"Room Length",
		"Room Width",
		"Room Working Plane Height",
		"Total Circuit Watts",
		"Avg. Lux Level",
		"Target Lux per Watt per square meter",
		"Annual Operating Hrs.",
		"Cost of Electricity"};

/**
 * Seven row labels for the PDF output table, aligned by index with output_values and output_units.
 */
String[] output_para = {	"Room Floor Area",
		"Room Index (RI)",
		"Watts per Square meter",
		"Actual Lux per Watt per Square meter",
		"nstalled Load Efficacy Ratio (IELR)",
		"Annual Energy Wastage",
		"Annual Money Wastage"};
/**
 * Static, so these lists are shared by every instance of this activity and keep their contents
 * after it finishes; unit lists are filled once, value lists are refilled on each calculation.
 */
public static ArrayList<String> output_units = new ArrayList<String>();
public static ArrayList<String> output_values = new ArrayList<String>();
public static ArrayList<String> input_units= new ArrayList<String>();
public static ArrayList<String> input_values = new ArrayList<String>();

/**
 * Set by the PDF button just before generatePDF reads it.
 */
private File pdfFile;

/**
 * Bold heading font, assigned by initializeFonts and used by createHeadings.
 */
private BaseFont bfBold;

private LinearLayout linearLayout1_buttons;private TextView srnoTextView0Low;private TextView textView02Low;private TextView textView03Low;private TextView textView04Low;private TextView srnoTextViewLow;private TableRow tableRow3Low;private TextView srno1TextViewLow;private TableRow tableRow2Low;private TableRow tableRow5Low;private TextView srnoTextView3Low;private TextView srnoTextView5Low;private TableRow tableRow1Low;private TextView srnoTextView4Low;private TableRow tableRow0Low;private TableRow tableRow4Low;private TableRow tableRow6Low;private TableRow tableRow7Low;private TextView srnoTextView6Low;private TextView srnoTextView7Low;
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The layout must be set before findViews, or every findViewById lookup returns null.
	setContentView(R.layout.lighting_system_screen);


	try {
		// The view lookups sit in the same try block after the action bar calls, so they run only
		// if those calls succeed.
		ActionBar actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.show();
		findViews();
	} catch (Exception e) {
		e.printStackTrace();
	}

}

private void findViews() {
	try {
		textView1 = (TextView)findViewById(R.id.textView1);
		linearLayout1_buttons = (LinearLayout)findViewById(R.id.linearLayout1_buttons);
		linearLayout1 = (LinearLayout)findViewById(R.id.linearLayout1);
		tableRow0 = (TableRow)findViewById(R.id.tableRow0);
		srnoTextView0 = (TextView)findViewById(R.id.srno_textView0);
		textView02 = (TextView)findViewById(R.id.textView02);
		textView03 = (TextView)findViewById(R.id.textView03);
		textView04 = (TextView)findViewById(R.id.textView04);

		tableRow1 = (TableRow)findViewById(R.id.tableRow1);
		srnoTextView = (TextView)findViewById(R.id.srno_textView);
		textView2 = (TextView)findViewById(R.id.textView2);
		textView3 = (EditText)findViewById(R.id.textView3);
		textView4 = (TextView)findViewById(R.id.textView4);

		tableRow2 = (TableRow)findViewById(R.id.tableRow2);
		srno1TextView = (TextView)findViewById(R.id.srno1_textView);
		textView22 = (TextView)findViewById(R.id.textView22);
		textView32= (EditText)findViewById(R.id.textView32);
		textView42 = (TextView)findViewById(R.id.textView42);

		tableRow3 = (TableRow)findViewById(R.id.tableRow3);
		srnoTextView3 = (TextView)findViewById(R.id.srno_textView3);
		textView23 = (TextView)findViewById(R.id.textView23);
		textView33= (EditText)findViewById(R.id.textView33);
		textView43 = (TextView)findViewById(R.id.textView43);

		tableRow4 = (TableRow)findViewById(R.id.tableRow4);
		srnoTextView4 = (TextView)findViewById(R.id.srno_textView4);
		textView24 = (TextView)findViewById(R.id.textView24);
		textView34= (EditText)findViewById(R.id.textView34);
		textView44 = (TextView)findViewById(R.id.textView44);

		tableRow6 = (TableRow)findViewById(R.id.tableRow6);
		srnoTextView6 = (TextView)findViewById(R.id.srno_textView6);
		textView26 = (TextView)findViewById(R.id.textView26);
		textView36= (EditText)findViewById(R.id.textView36);
		textView46 = (TextView)findViewById(R.id.textView46);

		tableRow5 = (TableRow)findViewById(R.id.tableRow5);
		srnoTextView5 = (TextView)findViewById(R.id.srno_textView5);
		textView25 = (TextView)findViewById(R.id.textView25);
		textView35= (EditText)findViewById(R.id.textView35);
		textView45 = (TextView)findViewById(R.id.textView45);

		tableRow7 = (TableRow)findViewById(R.id.tableRow7);
		srnoTextView7 = (TextView)findViewById(R.id.srno_textView7);
		textView27 = (TextView)findViewById(R.id.textView27);
		textView37= (EditText)findViewById(R.id.textView37);
		textView47 = (TextView)findViewById(R.id.textView47);

		tableRow8 = (TableRow)findViewById(R.id.tableRow8);
		srnoTextView8 = (TextView)findViewById(R.id.srno_textView8);
		textView28 = (TextView)findViewById(R.id.textView28);
		textView38= (EditText)findViewById(R.id.textView38);
		textView48 = (TextView)findViewById(R.id.textView48);


		button1 = (Button)findViewById(R.id.button1);

		tableRow0Low = (TableRow)findViewById(R.id.tableRow0_low);
		srnoTextView0Low = (TextView)findViewById(R.id.srno_textView0_low);
		textView02Low = (TextView)findViewById(R.id.textView02_low);
		textView03Low = (TextView)findViewById(R.id.textView03_low);
		textView04Low = (TextView)findViewById(R.id.textView04_low);

		tableRow1Low = (TableRow)findViewById(R.id.tableRow1_low);
		srnoTextViewLow = (TextView)findViewById(R.id.srno_textView_low);
		textView2Low = (TextView)findViewById(R.id.textView2_low);
		textView3Low = (TextView)findViewById(R.id.textView3_low);
		textView4Low = (TextView)findViewById(R.id.textView4_low);

		tableRow2Low = (TableRow)findViewById(R.id.tableRow2_low);
		srno1TextViewLow = (TextView)findViewById(R.id.srno1_textView_low);
		textView22Low = (TextView)findViewById(R.id.textView22_low);
		textView32Low= (TextView)findViewById(R.id.textView32_low);
		textView42Low = (TextView)findViewById(R.id.textView42_low);

		tableRow3Low = (TableRow)findViewById(R.id.tableRow3_low);
		srnoTextView3Low = (TextView)findViewById(R.id.srno_textView3_low);
		textView23Low = (TextView)findViewById(R.id.textView23_low);
		textView33Low= (TextView)findViewById(R.id.textView33_low);
		textView43Low = (TextView)findViewById(R.id.textView43_low);

		tableRow4Low = (TableRow)findViewById(R.id.tableRow4_low);
		srnoTextView4Low = (TextView)findViewById(R.id.srno_textView4_low);
		textView24Low = (TextView)findViewById(R.id.textView24_low);
		textView34Low= (TextView)findViewById(R.id.textView34_low);
		textView44Low = (TextView)findViewById(R.id.textView44_low);

		tableRow6Low = (TableRow)findViewById(R.id.tableRow6_low);
		srnoTextView6Low = (TextView)findViewById(R.id.srno_textView6_low);
		textView26Low = (TextView)findViewById(R.id.textView26_low);
		textView36Low= (TextView)findViewById(R.id.textView36_low);
		textView46Low = (TextView)findViewById(R.id.textView46_low);

		tableRow5Low = (TableRow)findViewById(R.id.tableRow5_low);
		srnoTextView5Low = (TextView)findViewById(R.id.srno_textView5_low);
		textView25Low = (TextView)findViewById(R.id.textView25_low);
		textView35Low = (TextView)findViewById(R.id.textView35_low);
		textView45Low = (TextView)findViewById(R.id.textView45_low);

		tableRow7Low = (TableRow)findViewById(R.id.tableRow7_low);
		srnoTextView7Low = (TextView)findViewById(R.id.srno_textView7_low);
		textView27Low = (TextView)findViewById(R.id.textView27_low);
		textView37Low = (TextView)findViewById(R.id.textView37_low);
		textView47Low = (TextView)findViewById(R.id.textView47_low);

		button1.setOnClickListener(this);
		reset_button1 =  (Button)findViewById(R.id.reset_button1);
		pdf_button1 = (Button)findViewById(R.id.pdf_button1);
		// Export stays off until a calculation succeeds; the calculate and reset paths switch it
		// on and off again.
		pdf_button1.setEnabled(false);
		reset_button1.setOnClickListener(this);
		pdf_button1.setOnClickListener(this);



	} catch (Exception e) {
		e.printStackTrace();
	}
}
public void onClick(View v) {
	if (v==button1) {
		/* Button Click Event */
		try {
			// Hides the soft keyboard before showing results; a failure here is only logged and
			// does not stop the calculation.
			InputMethodManager imm = (InputMethodManager)getSystemService( Context.INPUT_METHOD_SERVICE );
			imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Checks the fields in a fixed order and toasts only for the first empty one. Only
		// emptiness is tested here; non-numeric text is caught later by the parse step.
		if (textView3.getText().toString().equals("")) {
			Toast.makeText(getApplicationContext(), "Please enter room length value", Toast.LENGTH_LONG).show();
		}
		else if (textView32.getText().toString().equals("")) {
			Toast.makeText(getApplicationContext(), "Please enter room width value", Toast.LENGTH_LONG).show();
		}
		else if (textView33.getText().toString().equals("")) {
			Toast.makeText(getApplicationContext(), "Please enter room working plane height value", Toast.LENGTH_LONG).show();
		}
		else if (textView34.getText().toString().equals("")) {
			Toast.makeText(getApplicationContext(), "Please enter total circuit watts value", Toast.LENGTH_LONG).show();
		}
		else if (textView35.getText().toString().equals("")) {
			Toast.makeText(getApplicationContext(), "Please enter target lux per watt per square meter value", Toast.LENGTH_LONG).show();
		}
		else if (textView36.getText().toString().equals("")) {
			Toast.makeText(getApplicationContext(), "Please enter avg. lux level value", Toast.LENGTH_LONG).show();
		}
		else if (textView37.getText().toString().equals("")) {
			Toast.makeText(getApplicationContext(), "Please enter annual operating hrs. value", Toast.LENGTH_LONG).show();
		}
		else if (textView38.getText().toString().equals("")) {
			Toast.makeText(getApplicationContext(), "Please enter cost of electricity value", Toast.LENGTH_LONG).show();
		}
		else
		{
			try {
				// Units are added only while the static lists are empty, so they are built once
				// per process in the same order as the label arrays.
				if (output_units.isEmpty()) {
					output_units.add(getResources().getString(R.string.msquare));
					output_units.add("-");
					output_units.add(getResources().getString(R.string.whmsquare));
					output_units.add(getResources().getString(R.string.luxwmsquare));
					output_units.add("-");
					output_units.add("kWh/annum");
					output_units.add("Rs/annum");
				}
				if (input_units.isEmpty()) {
					input_units.add("m");
					input_units.add("m");
					input_units.add("m");
					input_units.add("W");
					input_units.add("Lux");
					input_units.add(getResources().getString(R.string.luxwmsquare));
					input_units.add("hrs/annum");
					input_units.add("Rs/kWh");
				}
				// Raw input text is stored before any parsing, so these values are refreshed even
				// when the calculation below fails; the PDF button stays disabled in that case.
				if (!input_values.isEmpty()) {
					input_values.clear();
				}
				input_values.add(textView3.getText().toString());
				input_values.add(textView32.getText().toString());
				input_values.add(textView33.getText().toString());
				input_values.add(textView34.getText().toString());
				// Average lux (textView36) is added before target lux (textView35) to match the
				// order of input_para.
				input_values.add(textView36.getText().toString());
				input_values.add(textView35.getText().toString());
				input_values.add(textView37.getText().toString());
				input_values.add(textView38.getText().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}

			
			
			/* calculation for room floor area and so on */
			try {
				double a = Double.parseDouble(textView3.getText().toString());
				double b = Double.parseDouble(textView32.getText().toString());

				double ar =  a * b ;
				// US symbols force a dot decimal separator, so the text can be read back by
				// Double.parseDouble below.
				textView3Low.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(ar));
				/* room index: area / (working plane height * (length + width)) */
				double workingPlaneHeight = Double.parseDouble(textView33.getText().toString());
				double lengthPlusWidth= a +  b;
				double total = workingPlaneHeight * lengthPlusWidth;
				// Room index is area divided by height times (length plus width). Example: 10 m by
				// 8 m at 2.5 m gives 80 / (2.5 × 18) = 1.777…, shown as 1.78.
				double roomIndex 	 = ar/total;
				textView32Low.setText(new DecimalFormat("##.##").format(roomIndex));
				double totalCircuitWatts = Double.parseDouble(textView34.getText().toString());
				// Uses the rounded area read back from the view, not ar itself. With 1200 W over
				// 80 m² this gives 15 W per square metre.
				double roundedFloorArea = Double.parseDouble(textView3Low.getText().toString());
				double wattsPerSqm= totalCircuitWatts / roundedFloorArea ;
				textView33Low.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(wattsPerSqm));
				double avgLuxLevel = Double.parseDouble(textView36.getText().toString());
				double roundedWattsPerSqm =  Double.parseDouble(textView33Low.getText().toString());
				// Continuing the example, 300 lux over 15 W per square metre gives 20.
				double actualLuxPerWattPerSqm = avgLuxLevel / roundedWattsPerSqm; 
				textView34Low.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(actualLuxPerWattPerSqm)); 
				
				double targetLuxPerWattPerSqm = Double.parseDouble(textView35.getText().toString());
				double roundedActualLuxPerWattPerSqm = Double.parseDouble(textView34Low.getText().toString());
				// Actual ratio over target; with a target of 25 the example gives 20 / 25 = 0.8.
				double loadEfficacyRatio = roundedActualLuxPerWattPerSqm /targetLuxPerWattPerSqm;
				textView36Low.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(loadEfficacyRatio));
				double roundedLoadEfficacyRatio = Double.parseDouble(textView36Low.getText().toString());
				double annualOperatingHrs = Double.parseDouble(textView37.getText().toString());
				// The share of the load counted as wasted. A ratio above 1 makes this negative,
				// and so also the wastage figures.
				double wastageFraction = 1 - roundedLoadEfficacyRatio;
				// Watts to kilowatts, so that kW × hours gives kWh: 1200 W for 3000 h gives 3600
				// kWh.
				double totalCircuitKw = totalCircuitWatts / 1000;
				double annualEnergyUse = totalCircuitKw * annualOperatingHrs;
				
				// Example: (1 − 0.8) × 3600 ≈ 720 kWh per year, and at 8 per kWh the money line
				// gives 5760.
				double answer = wastageFraction * annualEnergyUse;

				
				
				textView35Low.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(answer));
				double roundedAnnualEnergyWastage = Double.parseDouble(textView35Low.getText().toString()); 
				double costOfElectricity = Double.parseDouble(textView38.getText().toString());
				double annualMoneyWastage = roundedAnnualEnergyWastage * costOfElectricity;
				
				textView37Low.setText(new DecimalFormat("##.##").format(annualMoneyWastage));
				
				// Output order places the efficacy ratio (textView36Low) before energy wastage
				// (textView35Low) to match output_para.
				if (!output_values.isEmpty()) {
					output_values.clear();
				}

				output_values.add(textView3Low.getText().toString());
				output_values.add(textView32Low.getText().toString());
				output_values.add(textView33Low.getText().toString());
				output_values.add(textView34Low.getText().toString());
				output_values.add(textView36Low.getText().toString());
				output_values.add(textView35Low.getText().toString());
				output_values.add(textView37Low.getText().toString());
				// Shows the button row and allows export only after all seven outputs are stored.
				linearLayout1_buttons.setVisibility(View.VISIBLE);
				pdf_button1.setEnabled(true);
				
				
				
			}catch (NumberFormatException e) {
				e.printStackTrace();
				textView3Low.setText("");
				textView32Low.setText("");
				textView33Low.setText("");
				textView34Low.setText("");
				textView36Low.setText("");
				textView35Low.setText("");
				textView37Low.setText("");
				pdf_button1.setEnabled(false);
				Toast.makeText(getApplicationContext(),
						"Please enter valid numeric values", Toast.LENGTH_LONG).show();
			}
		}
	}

	else if (v==reset_button1) {
		// Reset clears the views and disables export; it leaves the static lists and the button
		// row's visibility as they were.
		textView32.setText("");
		textView33.setText("");
		textView34.setText("");
		textView35.setText("");
		textView36.setText("");
		textView37.setText("");
		textView38.setText("");

		textView3Low.setText("");
		textView32Low.setText("");
		textView33Low.setText("");
		textView34Low.setText("");
		textView36Low.setText("");
		textView35Low.setText("");
		textView37Low.setText("");
		textView3.setText("");
		pdf_button1.setEnabled(false);
	}
	else if (v==pdf_button1) {
		/* Create a PDF file named after the current date and time */
		if (isExternalStorageAvailable()
				&& !isExternalStorageReadOnly()) {
			File sdCard = Environment.getExternalStorageDirectory();
			File dir = new File(sdCard.getAbsolutePath()
					+ "/Acme Power");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// The file name carries the text from CommonMethods.currentDateTime(), so repeated
			// exports with different timestamps land in separate files.
			pdfFile = new File(dir, "Lighting System "
					+ CommonMethods.currentDateTime() + ".pdf");  
			generatePDF("Acme Power Co.");
		} else {
			Toast.makeText(
					getApplicationContext(),
					"Acme Power : External Storage not available or you don't have permission to write",
					Toast.LENGTH_LONG).show();
		}
	}
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
	/* Handle the Actionbar activity */
	int itemId = item.getItemId();
	// The action bar home button closes this screen; other items go to the default handling.
	switch (itemId) {
	case android.R.id.home:
		finish();
		return true;
	default:
		return super.onOptionsItemSelected(item);
	}
}
/**
 * True only for the mounted-read-only state.
 */
private static boolean isExternalStorageReadOnly() {
	String extStorageState = Environment.getExternalStorageState();
	if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
		return true;
	}
	return false;
}

/**
 * True only when external storage is mounted for reading and writing.
 */
private static boolean isExternalStorageAvailable() {
	String extStorageState = Environment.getExternalStorageState();
	if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
		return true;
	}
	return false;
}

/**
 * Builds the report page by drawing at absolute coordinates rather than flowing content. It reads
 * pdfFile and the four static lists, so it must run after a successful calculation has set them.
 * personName is printed near the bottom right.
 */
private void generatePDF(String personName) {

	Document document = new Document();
	FileOutputStream pdfStream = null;
	try {

		PdfWriter docWriter = null;

		pdfStream = new FileOutputStream(pdfFile);
		// The writer must be bound to the document before open(), and open() must come before
		// getDirectContent() and any add.
		docWriter = PdfWriter.getInstance(document, pdfStream);

		document.open();

		PdfContentByte cb = docWriter.getDirectContent();

		// Must run before the first createHeadings call, which sets bfBold on the content stream.
		initializeFonts();

		// The asset is decoded to a Bitmap and then recompressed to PNG bytes, because the PDF
		// library's Image.getInstance takes raw image bytes.
		InputStream ims = getAssets().open("a.png");
		Bitmap bmp = BitmapFactory.decodeStream(ims);
		ims.close();
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
		Image myImg = Image.getInstance(stream.toByteArray());
		// Fixed position near the top left, drawn at half size.
		myImg.setAbsolutePosition(25f, 700f);
		myImg.scalePercent(50);

		document.add(myImg);

		// Address headings run down a column at x = 400, stepping 15 points from y = 780 to 705.
		createHeadings(cb, 400, 780, "Acme Power Co.");
		createHeadings(cb, 400, 765,
				"12 Example Street,");
		createHeadings(cb, 400, 750, "Sample District");
		createHeadings(cb, 400, 735, "Sample City - 000000");
		createHeadings(cb, 400, 720, "India");
		createHeadings(cb, 400, 705,
				"Date and Time :" + CommonMethods.currentDateTime());

		createHeadings(cb, 25, 680,
				"Energy Performance Assessment of Lighting System");

		// Relative widths over a 500-point table: 1.5, 7, 2 and 2 parts of 12.5 give 60, 280, 80
		// and 80 points.
		float[] columnWidths = new float[] { 1.5f, 7f, 2f, 2f };
		PdfPTable table = new PdfPTable(columnWidths);

		table.setTotalWidth(500f);

		PdfPCell temp = new PdfPCell(new Phrase("Sr. No."));
		temp.setHorizontalAlignment(Element.ALIGN_RIGHT);
		table.addCell(temp);

		temp = new PdfPCell(new Phrase("Input Parameres"));
		temp.setHorizontalAlignment(Element.ALIGN_LEFT);
		table.addCell(temp);

		temp = new PdfPCell(new Phrase("Value"));
		temp.setHorizontalAlignment(Element.ALIGN_LEFT);
		table.addCell(temp);

		temp = new PdfPCell(new Phrase("Unit"));
		temp.setHorizontalAlignment(Element.ALIGN_LEFT);
		table.addCell(temp);

		// Marks the first row as a header row.
		table.setHeaderRows(1);
		// Indexes the value and unit lists by input_para's length, so each of those lists needs at
		// least eight entries.
		for (int i = 0; i < input_para.length; i++) {
			table.addCell(String.valueOf(i+1));
			table.addCell(input_para[i]);
			table.addCell(input_values.get(i));
			table.addCell(input_units.get(i));
		}

		// Writes every row (0 to −1) with its top edge at y = 650, on the document's left margin.
		table.writeSelectedRows(0, -1, document.leftMargin(), 650,
				docWriter.getDirectContent());
		
		
		/* output parameters table */
		
		PdfPTable table2 = new PdfPTable(columnWidths);
		
		
		table2.setTotalWidth(500f);

		PdfPCell temp1 = new PdfPCell(new Phrase("Sr. No."));
		temp1.setHorizontalAlignment(Element.ALIGN_RIGHT);
		table2.addCell(temp1);

		temp1 = new PdfPCell(new Phrase("Output Parameres"));
		temp1.setHorizontalAlignment(Element.ALIGN_LEFT);
		table2.addCell(temp1);

		temp1 = new PdfPCell(new Phrase("Value"));
		temp1.setHorizontalAlignment(Element.ALIGN_LEFT);
		table2.addCell(temp1);

		temp1 = new PdfPCell(new Phrase("Unit"));
		temp1.setHorizontalAlignment(Element.ALIGN_LEFT);
		table2.addCell(temp1);
		
		
		table2.setHeaderRows(1);
		// Same pattern as the input table, with seven rows written from y = 500 down.
		for (int i = 0; i < output_para.length; i++) {
			table2.addCell(String.valueOf(i+1));
			table2.addCell(output_para[i]);
			table2.addCell(output_values.get(i));
			table2.addCell(output_units.get(i));
		}

		table2.writeSelectedRows(0, -1, document.leftMargin(), 500,
				docWriter.getDirectContent());
		
		
		// Drawn after both tables, near the bottom right of the page.
		createHeadings(cb, 450, 135,personName);
		// Closing the document finishes the file; the toast reports the full saved path.
		document.close();
		Toast.makeText(getApplicationContext(),
				"Acme Power : Pdf Created save location :" + pdfFile, Toast.LENGTH_LONG)
				.show();
	} catch (Exception e) {
		Toast.makeText(getApplicationContext(),
				"Acme Power : Error---in Pdf Created", Toast.LENGTH_LONG)
				.show();
		e.printStackTrace();
		// Only when the file stream was opened is the partial output handed to
		// CommonMethods.discardPartialFile along with its path.
		if (pdfStream != null)
			CommonMethods.discardPartialFile(pdfStream, pdfFile);
	}

}
/**
 * Draws one line of text at an absolute point in 8-point bold, trimming surrounding whitespace
 * first. It needs bfBold set by initializeFonts.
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
		// Standard bold Helvetica in the CP1252 encoding, not embedded. On failure the error is
		// only logged and bfBold keeps its previous value.
		bfBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD,
				BaseFont.CP1252, false);

	} catch (DocumentException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	}

}
}
