/*
 * Static helpers shared by the app: a timestamp string, whole-file text writes, cleanup of a
 * failed report file, and readers for the phone's telephony identity, cell location and account
 * names that look like e-mail addresses. None of them keeps state. Each failure is logged or
 * swallowed and turned into a false, empty or partial result rather than thrown.
 */
package com.dalrarix.common;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Patterns;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

public class CommonMethods {
	/**
	 * Formats the current local time as year-month-day hours:minutes:seconds in 24-hour form. The
	 * activity uses it both in the report file name and in the report header.
	 */
	public static String currentDateTime() {
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String strDate = sdf.format(c.getTime());
		return strDate;
	}

	/** Writes the text into the file; returns false if it could not be written. */
	public static boolean FileWrite(File aPath, String aBody) {
		try {
			// Creates the file if it is absent; PrintWriter then truncates it, so the body
			// replaces any earlier content.
			aPath.createNewFile();
			PrintWriter out1 = new PrintWriter(aPath);
			out1.write(aBody);
			out1.flush();
			out1.close();
			// PrintWriter hides write errors instead of throwing them, so checkError is the only
			// way a failed write reaches the false result.
			return !out1.checkError();
		} catch (IOException ioe) {
			ioe.printStackTrace();
			return false;
		}
	}

	/** Closes the stream of a report whose writing failed and deletes the partial file. */
	public static void discardPartialFile(OutputStream stream, File file) {
		try {
			// A close failure is only logged, so the delete below still runs.
			stream.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		file.delete();
	}

	public static ArrayList<String> callIMEI(Context context) {

		ArrayList<String> imeiarr = new ArrayList<String>();
		try {
			TelephonyManager mTelephonyMgr;
			mTelephonyMgr = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Only GSM and CDMA phones fill the list; any other type returns it empty. In both
			// cases slots 0 to 2 hold subscriber id, device id and SIM operator name.
			switch (mTelephonyMgr.getPhoneType()) {
			case TelephonyManager.PHONE_TYPE_GSM:
				GsmCellLocation location = (GsmCellLocation) mTelephonyMgr
						.getCellLocation();

				String networkOperator = mTelephonyMgr.getNetworkOperator();

				imeiarr.add(0, mTelephonyMgr.getSubscriberId());
				imeiarr.add(1, getDeviceID(mTelephonyMgr));
				imeiarr.add(2, mTelephonyMgr.getSimOperatorName());
				imeiarr.add(3, Integer.toString(location.getCid()));
				imeiarr.add(4, Integer.toString(location.getLac()));
				// Slot 5 takes the first three characters of the network operator code and slot 6
				// the rest. A code shorter than three characters throws here, and the list is
				// returned with only the slots already added.
				imeiarr.add(5, networkOperator.substring(0, 3));
				imeiarr.add(6, networkOperator.substring(3));

				break;

			case TelephonyManager.PHONE_TYPE_CDMA:
				CdmaCellLocation Cdmalocation = (CdmaCellLocation) mTelephonyMgr
						.getCellLocation();

				String CdmanetworkOperator = mTelephonyMgr.getNetworkOperator();

				imeiarr.add(0, mTelephonyMgr.getSubscriberId());
				imeiarr.add(1, getDeviceID(mTelephonyMgr));
				imeiarr.add(2, mTelephonyMgr.getSimOperatorName());
				// CDMA fills slots 3 and 4 with the base station latitude and longitude, where GSM
				// puts cell id and area code.
				imeiarr.add(3, Integer.toString(Cdmalocation
						.getBaseStationLatitude()));
				imeiarr.add(4, Integer.toString(Cdmalocation
						.getBaseStationLongitude()));
				imeiarr.add(5, CdmanetworkOperator.substring(0, 3));
				imeiarr.add(6, CdmanetworkOperator.substring(3));
				break;

			}
		} catch (Exception e) {
			System.out.println(e);
		}
		return imeiarr;
	}

	static String getDeviceID(TelephonyManager phonyManager) {

		// A null device id becomes the text "not available", so slot 1 is never null. The switch
		// has only a default branch and returns the id for every phone type.
		String id = phonyManager.getDeviceId();
		if (id == null) {
			id = "not available";
		}

		int phoneType = phonyManager.getPhoneType();
		switch (phoneType) {
		default:
			return id;
		}
	}

	// EmailGetter
	public static String getEmail(Context context) {
		String possibleEmail = "";
		try {
			Pattern emailPattern = Patterns.EMAIL_ADDRESS;
			Account[] accounts = AccountManager.get(context).getAccounts();
			// Each account name that matches the e-mail pattern is appended, followed by a
			// semicolon. With no match, or on any exception, the text gathered so far (possibly
			// empty) is returned.
			for (Account account : accounts) {
				if (emailPattern.matcher(account.name).matches()) {
					possibleEmail += account.name + ";";
				}
			}
		} catch (Exception e) {

		}
		return possibleEmail;

	}

}
