/*
 * Hands a preference click to AppUtils.startPurchase with the held activity and the number 21. It
 * returns true so the preference reports the click handled.
 */
package com.ixvadex.mystreetviewapplibrary;

import android.app.Activity;
import android.preference.Preference;

import util.AppUtils;

/**
 * Buy-pro row 3: starts the purchase with offer 21.
 */
public class BuyProRow3ClickListener implements Preference.OnPreferenceClickListener {
	private final Activity activity;

	public BuyProRow3ClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		new AppUtils().startPurchase(activity, 21);
		return true;
	}
}
