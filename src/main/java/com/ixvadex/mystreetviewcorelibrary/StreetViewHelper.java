/*
 * Static helpers for street panoramas: converting a MyStreetViewMobile to a StreetPojo, JSON and
 * email export, a two-item menu dialog, opening a pojo in an external maps app, saving bookmarks
 * and sending the user to store pages. openStreetView uses Google Maps when its package is
 * installed and Yandex Maps otherwise. Each opener builds a view Intent from the pojo's position
 * and camera, and if starting it throws, it opens the store page for that app. saveBookmark
 * shrinks a thumbnail, serializes the pojo and writes it through StreetDatabase.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.ixvadex.pojo.MyStreetViewMobile;
import com.ixvadex.pojo.StreetPojo;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import app.core.StreetDatabase;
import com.google.gson.Gson;
import util.AppLog;
import util.AppUtils;

public class StreetViewHelper {

	
	/**
	 * getPackageInfo throws NameNotFoundException for an absent package, and that exception
	 * becomes false.
	 */
	private static boolean isPackageInstalled(Context context, String packagename) {
		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	/**
	 * Copies field by field, turning pitch into tilt and yaw into bearing. The name joins the two
	 * address lines with no separator, so "Main St" and "5" give "Main St5", and a null line
	 * appears as the text null.
	 */
	public static StreetPojo toStreetPojo(MyStreetViewMobile streetViewMobile){
		
		if(streetViewMobile==null){
			return null;
		}
		StreetPojo streetPojo = new StreetPojo();
		streetPojo.setLat(streetViewMobile.getLat());
		streetPojo.setLng(streetViewMobile.getLng());
		streetPojo.setZoom(streetViewMobile.getZoom());
		streetPojo.setTilt(streetViewMobile.getPitch());
		streetPojo.setBearing(streetViewMobile.getYaw());
		streetPojo.setMapzoom(streetViewMobile.getMapzoom());
		streetPojo.setName(streetViewMobile.getAdressLine1()+streetViewMobile.getAdressLine2());
		
		
		return streetPojo;
		
		
	}
	/**
	 * Shows the system chooser for a send Intent that carries the JSON as the body and the app
	 * name in the subject; no mail app is picked here.
	 */
	public static void  sendJsonByEmail(Context context,String jsonString){
		

		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("plain/text");
		i.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@streetapp.example" });
		i.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name)+" Json StreetView");
		i.putExtra(Intent.EXTRA_TEXT,jsonString);
		context.startActivity(Intent.createChooser(i, "Send mail..."));

		
		
	}
	
	
	
	
	/**
	 * Item 0 casts the context to MainActivity to start the tutorial, so this dialog must be built
	 * with a MainActivity context. Item 1 runs AppUtils.emailUs.
	 */
	public static Dialog createMapChooserDialog(final Context context){
		
		String feedbackString=context.getString(com.ixvadex.mobilerisecommonlibrary.R.string.context_menu_email_us);
		
		CharSequence[] items = {
				context.getString(com.ixvadex.mobilerisecommonlibrary.R.string.context_menu_tutorial),
				feedbackString};
		
		AlertDialog dialog = new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener() {
			

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					((MainActivity)context).startTutorial();

					break;
				case 1:
					AppUtils.emailUs(context);
									
				default:
					break;
				}
				
			}
		}).create();

		return dialog;
		
	}
	
	/**
	 * Serializes the StreetPojo with default Gson settings.
	 */
	public static String toJson(StreetPojo streetPojo){
		String jsonString = new Gson().toJson(streetPojo);

		
		return jsonString;
	}
	
