/*
 * Mixes static helpers with instance methods that callers reach by making a new AppUtils each
 * time; no method keeps state. Dialogs are built from string resources. Most are returned unshown
 * for an activity's onCreateDialog, and two are shown at once. Store, mail and share actions start
 * intents, mostly through choosers.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.ixvadex.mystreetviewcorelibrary.ActivityBuyPro;
import com.ixvadex.mystreetviewcorelibrary.R;

/**
 * The app's shared dialogs, store, mail and share intents, and the network check.
 */
public class AppUtils {

	/**
	 * Recipient of both mail intents this class opens.
	 */
	static final String SUPPORT_EMAIL = "support@streetapp.example";

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Looks only at the active network: the result is false when there is none or when it
		// reports not connected.
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();
	}

	public static void onActivityResumed(Activity activity) {
		AppLog.logLifecycle("StreetPanoramaView", activity.getClass().getSimpleName() + " resumed");
	}

	/**
	 * Opens a store page; an installer index of 3 is the Huawei store, whose appmarket:// url the
	 * caller builds. Throws when no store app can open the url.
	 */
	public static void openMarket(Context context, String url, int installerIndex) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK lets a non-activity context, such as the application, start the store activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Opens this app's store page, in the Huawei store for Huawei packages. */
	public static void openRateApp(Context context) {
		String packageName = context.getPackageName();
		// A substring test on the package name picks the scheme: a match gets appmarket and index
		// 3, anything else gets market and index 0.
		if (packageName.contains("huawei")) {
			openMarket(context, "appmarket://details?id=" + packageName, 3);
		} else {
			openMarket(context, "market://details?id=" + packageName, 0);
		}
	}

	public static void emailUs(Context context) {
		// SENDTO with a mailto uri limits the choice to mail apps.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SUPPORT_EMAIL));
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The chooser asks each time instead of using a remembered default app.
		context.startActivity(Intent.createChooser(intent, context.getString(R.string.title_send_mail)));
	}

	public void sendBugReport(Context context) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SUPPORT_EMAIL));
		// Subject is the app name and the feedback label joined by one space.
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " "
				+ context.getString(R.string.preferences_feedback));
		// Body is the explanation, a blank line, then maker, model and Android release on one
		// line.
		intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.mail_explanation) + "\n\n" + Build.MANUFACTURER
				+ " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(intent, context.getString(R.string.title_send_mail)));
	}

	public void shareApp(Activity activity, View anchor) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
		// Shares this package's store page as plain text.
		intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
	}

	/** Opens the buy-pro screen, where buying happens. */
	public void startPurchase(Context context, int offer) {
		// NEW_TASK lets a non-activity context open the buy-pro screen.
		Intent intent = new Intent(context, ActivityBuyPro.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private Dialog createMessageDialog(Context context, int title, int message) {
		// A null listener on the OK button just dismisses the dialog.
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(R.string.ok, null)
				.create();
	}

	public Dialog createAboutDialog(Context context) {
		return createMessageDialog(context, R.string.menu_about, R.string.about_message);
	}

	public Dialog createHelpDialog(Context context) {
		return createMessageDialog(context, R.string.menu_help, R.string.dialog_help_message);
	}

	public Dialog createApiNotAvailableDialog(Context context) {
		return createMessageDialog(context, R.string.app_name, R.string.dialog_api_not_available);
	}

	public void showGameModeDisabledDialog(Context context) {
		createMessageDialog(context, R.string.app_name, R.string.dialog_game_mode_disabled).show();
	}

	/** Tells of the developer's other apps and opens them in the store. */
	public void showOtherApplications(final Context context) {
		// Built and shown at once, so context must be an activity; an application context cannot
		// show a dialog window.
		new AlertDialog.Builder(context).setTitle(R.string.preferences_other_applications)
				.setMessage(R.string.dialog_otherapp_message)
				.setPositiveButton(R.string.go, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Opens the store's publisher search through openMarket with index 0.
						openMarket(context, "market://search?q=pub:IxvaDex", 0);
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}

	public Dialog createBuyProDialog(final Context context, final int offer) {
		return new AlertDialog.Builder(context).setTitle(R.string.dialog_buypro_title)
				.setMessage(R.string.dialog_buypro_message)
				.setPositiveButton(R.string.buy_pro, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// offer is captured at creation and handed to startPurchase only when the
						// buy button is pressed.
						startPurchase(context, offer);
					}
				}).setNegativeButton(R.string.cancel, null).create();
	}

	public Dialog createRateUsDialog(final Context context) {
		return new AlertDialog.Builder(context).setTitle(R.string.preferences_rate_this_app)
				.setMessage(R.string.give_five_star_message_1)
				.setPositiveButton(R.string.give_five_star_rate_now, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						openRateApp(context);
					}
				}).setNegativeButton(R.string.give_five_star_later, null).create();
	}

	public Dialog createLikeAppDialog(Context context) {
		// Same dialog as createRateUsDialog, built anew on each call.
		return createRateUsDialog(context);
	}
}
