/*
 * Shows, in a full-screen WebView, the page whose address is read from Firebase Remote Config
 * under "urlPrivacy". onCreate stores the int extra "idUrl", then initViews inflates the layout,
 * pads the root by the system bar insets and passes the WebView and address to loadUrlInWebView.
 * That method installs a client that keeps link navigation in the same view and shows a progress
 * dialog while a page loads, dismissing it when the page finishes. The other lifecycle overrides
 * only log and call through.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import util.AppLog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import androidx.core.view.WindowCompat;

public class PrivacyActivity extends Activity {
    RelativeLayout webViewContainer;
    protected LinearLayout controlBar = null;
    int idUrl = 0;
    private boolean isLoaded = false;


    private WebView webView;

    /**
     * Leaves idUrl at its previous value when no intent is given, and getIntExtra yields 0 when
     * the extra is missing.
     */
    private void readIdUrl(Intent intent) {
        if (intent != null) {
            idUrl = intent.getIntExtra("idUrl", 0);
        }

    }

    private void loadUrlInWebView(WebView webView, String url) {
        webView.setWebViewClient(new WebViewClient() {

            // Created on the first onPageStarted and cleared once dismissed, so redirects that
            // start several loads before one finishes share a single dialog.
            ProgressDialog progressDialog;

            // Links are loaded in this same WebView, so navigation stays inside the activity.
            // Returning true leaves that one load as the only one.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(PrivacyActivity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // If a page finishes without a dialog having been created, isShowing throws on
                    // null and the catch below logs it instead of letting it propagate.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        // Clearing the field lets the next page start create a new dialog.
                        progressDialog = null;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                super.onPageFinished(view, url);


            }

            @Override
            public void onLoadResource(WebView view, String url) {


            }


        });
        // Javascript enabled on webview
        webView.getSettings().setJavaScriptEnabled(true);
        // Load the url into the webview
        webView.loadUrl(url);


    }

    public void initViews() {
        // Must come before setContentView; the framework throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window now draws behind the system bars, so the listener below pads the root view by
        // the bar insets to keep content visible.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.standartwebactivity);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.LinearLayoutContainerAll), (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });


        this.webViewContainer = (RelativeLayout) findViewById(R.id.relativeLayoutContainerWebView);
        this.controlBar = (LinearLayout) findViewById(R.id.linearLayoutControlBar);


        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);


        // Read from the activated Remote Config values each time the activity is created.
        String url = FirebaseRemoteConfig.getInstance().getString(
                "urlPrivacy");

        loadUrlInWebView(webView, url);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        AppLog.info("StreetPanoramaView","onCreate");
        super.onCreate(savedInstanceState);
        readIdUrl(getIntent());
        initViews();


    }

    @Override
    protected void onDestroy() {
        AppLog.debug("StreetPanoramaView","onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        AppLog.debug("StreetPanoramaView","onPause");
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        AppLog.info("StreetPanoramaView","onResume");
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

    }

    @Override
    public void onStart() {
        AppLog.info("StreetPanoramaView","onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        AppLog.info("StreetPanoramaView","onStop");
        super.onStop();

    }


}
