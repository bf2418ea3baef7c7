package com.ixvadex.mystreetviewapplibrary;

import android.view.View;

/**
 * Shows the banner's container when an ad loads and hides it when none does.
 */
public class AdStatusListener extends z3.d_2 {
	private final MainActivity activity;

	public AdStatusListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		activity.bannerContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdFailedToLoad(z3.l_2 error) {
		activity.bannerContainer.setVisibility(View.GONE);
	}
}