public static boolean isGoogleMapsInstalled(Context context){
		
		return  isPackageInstalled(context, "com.google.android.apps.maps");
		
	}	
	
	/**
	 * Returns without any message for a null pojo or for a position of exactly 0,0. The prefix
	 * test below takes substring(0, 4) of the untrimmed id.
	 */
	public static void openInGoogleMaps(Context context,StreetPojo streetPojo) {

		if (streetPojo == null) {
			return;
		}
		if (streetPojo.lat == 0 && streetPojo.lng == 0) {
			return;
		}

		// Custom panoramas (ids starting with "CAoS") cannot be opened in the maps app
		String panno_id = streetPojo.getPanoId();
		if (panno_id != null && panno_id.trim().length() > 4 &&
				panno_id != null && panno_id.trim().length() > 4) {
			if (panno_id
					.substring(0, 4)
					.contains("CAoS")) {
				String replacementPanoId = MainActivity.emptyString;
				if (replacementPanoId != null) {
					streetPojo.setPanoId(replacementPanoId);
				}
				Toast.makeText(context, "Currently,  Custom Street Panoramas can not be opened on Maps", Toast.LENGTH_LONG).show();

				return;
			}
		}

		try {


			// cbp puts bearing, zoom and tilt in fixed slots with zeros between them: bearing b,
			// zoom z and tilt t give cbp=0,b,0,z,t.
			String cbll = "cbll=" + streetPojo.getLat() + "," + streetPojo.getLng();
			String cbp = "cbp=0," + streetPojo.getBearing() + ",0," + streetPojo.getZoom() + "," + streetPojo.getTilt();

			String panoId = "";
			if (streetPojo.getPanoId() != null && streetPojo.getPanoId().trim().length()>0) {

				panoId = "panoid=" + streetPojo.getPanoId() + "";
			}

			String streetViewIntentString = "google.streetview:";
			// A pano id longer than two trimmed characters replaces cbll. Otherwise cbll comes
			// first, followed directly by panoid only for a one- or two-character id. For lat 1.5,
			// lng 2.5 and no id the string starts google.streetview:cbll=1.5,2.5&cbp=.
			if (streetPojo.getPanoId() != null && streetPojo.getPanoId().trim().length() > 2) {
				streetViewIntentString = streetViewIntentString + panoId + "&" + cbp + "&mz=" + streetPojo.getMapzoom();
			} else {
				streetViewIntentString = streetViewIntentString + cbll + panoId + "&" + cbp + "&mz=" + streetPojo.getMapzoom();
			}

			AppLog.debug("StreetPanoramaView", "streetViewIntentString= " + streetViewIntentString);


			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(streetViewIntentString));
			// With the package pinned, startActivity throws when no such app can handle the
			// Intent, which leads to the store page in the catch. NEW_TASK allows starting from a
			// non-activity context.
			intent.setPackage("com.google.android.apps.maps");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(intent);
		} catch (Exception e) {
			openStreetViewInStore(  context);
			Toast.makeText(context, "Could not open Street View. Do you installed Google Street View?", Toast.LENGTH_LONG).show();
		}
		
	}
	

	

	/**
	 * Same early returns and custom-panorama check as openInGoogleMaps, but the Intent started
	 * uses a yandexmaps URI.
	 */
	public static void openInYandexMaps(Context context, StreetPojo streetPojo) {

		if (streetPojo == null) {
			return;
		}
		if (streetPojo.lat == 0 && streetPojo.lng == 0) {
			return;
		}

		// Custom panoramas (ids starting with "CAoS") cannot be opened in the maps app
		String panno_id = streetPojo.getPanoId();
		if (panno_id != null && panno_id.trim().length() > 4 &&
				panno_id != null && panno_id.trim().length() > 4) {
			if (panno_id
					.substring(0, 4)
					.contains("CAoS")) {
				String replacementPanoId = MainActivity.emptyString;
				if (replacementPanoId != null) {
					streetPojo.setPanoId(replacementPanoId);
				}
				Toast.makeText(context, "Currently,  Custom Street Panoramas can not be opened on Maps", Toast.LENGTH_LONG).show();

				return;
			}
		}


		try {


			String cbll = "cbll=" + streetPojo.getLat() + "," + streetPojo.getLng();
			String cbp = "cbp=0," + streetPojo.getBearing() + ",0," + streetPojo.getZoom() + "," + streetPojo.getTilt();

			String panoId = "";
			if (streetPojo.getPanoId() != null && streetPojo.getPanoId().trim().length()>0) {

				panoId = "panoid=" + streetPojo.getPanoId() + "";
			}

			String streetViewIntentString = "google.streetview:";
			if (streetPojo.getPanoId() != null && streetPojo.getPanoId().trim().length() > 2) {
				streetViewIntentString = streetViewIntentString + panoId + "&" + cbp + "&mz=" + streetPojo.getMapzoom();
			} else {
				streetViewIntentString = streetViewIntentString + cbll + panoId + "&" + cbp + "&mz=" + streetPojo.getMapzoom();
			}

			AppLog.debug("StreetPanoramaView", "streetViewIntentString= " + streetViewIntentString);


			// The point is written longitude first, then latitude; direction is bearing then tilt;
			// the span is a fixed value.
			Uri mapUri = Uri.parse("yandexmaps://?"
					+ "panorama[point]=" + streetPojo.getLng() + "," + streetPojo.getLat() +
					"&panorama[direction]=" + streetPojo.getBearing() + "," + streetPojo.getTilt() +
					"&panorama[span]=" + "130.000000,71.919192");
			Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);
			mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mapIntent.setPackage("ru.yandex.yandexmaps");
			context.startActivity(mapIntent);

		} catch (Exception e) {
			openYandexMapsInStore(context);

			Toast.makeText(context, "Could not open Street View. Do you installed Yandex Maps for Street View?", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Chooses by installed package only. When Google Maps is absent, Yandex Maps is tried, and if
	 * that fails too, the user is sent to its store page.
	 */
	public static void  openStreetView( Context context,StreetPojo streetPojo){
		if (isGoogleMapsInstalled(context))
			openInGoogleMaps(context, streetPojo);
		else
			openInYandexMaps(context, streetPojo);
	}




	/**
	 * Fits the thumbnail into a square of 120 passed through MainActivityHelper.dpToPixels,
	 * keeping its aspect ratio, and stores it in the pojo as JPEG at quality 70. It then
	 * serializes the pojo and writes it. An id above zero is updated first; when the id is not
	 * positive or the update fails, a new row is inserted and its id returned.
	 */
	public static long saveBookmark( Context applicationContext, long bookmarkId, StreetPojo streetMobile, Bitmap thumb) {

		AppLog.debug("StreetPanoramaView", "saveBookmark streetMobile.getLat()= " + streetMobile.getLat());


		int imageSize = 120;
		int space = MainActivityHelper.dpToPixels(applicationContext,imageSize);
		int spaceInPixel = space;
		int targetWidth = spaceInPixel;
		int targetHeight=spaceInPixel;

		// With a 240-pixel side, a 400x200 thumb has ratio 2, so the width stays 240 and the
		// height becomes 120. A 200x400 thumb has ratio 0.5, giving width 120 and height 240.
		double ratio = (double)thumb.getWidth() / (double)thumb.getHeight();
		if (ratio < 1){
			targetWidth =  (int)(targetHeight * ratio) ;

		}else{
			targetHeight = (int)(targetWidth / ratio);

		}
		Bitmap newBitmap = Bitmap.createScaledBitmap(thumb, targetWidth, targetHeight, true);

		byte[] byteArray = MainActivityHelper.compressBitmap(newBitmap, Bitmap.CompressFormat.JPEG, 70);

		streetMobile.setThumbBitmapByteArray(byteArray);


		
		byte[] data = null;

		try {

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			// If serialization throws, data stays null, and that null is still handed to the
			// database.
			oos.writeObject(streetMobile);
			oos.close();
			data = bos.toByteArray();

		} catch (Exception e) {
			e.printStackTrace();
		}

		StreetDatabase streetDatabase = new StreetDatabase(  applicationContext);
		streetDatabase.open();
		
		boolean updateSuccess=false;
		//update
		if(bookmarkId>0){
			
			updateSuccess=streetDatabase.update(bookmarkId, data);
			 
		}
		//update is not successful insert new
		if(updateSuccess==false){
			bookmarkId=streetDatabase.insert(data);
		}	
		
		streetDatabase.close();
		
		return bookmarkId;
	}
	
	/**
	 * Opens the store page through a plain view Intent; NEW_TASK allows a non-activity context,
	 * and any failure only shows a toast.
	 */
	public static void openStreetViewInStore( Context context){
		try {
			Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.street");
			Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(context, "Could not open Market To download StreetView!", Toast.LENGTH_LONG).show();
		}
	}


	/**
	 * Package names containing "huawei" use the appmarket scheme with installer index 3; all
	 * others use market with index 0. AppUtils.openMarket opens the store.
	 */
	public static void openYandexMapsInStore( Context context){
		try {

			int installerIndex = 0;

			String currentPackageName = context.getPackageName();

			new AppUtils();

			if (currentPackageName.contains("huawei"))
				installerIndex = 3;



			String url = "market://details?id=" + "ru.yandex.yandexmaps";
			if (installerIndex == 3){

				url = "appmarket://details?id=" + "ru.yandex.yandexmaps";

			}
			AppUtils.openMarket( context, url, installerIndex);


			} catch (Exception e) {
			Toast.makeText(context, "Could not open Market To download StreetView!", Toast.LENGTH_LONG).show();
		}
	}

	
}
