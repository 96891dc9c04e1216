/*
 * Collects a cooling-tower water flow rate and inlet and outlet temperatures, computes the heat
 * rejected in kW, and can export the inputs and the result as a one-page PDF. onCreateView
 * inflates the layout and findViews wires the three buttons to onClick. The calculate button
 * validates the fields, fills the static unit and value lists, and shows the result. The PDF
 * button reads those same lists into two tables, so a successful calculation has to come first.
 * The PDF button is enabled only after a calculation succeeds, and it is disabled again on reset
 * or when a number fails to parse.
 */
package com.dalrarix.electricalutility;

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
import java.util.ArrayList;

public class CoolingTower2Fragment extends Fragment implements View.OnClickListener {
	/**
	 * Static, so the list is shared by every instance and outlives the fragment; it is filled once
	 * with "kW", and index j lines up with output_para[j].
	 */
	public static ArrayList<String> output_units = new ArrayList<>();
	/**
	 * Cleared and refilled with the formatted result string on each successful calculation.
	 */
	public static ArrayList<String> output_values = new ArrayList<>();
	/**
	 * Filled once, when empty, with three unit strings in the same order as input_para.
	 */
	public static ArrayList<String> input_units = new ArrayList<>();
	/**
	 * Cleared and refilled with the raw field text on every complete calculate press, even when
	 * parsing later fails; the PDF button is disabled in that case.
	 */
	public static ArrayList<String> input_values = new ArrayList<>();

	private TextView textView02Input;
	private TextView textView03Input;
	private TextView textView04Input;
	private TableRow tableRow01Input;
	private TextView srnoTextView0Input;
	private TableRow tableRow1low;
	private TextView srnoTextViewlow;
	private TextView textView27low;
	private EditText textView3low;
	private TextView textView4low;
	private TableRow tableRow3low;
	private TextView srnoTextView3low;
	private TextView textView23low;
	private EditText textView33low;
	private TextView textView43low;
	private TableRow tableRow4low;
	private TextView srnoTextView4low;
	private TextView textView24low;
	private EditText textView34low;
	private TextView textView44low;
	private Button reset_button1;
	private Button pdf_button1;
	private Button button2;
	private TableRow tableRow01Output1;
	private TextView srnoTextView0Output1;
	private TextView textView02Output1;
	private TextView textView03Output1;
	private TextView textView04Output1;
	private TableRow tableRow5low;
	private TextView srnoTextView5low;
	private TextView textView25low;
	private TextView textView35low;
	private TextView textView45low;
	private LinearLayout linearLayout1lowafter;
	private LinearLayout linearLayout1low;
	private LinearLayout linearLayout1_buttons;
	private TextView textView2low;
	private File pdfFile;
	private BaseFont bfBold;

