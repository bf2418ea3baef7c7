/*
 * Shows the about and terms screen, whose rows open the privacy and terms pages, show the app
 * version and let non-pro users reset their ad consent. onCreate turns on edge-to-edge drawing,
 * inflates the layout and pads the root by the system bar insets. It then wires each row through
 * its setup method. Every setup method looks up views in that layout, so all of them must run
 * after setContentView. onCreateDialog maps numeric ids to dialogs built by AppUtils.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import util.AppUtils;

import androidx.core.view.WindowCompat;

public  class AboutTermsActivity extends Activity {
	
	protected LinearLayout containerLayout = null;
	private void setupAboutListener() {
		LinearLayout linearLayoutAboutContainer = (LinearLayout) findViewById(R.id.linearLayoutAboutContainer);
		linearLayoutAboutContainer.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
			}
		});
	}
	
	private void setupLegalContainer() {
		LinearLayout linearLayoutLegalContainer = (LinearLayout) findViewById(R.id.linearLayoutLegalContainer);
			// The legal row is hidden, so its click handler only matters if the row is shown
			// again.
			linearLayoutLegalContainer.setVisibility(View.GONE);
			linearLayoutLegalContainer.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {

				Intent aboutTermsActivity = new Intent(AboutTermsActivity.this,LegalActivity.class);
				// Opens LegalActivity with FLAG_ACTIVITY_NEW_TASK, the same flag every row on this
				// screen uses to start its page.
				aboutTermsActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AboutTermsActivity.this.startActivity(aboutTermsActivity);
			}
		});
	}

	private void setupGdprContainer() {
		LinearLayout linearLayoutGDPRContainer = (LinearLayout) findViewById(R.id.linearLayoutGDPRContainer);
		// Pro users get no consent row, which matches ActivityAbstractAds never requesting consent
		// for them. The early return also skips attaching the listener.
		if (AppConstants.isBuyProPurchased(this)) {
			linearLayoutGDPRContainer.setVisibility(View.GONE);
			return;
		}

		linearLayoutGDPRContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the stored consent and restarts the main activity, so the consent flow
				// runs again from the start.
				ActivityAbstractAds.resetConsent(AboutTermsActivity.this);
			}
		});
	}
	
	private void setupPrivacyContainer() {
		LinearLayout linearLayoutPrivacyContainer = (LinearLayout) findViewById(R.id.linearLayoutPrivacyContainer);
			linearLayoutPrivacyContainer.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
				Intent aboutTermsActivity = new Intent(AboutTermsActivity.this,PrivacyActivity.class);
				aboutTermsActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AboutTermsActivity.this.startActivity(aboutTermsActivity);
			}
		});
	}
	
	private void setupTermsContainer() {
		LinearLayout linearLayoutTermsConditionsContainer = (LinearLayout) findViewById(R.id.linearLayoutTermsConditionsContainer);
		linearLayoutTermsConditionsContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The terms and privacy rows both open PrivacyActivity. The "idUrl" extra of 1
				// marks the terms page, while the privacy row sends no extra.
				Intent aboutTermsActivity = new Intent(AboutTermsActivity.this,PrivacyActivity.class);
				aboutTermsActivity.putExtra("idUrl", 1);
				aboutTermsActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AboutTermsActivity.this.startActivity(aboutTermsActivity);
			}
		});
	}
	
	private void setupVersionInfo() {
		LinearLayout linearLayoutVersionContainer = (LinearLayout) findViewById(R.id.linearLayoutVersionContainer);
		linearLayoutVersionContainer.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {

			}
		});
		
		// Starts empty, so a failed package lookup clears the text view instead of leaving the
		// layout's text.
		String versionName = "";

        try {

            PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionName = pInfo.versionName;
            int versionCode = pInfo.versionCode;
            // For example, versionName "2.3" with versionCode 41 gives "2.3 (#41)".
            versionName = versionName + " (#" +  versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        TextView textViewDesciptionVersion = (TextView)this.findViewById(R.id.textViewDesciptionVersion);
		textViewDesciptionVersion.setText(versionName);
		
		
	}
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or Android throws when the content
        // has already been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With decor fitting turned off, content draws under the status and navigation bars, which
        // is why the inset listener below pads the root.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.abouttermsactivity);
		View root = findViewById(R.id.LinearLayoutContainerAll);
		// Each side is padded by the matching system bar size to keep rows clear of the bars. The
		// insets are returned unconsumed, so child views still receive them.
		ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
			Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
			v.setPadding(
					systemBars.left,
					systemBars.top,
					systemBars.right,
					systemBars.bottom
			);
			return insets;
		});

        // Each setup method finds its row in the layout just set, so these calls must stay after
        // setContentView; a missing view id would throw a NullPointerException.
        setupAboutListener();
        setupLegalContainer();
        setupVersionInfo();
        setupPrivacyContainer();
        setupTermsContainer();
		setupGdprContainer();

    }
	
	/**
	 * Hook for the legacy showDialog ids. Ids 1, 2 and 48 build the about, help and buy-pro
	 * dialogs. Id 7 calls showOtherApplications and returns null, so no dialog appears, and any
	 * other id also returns null.
	 */
	@Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        AppUtils appUtils = new AppUtils();
        switch(id) {
        case 1:
            dialog = appUtils.createAboutDialog(AboutTermsActivity.this);
            return dialog;
        case 2:
            dialog = appUtils.createHelpDialog(AboutTermsActivity.this);
            return dialog;
        case 7:
            appUtils.showOtherApplications(AboutTermsActivity.this);
            return null;
        case 48:
            dialog = appUtils.createBuyProDialog(AboutTermsActivity.this, 30);
            return dialog;
        default:
            return null;
        }
    }
}
