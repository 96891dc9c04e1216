/*
 * Shows a static screen by inflating the fragment_quick_contact layout in onCreate; no views are
 * looked up and no listeners are set.
 */
package com.dalrarix.tabs;

import android.app.Activity;
import android.os.Bundle;

import com.dalrarix.R;

/**
 * @Purpose: Use to display the company information screen
 */
public class CompanyInfoActivity extends Activity {

	/*********************************************************************************************************/
	/*********************************** LIFE CYCLE METHODS*****************************************/
	/*********************************************************************************************************/

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			// Any exception while inflating is caught and printed, so the activity still starts,
			// but with no content view.
			setContentView(R.layout.fragment_quick_contact);
		}catch(Exception e){
			e.printStackTrace();
		}

	}

}
