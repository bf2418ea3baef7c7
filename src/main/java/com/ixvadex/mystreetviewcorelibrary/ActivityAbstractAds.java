/*
 * Base activity that runs the ad consent flow and then shows ads. Unless pro is purchased,
 * onCreate asks ConsentInformation for the consent status after the parent has set up remote
 * config. Outside the EEA, or with a stored status, the choice is recorded in AppConstants and
 * initAdSdk is called. An unknown status instead loads a ConsentForm whose callbacks do the same.
 * initAdSdk initializes the ads SDK and only then preloads an interstitial and adds the bottom
 * banner. buildAdRequest reads the stored personalization flag, so it must run after the flow
 * writes that flag.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.ads.AdLoadListener;
import app.ads.AdRequestHolder;
import app.ads.AdSizeHolder;
import app.ads.AdViewHolder;
import app.ads.InitializationListener;
import app.ads.InitializationStatus;
import app.ads.MobileAdsInitializer;
import consent.ConsentForm;
import consent.ConsentFormListener;
import consent.ConsentInfoUpdateListener;
import consent.ConsentInformation;
import consent.ConsentStatus;
import util.AppLog;
import app.core.InterstitialAdManager;
import app.core.MainActivityLauncher;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

public class ActivityAbstractAds extends ActivityAbstractRemoteConfig {

	/**
	 * Kept so that a form that is already loaded is not rebuilt, and so that onConsentFormLoaded
	 * can show it.
	 */
	private  ConsentForm consentForm;
	/**
	 * Sets consent back to UNKNOWN and clears the GDPR-taken flag before restarting the main
	 * activity, so the next requestConsentInfo shows an EEA user the form again.
	 */
	public static void resetConsent(Activity currentActivity) {
		getConsentInformation(currentActivity).setConsentStatus(ConsentStatus.UNKNOWN);
		AppConstants.setConsentGdprTaken(currentActivity, false);
		MainActivityLauncher.restartMainActivity(currentActivity);
	}

	/**
	 * Set by subclasses; while it is null, no banner is added or revealed.
	 */
	public LinearLayout bannerContainer;
	/**
	 * Set to true when the user completes the consent form.
	 */
	boolean consentCompleted = false;

	private void loadConsentForm() {
		// Returns early so that a second form is not built while one is already loaded.
		if (consentForm != null && consentForm.isLoaded()) return;

		URL privacyUrl = null;

		try {
			// If the "urlPrivacy" config value is not a valid URL, the error is logged and the
			// form is built with a null privacy URL.
			privacyUrl = new URL(remoteConfig.getString("urlPrivacy"));
		} catch (MalformedURLException e) {
			AppLog.error("StreetPanoramaView", "Error processing privacy policy url", e);
		}

		consentForm = new ConsentForm.Builder(this, privacyUrl).withListener(new ConsentFormListener() {
			@Override
			public void onConsentObtained(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
				consentCompleted = true;
				// Choosing ad-free returns before anything is stored or the SDK is started, so no
				// banner or interstitial is loaded.
				if (userPrefersAdFree) {
					return;
				}

				// Any status other than PERSONALIZED, such as NON_PERSONALIZED, stores
				// personalization as not allowed.
				boolean personalizedAdsAllowed =  consentStatus.equals(ConsentStatus.PERSONALIZED);
				AppConstants.setConsentGdprTaken(ActivityAbstractAds.this, true);
				AppConstants.setPersonalizedAdsAllowed(ActivityAbstractAds.this, personalizedAdsAllowed);

				initAdSdk();
			}

			@Override
			public void onConsentFormLoaded() {
				try {
					// The form loads asynchronously, so the activity may be finishing when it is
					// ready. Showing it on a stale window can throw BadTokenException, which is
					// swallowed.
					if (!isFinishing()){
						consentForm.show();
					}
				} catch (WindowManager.BadTokenException e) {
				}
			}

			@Override
			public void onConsentFormError(String error) {
				AppLog.warning("StreetPanoramaView", "Error loading consent form: " + error);
				// When the form fails to load, ads still start but personalization is forced off.
				AppConstants.setPersonalizedAdsAllowed(ActivityAbstractAds.this, false);
				initAdSdk();

			}

			@Override
			public void onConsentFormClosed() {
			}
		}).withDebugOptions().withPersonalizedOption().withAdProviderOption().build();

			// Loading is asynchronous; the form is shown in onConsentFormLoaded.
			consentForm.load();

	}


	/**
	 * Returns the shared ConsentInformation after adding every id in R.array.test_device_ids as a
	 * test device.
	 */
	public  static ConsentInformation getConsentInformation(Context currentActivity) {
		ConsentInformation consentInformation = ConsentInformation.getInstance(currentActivity);
		String[] testDeviceIds = currentActivity.getResources().getStringArray(R.array.test_device_ids);
		for( int i = 0; i < testDeviceIds.length;i++)
		{
			consentInformation.addTestDevice(testDeviceIds[i]);
		}
		return consentInformation;
	}

	/**
	 * Registers the test devices and builds an {@link AdRequestHolder},
	 * non-personalized unless the user has allowed personalization.
	 *
	 * @param currentActivity calling activity
	 * @return {@link AdRequestHolder}
	 */
	public static AdRequestHolder buildAdRequest(Context currentActivity) {
		// The consent flow writes this flag and it is read on every call, so a changed choice
		// applies to the next ad request.
		boolean isPersonalizedAllowed = AppConstants.isPersonalizedAdsAllowed(currentActivity);

		final String[] testDevices = currentActivity.getResources().getStringArray(R.array.test_device_ids);
		final RequestConfiguration requestConfig = new RequestConfiguration.Builder()
				.setTestDeviceIds(Arrays.asList(testDevices))
				.build();
		// Sets the global request configuration each time a request is built, marking the listed
		// devices as test devices.
		MobileAds.setRequestConfiguration(requestConfig);
		AdRequestHolder.Builder builder = new AdRequestHolder.Builder();

		if (isPersonalizedAllowed) {
			return builder.build();
		} else {
			// Without the user's permission, the request is marked non-personalized.
			builder.withNonPersonalizedAds();

			return builder.build();
		}

	}

	/**
	 * Called once the ads SDK has initialized.
	 * Initiates the version check and loads the bottom banner.
	 */
	private void loadBannerAfterConsent()  {
		// Runs from the SDK initialization callback, so the interstitial preload and the banner
		// only happen once consent is settled.
		InterstitialAdManager.getInstance(this).loadInterstitial(this);
		showBottomBanner();
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Pro users never enter the consent flow, so initAdSdk is never called and no ads load.
		if (!AppConstants.isBuyProPurchased(this)) {
			requestConsentInfo();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only the first one.
		showBannerDelayed();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public AdSizeHolder getAdSize() {
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Converts pixels to density-independent pixels; for example, 1080 px at density 3.0 gives
		// a 360 dp ad width.
		int adWidth = (int) (widthPixels / density);

		// Determine the adaptive ad size for that width.
		return AdSizeHolder.getAdaptiveSize(this, adWidth);
	}

	public void showBottomBanner() {
		// Only the main menu activity with a banner container gets a banner. The ad view is added
		// to the container before it is configured and loaded.
		if ((this instanceof ActivityMainMenu) && (bannerContainer != null)) {
			if(AppConstants.isBuyProPurchased(this))
				return;

			AdViewHolder adView = new AdViewHolder(this);
			bannerContainer.addView(adView.getAdView());
			adView.setAdUnitId(getResources().getString(R.string.admob_bottom_banner_on_home));
			AdSizeHolder adSize = getAdSize();
			adView.setAdSize(adSize);
			adView.setAdListener(new AdLoadListener(){
				@Override
				public void onAdLoaded()
				{
					AppLog.info("StreetPanoramaView", "Huawei Ads bottom banner onAdLoaded");
				}
			});
			// The request reflects the personalization flag stored earlier by the consent flow.
			adView.loadAd(buildAdRequest(this));
		}
	}

	/**
	 * Initializes the ads SDK and, once it is ready, runs the version check
	 * and loads the bottom banner.
	 */
	public void initAdSdk() {
		MobileAdsInitializer.initialize(this, new InitializationListener() {
			@Override
			public void onInitialized(InitializationStatus status) {
				loadBannerAfterConsent();
			}
		});

	}

	/**
	 * Shows the invisible banner with a 3 second delay if the user is on the main menu page.
	 * If the user has purchased the pro version, or the banner is null, then this
	 * method returns without displaying anything.
	 */
	public void showBannerDelayed() {
		if(AppConstants.isBuyProPurchased(this)) return;
		if(bannerContainer == null) return;

		if((this instanceof ActivityMainMenu)){
			// Only an INVISIBLE container is revealed, after 3000 ms; a container that is GONE or
			// already visible is left alone. Each resume while it is still invisible posts another
			// reveal.
			if (bannerContainer.getVisibility() == View.INVISIBLE) {
				bannerContainer.postDelayed(new Runnable() {
					@Override
					public void run() {
						bannerContainer.setVisibility(View.VISIBLE);
					}
				}, 3000);
			}

		}
	}

	public void requestConsentInfo() {
		String[] publisherIds = {"pub-0000000000000000"};
		ConsentInformation consentInformation = getConsentInformation(this);
		consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
			@Override
			public void onConsentInfoUpdated(ConsentStatus consentStatus) {
				// Reads isInEea after the update has completed, from the instance for the base
				// context.
				ConsentInformation consentInformation = ConsentInformation.getInstance(getBaseContext());

				// Outside the EEA no consent form is needed
				if (!consentInformation.isInEea()) {
					AppLog.info("StreetPanoramaView", "Not in EU, displaying normal ads");
					AppConstants.setConsentGdprTaken(ActivityAbstractAds.this, true);
					initAdSdk();
					return;
				}

				switch (consentStatus) {
					case UNKNOWN:
						// Only UNKNOWN shows the form; a stored status goes straight to initAdSdk
						// with the matching personalization flag.
						loadConsentForm();
						break;
					case PERSONALIZED:
						AppConstants.setPersonalizedAdsAllowed(ActivityAbstractAds.this, true);
						initAdSdk();
						break;
					case NON_PERSONALIZED:
						AppConstants.setPersonalizedAdsAllowed(ActivityAbstractAds.this, false);
						initAdSdk();
						break;
				}
			}
			@Override
			public void onConsentInfoUpdateFailed(String errorDescription) {

			}
		});
	}

	/**
	 * Resolves the class by its fully qualified name at run time and passes screenName as
	 * "EXTRA_SCREEN_NAME". A wrong name only prints a stack trace, and nothing opens.
	 */
	public void startActivityByName(Activity activity,String className, String screenName) {
		try {
			Class c = Class.forName(className);
			Intent finalDataRecordActivity = new Intent(activity,c);
			finalDataRecordActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			finalDataRecordActivity.putExtra("EXTRA_SCREEN_NAME", screenName);
			this.startActivity(finalDataRecordActivity);
		} catch (ClassNotFoundException x) {
			x.printStackTrace();
		}

	}

	/**
	 * Opens the target directly for pro users, or when ApplicationMain reports that an
	 * interstitial is not allowed now. Otherwise it stores the target in InterstitialAdManager's
	 * static pending fields before calling showInterstitial, so they are in place when the
	 * interstitial runs.
	 */
	public void startActivityWithAd( Activity activity, String className, String screenName){
		if( AppConstants.isBuyProPurchased(this)){
			startActivityByName(activity, className, screenName);
		}else if( !ApplicationMain.isInterstitialShowOk()){
			startActivityByName(activity, className, screenName);
		}else{
			InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance(getApplicationContext());
			InterstitialAdManager.pendingActivity = activity;
			InterstitialAdManager.pendingClassName = className;
			InterstitialAdManager.pendingScreenName = screenName;
			interstitialAdManager.showInterstitial(this);
		}
	}

}
