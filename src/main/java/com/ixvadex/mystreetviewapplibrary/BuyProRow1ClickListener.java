/*
 * Hands a preference click to AppUtils.startPurchase with the held activity and the number 30. It
 * returns true so the preference reports the click handled.
 */
package com.ixvadex.mystreetviewapplibrary;

import android.app.Activity;
import android.preference.Preference;

import util.AppUtils;

/**
 * Buy-pro row 1: starts the purchase with offer 30.
 */
public class BuyProRow1ClickListener implements Preference.OnPreferenceClickListener {
	private final Activity activity;

	public BuyProRow1ClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		new AppUtils().startPurchase(activity, 30);
		return true;
	}
}
