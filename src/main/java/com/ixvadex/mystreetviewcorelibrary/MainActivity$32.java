/*
 * Click listener that closes its dialog and then opens the chosen street through the activity's
 * Google Maps method.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Dialog;
import android.view.View;

import com.ixvadex.pojo.StreetPojo;

class MainActivity$32 implements View.OnClickListener {
	MainActivity activity;
	Dialog dialog;
	StreetPojo street;

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.openInGoogleMaps(street);
	}
}
