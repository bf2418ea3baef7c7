/*
 * Extends the core library's main activity with an optional banner ad and a visible main button.
 * When pro is locked and the API level is above 9, onCreate loads an ad into adView, and the
 * pause, resume and destroy overrides forward those lifecycle events to that view.
 */
package com.ixvadex.mystreetviewapplibrary;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixvadex.mystreetviewcorelibrary.AppConstants;

public class MainActivity extends com.ixvadex.mystreetviewcorelibrary.MainActivity
{	

	AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		// adView stays null when this branch is skipped, which is why each lifecycle method below
		// checks it before use.
		if (!AppConstants.isProUnlocked(this) && Build.VERSION.SDK_INT > 9)
		{
			bannerContainer=(LinearLayout) findViewById(R.id.adContainer);
			adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();

			adView.loadAd(adRequest);

			adView.setAdListener(new AdStatusListener(this));
		}
		final Button tripButton=(Button) findViewById(R.id.mainButton);
		tripButton.setVisibility(View.VISIBLE);
		tripButton.setOnClickListener(new ButtonClickListener(this, tripButton));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Returning false leaves every menu item unhandled here, so normal menu processing goes on.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}


	@Override
	public void onDestroy() 
	{
		if(adView!=null)
		{
			adView.destroy();
		}
		super.onDestroy();
	}




	@Override
	public void onPause() {
		if (adView!=null) {
			adView.pause();
		}
		super.onPause();
	}




	@Override
	public void onResume() {
		super.onResume();
		if (adView!=null) {
			adView.resume();
		}
	}

}
