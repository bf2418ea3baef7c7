package com.ixvadex.mystreetviewapplibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.ixvadex.mystreetviewcorelibrary.ProUtils;

public class SettingsActivity extends Activity
{


	protected LinearLayout container=null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The screen stays in portrait regardless of device rotation.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.settings_activity);



		if(!ProUtils.isPro(this) && Build.VERSION.SDK_INT>9)
		{
		}

		if (!ProUtils.isPro(this)) {
			findViewById(R.id.settingsLayout);
		}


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
		// Same ids as Settings, plus 48. Id 7 is shown by Helper and returns null, as does any
		// unknown id.
		Dialog dialog = null; 
		Helper helper = new Helper();
		switch (id) 
		{
		case 1:
			dialog = helper.createDialog1(this);
			break;
		case 2:
			dialog = helper.createDialog2(this);
			break;
		case 7:
			Helper.showDialog7(this);
			break;
		case 48:
			dialog = helper.createDialog48(this);
			break;
		}

		return dialog;
	}


}
