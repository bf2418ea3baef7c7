/*
 * Full-screen, portrait-locked activity that hosts a JavaScript-enabled WebView, where tapped
 * links are passed to other apps as view intents instead of loading in place. onCreate calls
 * initLayout, which inflates the layout, looks up the containers and control bar, inflates
 * pictureView once, configures the WebView and then calls onLayoutReady. onLayoutReady is empty
 * here, so an override runs only after every view field is set. The other lifecycle callbacks log
 * and delegate to the superclass, and onDestroy also cancels all pending Crouton messages.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import util.AppLog;

public class CoverageMapActivity extends Activity  {

	 RelativeLayout webViewContainer;
	 RelativeLayout listViewContainer;
	protected LinearLayout controlBar=null;

	View pictureView=null;
	private WebView webView;
	/**
	 * Static, so all instances share one value; each initLayout call overwrites it with the
	 * current display density.
	 */
	private static float screenDensity=1f;
	
	private boolean isInitialized=false;

	// Opens every link in an external viewer instead of the embedded WebView.
	private class ExternalLinkClient extends WebViewClient {
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        Uri uri = Uri.parse(url);
	        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	        // The intent is started from a WebView callback, so it opens the target in its own
	        // task.
	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        try {
	            startActivity(intent);
	        } catch (ActivityNotFoundException e) {
	            // When no installed app can handle the URL, the error is only printed and nothing
	            // opens.
	            e.printStackTrace();
	        }
	        // Returning true stops the WebView from loading the URL itself, and this holds in the
	        // failure case too.
	        return true;
	    }
	}

    public void initLayout() {
		
		// Window features must be requested before setContentView or the platform throws, so this
		// call has to come first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.coveragemapactivity);
		webViewContainer=(RelativeLayout)this.findViewById(R.id.relativeLayoutContainerWebView);
		listViewContainer=(RelativeLayout)this.findViewById(R.id.relativeLayoutContainerListView);
		
		screenDensity=this.getResources().getDisplayMetrics().density;

		
		controlBar=(LinearLayout)findViewById(R.id.linearLayoutControlBar);
		
	
		// Inflated only while still null, so repeated initLayout calls keep the same view; with a
		// null parent it is not attached to any layout.
		if (pictureView==null) {
			pictureView=LayoutInflater.from(this)
						.inflate(R.layout.toastpicture, null);
		}


        webView = (WebView) findViewById(R.id.webView);

        // Enable javascript.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        // Add our custom WebViewClient.
        webView.setWebViewClient(new ExternalLinkClient());
        
        
        
        onLayoutReady();
	}
    public void onLayoutReady() {
    	
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.logDebug("StreetPanoramaView","onCreate");
        super.onCreate(savedInstanceState);
        initLayout();
    }

    @Override
    protected void onDestroy() {
    	Crouton.cancelAllCroutons();
        AppLog.logInfo("StreetPanoramaView","onDestroy");
    	
        super.onDestroy();
    }
    
    @Override
    protected void onPause() {
        AppLog.logInfo("StreetPanoramaView","onPause");
        
        super.onPause();
    }
    
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        AppLog.logDebug("StreetPanoramaView","onResume");
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    @Override
    public void onStart() {
        AppLog.logDebug("StreetPanoramaView","onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        AppLog.logDebug("StreetPanoramaView","onStop");
        super.onStop();
    }

}
