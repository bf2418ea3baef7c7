/*
 * Holds app-wide flags in the private preferences file "mystreetview_preferences": whether the pro
 * purchase was made, whether personalized ads are allowed and whether GDPR consent was recorded.
 * It also supplies the pro product id from string resources. Every getter and setter opens that
 * same file by name, so a value written by one method is what another reads, as isProUnlocked does
 * through isBuyProPurchased. A key that was never written reads as false.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvadex.pojo.StreetPojo;

import util.AppLog;

public class AppConstants  {
	

	/**
	 * Fixed table of eight StreetPojo entries built from literal values; three of them pass null
	 * as the third constructor argument.
	 */
	static StreetPojo[] streetPojos={
		new StreetPojo(48.858448,2.294476,null, 0,0, 0, 21),
		new StreetPojo(40.758507,-73.985138,null,0,0, 0,218),

		new StreetPojo(-23.44289599999,151.90658399999,"CWskcsTEZBNXaD8gG-zATA", 0,0, 0, 236),
		new StreetPojo(43.082325,-79.077778,null, 0,0, 0,170),
		new StreetPojo(43.722426,10.396523,"0VrJikRe3Pt6SH4il7b2ow",0,0, 10,-350),
		new StreetPojo(50.894148,4.34202,null, 0,0, 33,336),

		new StreetPojo(35.402337,138.848301,"aluCfBMmoKkBCNIEj5teZA",1,0, 15.578474f,251.11351f),
		new StreetPojo(50.086546999999996,14.411081,"yxnAoYAGO7mpgoB8myObQg",0,0, 17.6867f,21.1541f),


	};
	/**
	 * Product id for the pro purchase, read from the sku_buypro string resource;
	 * BillingManager.querySkuDetails asks for details of this id.
	 */
	public static String getBuyProSku(Context context) {
		return context.getString(R.string.sku_buypro);


	}

	public static boolean isBuyProAvailable(){

		return false;



	}

	public static boolean isBuyProPurchased(Context context){
		 // Reads false when the flag was never written, so a fresh install counts as not
		 // purchased.
		 SharedPreferences preferences = context.getSharedPreferences("mystreetview_preferences",Context.MODE_PRIVATE);
		 boolean isBuyProPurchased = preferences.getBoolean("isBuyProPurchased",false);

		return isBuyProPurchased;

	}

	public static void setBuyProPurchased(Context context, boolean isProPurchased){

		AppLog.debug("StreetPanoramaView","Constants setBuyProPurchased isBuyProPurchased="+isProPurchased);

		SharedPreferences preferences = context.getSharedPreferences("mystreetview_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		editor.putBoolean("isBuyProPurchased", isProPurchased);

		// commit blocks until the write is stored. The other setters use apply, which returns at
		// once and writes in the background.
		editor.commit();
	}

	public static boolean isPersonalizedAdsAllowed(Context context){
		SharedPreferences preferences = context.getSharedPreferences("mystreetview_preferences", Context.MODE_PRIVATE);
		boolean isPersonalizedAdsAllowed = preferences.getBoolean("isPersonalizedAdsAllowed",false);

		return isPersonalizedAdsAllowed;

	}


	public static void setPersonalizedAdsAllowed(Context context, boolean yes){


		AppLog.debug("StreetPanoramaView","Constants setPersonalizedAdsAllowed isPersonalizedAdsAllowed="+yes);

		SharedPreferences preferences = context.getSharedPreferences("mystreetview_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isPersonalizedAdsAllowed", yes);
        editor.apply();


	}

	/**
	 * There are two paths. If the package name contains "BOSV", the answer depends only on the
	 * isproversion string resource being exactly "true", and a stored purchase is ignored. For any
	 * other package the answer is the stored purchase flag.
	 */
	public static boolean isProUnlocked(Context context){

		String applicationPackageName = context.getApplicationContext().getPackageName();

		if (applicationPackageName.contains("BOSV")){

			String isProVersion = context.getString(R.string.isproversion);
			if(isProVersion.equals("true")){
				return true;			

			}else
				return false;
		}else{

			return AppConstants.isBuyProPurchased(context);

		}



	}
	public static void setConsentGdprTaken(Context context, boolean taken) {


		AppLog.debug("StreetPanoramaView","Constants setConsentGDPRTaken isConsentGDPRTaken="+taken);

		SharedPreferences preferences = context.getSharedPreferences("mystreetview_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isConsentGDPRTaken", taken);
		editor.apply();


	}

}
