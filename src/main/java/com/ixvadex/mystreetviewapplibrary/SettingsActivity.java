/*
 * A settings screen built from a layout rather than preferences. It hides the title, locks
 * portrait orientation, sets the layout, then attaches click listeners to a header and four row
 * layouts. onCreateDialog maps dialog ids to AppUtils calls, with id 48 building a buy-pro dialog.
 */
package com.ixvadex.mystreetviewapplibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.ixvadex.mystreetviewcorelibrary.AppConstants;

import util.AppUtils;

public class SettingsActivity extends Activity
{


	protected LinearLayout container=null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the framework throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.settings_activity);



		if(!AppConstants.isProUnlocked(this) && Build.VERSION.SDK_INT>9)
		{
		}

		if (!AppConstants.isProUnlocked(this)) {
			findViewById(R.id.settingsLayout);
		}


		// Each view is cast and used directly, so every id below must exist in settings_activity
		// or onCreate fails with a NullPointerException.
		LinearLayout headerLayout = (LinearLayout) findViewById(R.id.headerLayout);
		headerLayout.setOnClickListener(new HeaderClickListener(this,headerLayout));


		LinearLayout rowOneLayout = (LinearLayout) findViewById(R.id.rowOneLayout);
		rowOneLayout.setOnClickListener(new RowOneClickListener(this));


		LinearLayout rowTwoLayout = (LinearLayout) findViewById(R.id.rowTwoLayout);
		rowTwoLayout.setOnClickListener(new RowTwoClickListener(this));


		LinearLayout rowThreeLayout = (LinearLayout) findViewById(R.id.rowThreeLayout);
		rowThreeLayout.setOnClickListener(new RowThreeClickListener(this));


		LinearLayout rowFourLayout = (LinearLayout) findViewById(R.id.rowFourLayout);
		rowFourLayout.setOnClickListener(new RowFourClickListener(this));


	}


	@Override
	protected Dialog onCreateDialog(int id) 
	{
		// Same ids as Settings, plus 48. Id 7 is shown by AppUtils and returns null, as does any
		// unknown id.
		Dialog dialog = null; 
		AppUtils appUtils = new AppUtils();
		switch (id) 
		{
		case 1:
			dialog = appUtils.createAboutDialog(this);
			break;
		case 2:
			dialog = appUtils.createHelpDialog(this);
			break;
		// A null result means nothing is cached for this id, so this branch runs on every
		// showDialog(7).
		case 7:
			appUtils.showOtherApplications(this);
			break;
		case 48:
			dialog = appUtils.createBuyProDialog(this, 30);
			break;
		}

		return dialog;
	}


}