	View view;
	/**
	 * Row order for the PDF input table; generatePDF indexes input_values and input_units by the
	 * same positions, so both lists need at least three entries.
	 */
	String[] input_para = { "Water Flow Rate", "Water Inlet Temperature", "Water Outlet Temperature" };
	String[] output_para = { "Heat Rejected in Cooling Tower" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// findViews looks views up inside this inflated tree, so it must run after the inflate.
		view = inflater.inflate(R.layout.cooling_tower_screen2, container, false);
		findViews(view);
		return view;
	}

	
	private void findViews(View v) {
		linearLayout1_buttons = (LinearLayout) v.findViewById(R.id.linearLayout1_buttons);
		textView2low= (TextView)v.findViewById(R.id.textView2low);
		linearLayout1low = (LinearLayout)v.findViewById(R.id.linearLayout1low);
		tableRow01Input = (TableRow)v.findViewById(R.id.tableRow01_input);
		srnoTextView0Input = (TextView)v.findViewById(R.id.srno_textView0_input);
		textView02Input = (TextView)v.findViewById(R.id.textView02_input);
		textView03Input = (TextView)v.findViewById(R.id.textView03_input);
		textView04Input = (TextView)v.findViewById(R.id.textView04_input);
		tableRow1low = (TableRow)v.findViewById(R.id.tableRow1low);
		srnoTextViewlow = (TextView)v.findViewById(R.id.srno_textViewlow);
		textView27low = (TextView)v.findViewById(R.id.textView27low);
		textView3low = (EditText)v.findViewById(R.id.textView3low);
		textView4low = (TextView)v.findViewById(R.id.textView4low);
		tableRow3low = (TableRow)v.findViewById(R.id.tableRow3low);
		srnoTextView3low = (TextView)v.findViewById(R.id.srno_textView3low);
		textView23low = (TextView)v.findViewById(R.id.textView23low);
		textView33low = (EditText)v.findViewById(R.id.textView33low);
		textView43low = (TextView)v.findViewById(R.id.textView43low);
		tableRow4low = (TableRow)v.findViewById(R.id.tableRow4low);
		srnoTextView4low = (TextView)v.findViewById(R.id.srno_textView4low);
		textView24low = (TextView)v.findViewById(R.id.textView24low);
		textView34low = (EditText)v.findViewById(R.id.textView34low);
		textView44low = (TextView)v.findViewById(R.id.textView44low);
		button2 = (Button)v.findViewById(R.id.button2);
		tableRow01Output1 = (TableRow)v.findViewById(R.id.tableRow01_output1);
		srnoTextView0Output1 = (TextView)v.findViewById(R.id.srno_textView0_output1);
		textView02Output1 = (TextView)v.findViewById(R.id.textView02_output1);
		textView03Output1 = (TextView)v.findViewById(R.id.textView03_output1);
		textView04Output1 = (TextView)v.findViewById(R.id.textView04_output1);
		tableRow5low = (TableRow)v.findViewById(R.id.tableRow5low);
		srnoTextView5low = (TextView)v.findViewById(R.id.srno_textView5low);
		textView25low = (TextView)v.findViewById(R.id.textView25low);
		textView35low = (TextView)v.findViewById(R.id.textView35low);
		textView45low = (TextView)v.findViewById(R.id.textView45low);
		linearLayout1lowafter = (LinearLayout)v.findViewById(R.id.linearLayout1lowafter);
		reset_button1= (Button)v.findViewById(R.id.reset_button1);
		pdf_button1= (Button)v.findViewById(R.id.pdf_button1);
		// Disabled so no PDF is built before the static lists hold a calculation.
		pdf_button1.setEnabled(false);
		button2.setOnClickListener(this);
		reset_button1.setOnClickListener(this);
		pdf_button1.setOnClickListener(this);
		
	}


