/*
 * Toggles MainActivity's bannerContainer as the ad library reports each load: visible on success,
 * and gone on failure.
 */
package com.ixvadex.mystreetviewapplibrary;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the banner's container when an ad loads and hides it when none does.
 */
public class AdStatusListener extends AdListener {
	private final MainActivity activity;

	public AdStatusListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		activity.bannerContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdFailedToLoad(LoadAdError error) {
		// GONE rather than INVISIBLE, so the layout closes the gap the empty banner would leave.
		activity.bannerContainer.setVisibility(View.GONE);
	}
}