	@Override
	public void onClick(View v) {
        // Buttons are matched by reference against the fields set in findViews.
        if (v == button2) {
            try {
                // The input method call's failure is only printed, so the calculation still goes
                // ahead.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Fields are checked in order and only the first empty one is reported;
            // whitespace-only text passes this check and then fails in parseDouble, which lands in
            // the NumberFormatException branch.
            if (textView3low.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Please enter water flow rate value", Toast.LENGTH_LONG).show();
            } else if (textView33low.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Please enter water inlet temperature value", Toast.LENGTH_LONG).show();
            } else if (textView34low.getText().toString().equals("")) {
                Toast.makeText(getActivity(), "Please enter water outlet temperature value", Toast.LENGTH_LONG).show();
            } else {
                try {
                    // Units are added only while the lists are empty, so repeated presses don't
                    // grow them.
                    if (output_units.isEmpty()) {
                        output_units.add("kW");
                    }
                    if (input_units.isEmpty()) {
                        input_units.add(getResources().getString(R.string.mcubeperhr));
                        input_units.add(getResources().getString(R.string.degreecel));
                        input_units.add(getResources().getString(R.string.degreecel));
                    }

                    // Clearing before adding keeps exactly three values, at indices 0 to 2.
                    if (!input_values.isEmpty()) {
                        input_values.clear();
                    }
                    input_values.add(textView3low.getText().toString());
                    input_values.add(textView33low.getText().toString());
                    input_values.add(textView34low.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // (((waterFlowRate*1000)*4.187*(waterInletTemp-waterOutletTemp))/3600)
                    double waterFlowRate = Double.parseDouble(textView3low.getText().toString());
                    double waterInletTemp = Double.parseDouble(textView33low.getText().toString());
                    double waterOutletTemp = Double.parseDouble(textView34low.getText().toString());
                    // Example: 10 m³/h, 35 °C in, 30 °C out gives 10*1000 = 10000, *4.187 = 41870,
                    // *5 = 209350, /3600 = 58.1527… kW. An outlet warmer than the inlet yields a
                    // negative result, which is not rejected.
                    double heatRejected = (((waterFlowRate * 1000) * 4.187 * (waterInletTemp - waterOutletTemp)) / 3600);
                    // "##.##" keeps at most two decimals and drops trailing zeros, so 58.1527
                    // shows as "58.15" and 50.0 as "50"; the default locale's symbols are used.
                    DecimalFormat df = new DecimalFormat("##.##");
                    textView35low.setText(df.format(heatRejected));
                    // The displayed text is stored rather than the double, so the PDF shows
                    // exactly what is on screen.
                    output_values.clear();
                    output_values.add(textView35low.getText().toString());
                    linearLayout1_buttons.setVisibility(View.VISIBLE);
                    pdf_button1.setEnabled(true);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // On a parse failure the old result is blanked and export is blocked, so stale
                    // values are not written.
                    textView35low.setText("");
                    pdf_button1.setEnabled(false);
                    Toast.makeText(getActivity(),
                            "Please enter valid numeric values", Toast.LENGTH_LONG).show();
                }
            }
        }

        else if (v == reset_button1) {
            // Reset clears the fields and the result but not the static lists; disabling the PDF
            // button keeps those old values from being exported.
            textView33low.setText("");
            textView34low.setText("");
            textView35low.setText("");
            textView3low.setText("");
            pdf_button1.setEnabled(false);
        } else if (v == pdf_button1) {
            // Export needs storage mounted read-write; the read-only check is an extra guard.
            if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
                // Store the PDF file on external storage
                File sdCard = Environment.getExternalStorageDirectory();
                // The result of mkdirs is not checked; if the folder can't be made, opening the
                // stream in generatePDF throws and is handled there.
                File dir = new File(sdCard.getAbsolutePath() + "/Acme Power");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The file name carries the date-time string from CommonMethods.currentDateTime.
                pdfFile = new File(dir, "Cooling Tower2 " + CommonMethods.currentDateTime() + ".pdf");
                // The argument is drawn as a line of text near the page bottom.
                generatePDF("Acme Power Pvt. Ltd.");
            } else {
                Toast.makeText(getActivity(), "Acme Power : External Storage not available or you don't have permission to write", Toast.LENGTH_LONG).show();
            }
        }
    }
	

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retVal = true;
		switch (item.getItemId()) {
		// The home/up item closes the host activity; every other item goes to the superclass.
		case android.R.id.home:
			getActivity().finish();
			break;
		default:
			retVal = super.onOptionsItemSelected(item);
			break;
		}
		return retVal;
	}

	/* Checks if external storage is mounted read-only */
	private static boolean isExternalStorageReadOnly() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
			return true;
		}
		return false;
	}

	/* Checks if external storage is mounted for read and write */
	private static boolean isExternalStorageAvailable() {
		String extStorageState = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
			return true;
		}
		return false;
	}


	
	/**
	 * Opens a writer on pdfFile, loads the font, places the logo and header lines, writes the
	 * input and output tables at fixed positions, then closes the document. Any exception shows an
	 * error toast and, if the stream was opened, passes it to CommonMethods.discardPartialFile
	 * with the file.
	 */
	private void generatePDF(String salesperson) {
		Document document = new Document();
		FileOutputStream pdfStream = null;
		try {
			PdfWriter docWriter = null;
			pdfStream = new FileOutputStream(pdfFile);
			docWriter= PdfWriter.getInstance(document, pdfStream);
			document.open();
			PdfContentByte cb = docWriter.getDirectContent();
			// This must run before createHeadings, which draws with bfBold; if font creation
			// fails, bfBold is left unset and the drawing throws into the catch below.
			initializeFonts();
			InputStream ims;
			// The asset is decoded to a Bitmap and re-encoded as PNG bytes because
			// Image.getInstance here takes a byte array.
			ims = getActivity().getAssets().open("a.png");
			Bitmap bmp = BitmapFactory.decodeStream(ims);
			ims.close();
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
			Image companyLogo = Image.getInstance(stream.toByteArray());
			// Coordinates are in PDF points from the bottom-left corner; scalePercent(50) halves
			// the drawn size.
			companyLogo.setAbsolutePosition(25f,700f);
			companyLogo.scalePercent(50f);
			document.add(companyLogo);
			// The address block sits at x=400, stepping down 15 points per line from y=780.
			createHeadings(cb, 400, 780, "Acme Power Pvt. Ltd.");
			createHeadings(cb, 400, 765, "Unit 1, Example Building,");
			createHeadings(cb, 400, 750, "Example Road,");
			createHeadings(cb, 400, 735, "Example City - 000000");
			createHeadings(cb, 400, 720, "India"); 
			createHeadings(cb, 400, 705, "Date and Time :"+ CommonMethods.currentDateTime());

		
			createHeadings(cb,25, 680, "Heat Rejected in Cooling Tower");

			// Relative widths that are scaled to the 500-point total: they sum to 12.5, so the
			// parameter column gets 7/12.5*500 = 280 points.
			float[] columnWidths2 = new float[]{1.5f,7f,2f,2f};
			PdfPTable table = new PdfPTable(columnWidths2);
			table.setTotalWidth(500);
			PdfPCell cell = new PdfPCell(new Phrase("Sr. No."));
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
			table.setHeaderRows(1);
			// If input_values or input_units hold fewer than three entries, get(i) throws and the
			// generic catch reports the error.
			for (int i = 0; i < input_para.length; i++) {
				table.addCell(String.valueOf(i + 1));
				table.addCell(input_para[i]);
				table.addCell(input_values.get(i));
				table.addCell(input_units.get(i));
			}
			// A total width must be set before writeSelectedRows; (0, -1) writes every row with
			// the table's top-left corner at the left margin, y=650.
			table.writeSelectedRows(0, -1, document.leftMargin(), 650, docWriter.getDirectContent());

			PdfPTable table1 = new PdfPTable(columnWidths2);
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
			for (int j = 0; j < output_para.length; j++) {
				table1.addCell(String.valueOf(j + 1));
				table1.addCell(output_para[j]);
				table1.addCell(output_values.get(j));
				table1.addCell(output_units.get(j));
			}
			// The output table starts at y=500, below the input table.
			table1.writeSelectedRows(0, -1, document.leftMargin(), 500, docWriter.getDirectContent());
			// With the current caller this is the company name, placed near the bottom right.
			createHeadings(cb, 450, 135, salesperson);
			// Closing finishes the document; the success toast is shown only after this succeeds.
			document.close();
			Toast.makeText(getActivity(), "Acme Power : Pdf Created save location :"+ pdfFile, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(getActivity(), "Acme Power : Error---in Pdf Created",Toast.LENGTH_LONG).show();
			e.printStackTrace();
			if (pdfStream != null)
				CommonMethods.discardPartialFile(pdfStream, pdfFile);
		}
	}

	/**
	 * Draws one line of 8-point bold text with its baseline starting at (x, y), trimming the text
	 * first; bfBold must already be set.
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
			// WINANSI encoding with embedding off; either exception is only printed, leaving
			// bfBold as it was.
			bfBold = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.WINANSI, false);
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
