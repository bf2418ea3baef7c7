/*
 * Hosts a web view page built from a raw HTML template, with the panorama id from the launching
 * intent and a key parameter substituted in, and keeps the page focused on a selected place.
 * onCreate chooses the place: MainActivityHelper supplies a default, and a serialized intent extra
 * replaces it when present. It then builds the views, which loads the page. Java drives the page
 * by posting "javascript:" calls through callJavaScript. The page calls back through
 * ActivityEmbedJsBridge, exposed as "Android", and each callback moves to the UI thread before it
 * touches selectedStreetPojo and geoCoderPoint. Any link the page navigates to is handed to other
 * apps through ACTION_VIEW.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ixvadex.geocoderlibrary.pojo.GeoCoderPoint;
import com.ixvadex.pojo.StreetPojo;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import util.AppLog;
import util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Activity that shows an embedded street view panorama and map in a web view
 */
public class ActivityEmbed extends Activity {

    /**
     * Null until initWebView runs; callJavaScript checks for null so that calls made earlier are
     * dropped instead of crashing.
     */
    private WebView webView;



    RelativeLayout godFatherLayout;

    RelativeLayout streetViewContainer;
    RelativeLayout listViewContainer;
    RelativeLayout titleContainer;

    LinearLayout bottomContainer;
    LinearLayout streetViewAndMapContainer;
    LinearLayout webViewButtonsContainer;




    /** Progress bar for map layout */
    ProgressBar mapProgressBar;

    /**
     * Sent as the third argument of the page's goToLocation call and reset to 50 before each such
     * call.
     */
    int zoomLevel = 50;

    StreetPojo selectedStreetPojo;
    MainActivityHelper mainActivityHelper;

    /**
     * Static, so it holds the density of the most recently created instance; it is set in
     * initContent.
     */
    private static float displayDensity = 1.0f;

    /**
     * Static flag set in onResume and cleared in onPause, readable by other code without an
     * instance.
     */
    public static boolean isResumed;

    /**
     * Substituted into the page template's pano parameter by loadMainIndex. onCreate reads it from
     * the intent before the page is built.
     */
    String panoId = "";


    LinearLayout progressBarContainer = null;

    GeoCoderPoint geoCoderPoint;

    HashMap extraValues = new HashMap();

    protected LinearLayout controlBarLayout = null;




    /** Toast picture view, inflated once */
    View toastPictureView = null;

    /**
     * Returns true for every URL, so the web view never navigates away from the loaded page. Each
     * link opens in whatever app handles ACTION_VIEW, in a new task.
     */
    private class UrlOpeningWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Required because the intent is started from a web view callback and should get its
            // own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // When no app can handle the URL, the stack trace is printed and the link is
                // dropped; the page stays where it is.
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
    }


    /**
     * Binds the views within the layout and initializes the web view
     */
    private void bindViews()
    {
        godFatherLayout = (RelativeLayout)findViewById(R.id.relativeLayoutGodFather);


        streetViewContainer = (RelativeLayout)findViewById(R.id.relativeLayoutContainerStreetViewAndControlBar);
        mapProgressBar = (ProgressBar)findViewById(R.id.progressBarMap);
        listViewContainer = (RelativeLayout)findViewById(R.id.relativeLayoutContainerListView);
        titleContainer = (RelativeLayout)findViewById(R.id.linearLayoutTitleContainer);

        bottomContainer = (LinearLayout)findViewById(R.id.linearLayoutBottomContainer);
        streetViewAndMapContainer = (LinearLayout)findViewById(R.id.linearLayoutStreetViewAndMap);

        webViewButtonsContainer = (LinearLayout)findViewById(R.id.linearLayoutWebViewButtons);



        controlBarLayout = (LinearLayout)findViewById(R.id.linearLayoutControlBar);


        // The views must be bound first; initWebView finds the web view and loads the page
        // straight away.
        initWebView();



    }








    private void setupExitButton()
    {
        Button buttonExit = (Button)findViewById(R.id.buttonExit);

        buttonExit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }




    /**
     * Builds the page HTML from the raw template and loads it. The local flag is always true, so
     * the page always loads under the fixed base URL.
     */
    private void loadMainIndex() {




        boolean isLoadWebViewFromLocalHost = true;
        AppLog.debug("StreetPanoramaView", "loadMainIndex ----isLoadWebViewFromLocalHost="+String.valueOf(isLoadWebViewFromLocalHost));

        // Reads the whole template as one string; see readRawResource for how it is decoded.
        String htmlString = readRawResource(this, R.raw.embed);

        // Replaces the template's fixed pano value with the encoded panoId. Uri.encode is told to
        // leave ':' and '/' unescaped, so those characters pass through as they are.
        htmlString = htmlString.replace("pano=F:-hu6ySXA1n4c/VMR5gSdOklI/AAAAAAADFE0/wIko30E3CjQ5idpz0itKe3XRXif-AMcsQCJkC", "pano="+Uri.encode(panoId, ":/"));



        AppLog.debug("StreetPanoramaView", "loadMainIndex ----isBefore2016October10=FALSE");

        String keyMapV3JsApi = "&key=YOUR_MAPS_JS_API_KEY";

        AppLog.debug("StreetPanoramaView", "loadMainIndex ----keyMapV3JsApi="+keyMapV3JsApi);

        // Swaps the template's asterisk marker for the key query parameter built above.
        htmlString = htmlString.replace("******************", keyMapV3JsApi);



        AppLog.debug("StreetPanoramaView", "loadMainIndex ----htmlString="+htmlString);


        if(isLoadWebViewFromLocalHost==true) {

            // The base URL gives the loaded HTML an origin, which decides how the page's relative
            // URLs and same-origin rules resolve.
            String baseUrl = "https://embed-host.example/";

            webView.loadDataWithBaseURL(
                    baseUrl, htmlString,
                    "text/html", "UTF-8", null);

        }



    }



    /**
     * getStringExtra gives null when the extra is missing, so panoId can become null here even
     * though it starts as an empty string.
     */
    private void readPanoIdFromIntent(Intent intent) {
        if (intent != null) {
            panoId = intent.getStringExtra("panoId");
        }

    }

    /**
     * Reads the resource one byte at a time into memory. Returns null on an IOException; otherwise
     * it converts the bytes with ByteArrayOutputStream.toString, which uses the platform's default
     * charset.
     */
    public static String readRawResource(final Context context, final int resId) {
        final InputStream inputStream = context.getResources().openRawResource(resId);
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            // read() returns -1 at end of stream, which ends the loop; every other value is a
            // single byte from 0 to 255.
            int i = inputStream.read();
            while (i != -1) {
                outputStream.write(i);

                i = inputStream.read();
            }
            inputStream.close();
        } catch (final IOException e) {
            return null;
        }
        return outputStream.toString();
    }

    /**
     * Does nothing for null; otherwise it moves the map and panorama through showGeoPointInMap.
     */
    private void showStreetPojo(StreetPojo streetPojo) {

        if (null == streetPojo) {
            return;
        }

        showGeoPointInMap(streetPojo);
    }

    /**
     * Shows the place on the map only, through showLocationInMap, without the zoomed goToLocation
     * call. The flag is passed through unchanged.
     */
    private void focusOnStreetPojo(StreetPojo streetPojo, boolean isFromMyStreet) {
        if (null == streetPojo) {
            return;
        }

        GeoCoderPoint geoPoint = new GeoCoderPoint(streetPojo.getLat(),
                streetPojo.getLng());

        showGeoPointInMapOnly(streetPojo, isFromMyStreet);
    }

    /**
     * Records the place as the current selection and asks the page to move to it at zoom 50. For
     * lat 48.85 and lng 2.35 the call becomes goToLocation(48.85,2.35,50).
     */
    private void showGeoPointInMap(StreetPojo streetPojo)
    {
        if (null == streetPojo) {
            return;
        }

        geoCoderPoint = new GeoCoderPoint(streetPojo.getLat(),
                streetPojo.getLng());

        selectedStreetPojo = streetPojo;

        AppLog.debug("StreetPanoramaView", "showGeoPointInMapWebView:  selectedStreetPojo getLat  "  + selectedStreetPojo.getLat());

        zoomLevel = 50;
        // Coordinates are joined into the script with string concatenation, so their Java text
        // form is what the page receives.
        callJavaScript("goToLocation("+  streetPojo .getLat() +  "," +  streetPojo .getLng() + "," + zoomLevel  +")");
    }

    /**
     * Like showGeoPointInMap, it updates the shared selection fields, but it calls the page's
     * showLocationInMap with only lat and lng.
     */
    private void showGeoPointInMapOnly(StreetPojo streetPojo, boolean isFromMyStreet)
    {
        if (null == streetPojo) {
            return;
        }

        geoCoderPoint = new GeoCoderPoint(streetPojo.getLat(),
                streetPojo.getLng());

        selectedStreetPojo = streetPojo;
        AppLog.debug("StreetPanoramaView", "showGeoPointInWebViewMapOnly: selectedStreetPojo "
                + selectedStreetPojo.getLat());

        callJavaScript("showLocationInMap("+  streetPojo .getLat() +  "," +  streetPojo .getLng() +  ")");
    }



    /**
     * Entry point for a place chosen in the page; null is ignored before anything is updated.
     */
    private void onPlaceSelected(StreetPojo streetPojo) {
        if (null == streetPojo) {
            return;
        }


        showStreetPojo(streetPojo);

    }



    /**
     * Posting puts the load into the web view's message queue, so it runs on the UI thread after
     * work already queued there. That lets it be called from any thread.
     */
    public void callJavaScript(final String methodName) {

        AppLog.debug("StreetPanoramaView", "callJavaScript = " +methodName);

        if(webView == null) {
            AppLog.debug("StreetPanoramaView", "callJavaScript = " +methodName + " but webView is NULL");
            return;
        }
        webView.post(new Runnable() {
            public void run() {
                // Loading a "javascript:" URL runs the text as script in the current page; it does
                // nothing if the page has not yet defined the function.
                webView.loadUrl("javascript:" + methodName);
            }
        });

    }

    /**
     * Builds the UI once in onCreate, after the selected place is known.
     */
    public void initContent() {

        // Has to come before setContentView, or requesting the feature fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activityembed);
        bindViews();


        // This first focus can run before the page has finished loading. The bridge's
        // onWebView_MapReady repeats it once the page is ready.
        if (null != selectedStreetPojo) {
            focusOnStreetPojo(selectedStreetPojo, true);
        }

        Resources resources = getResources();

        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Stored in the static displayDensity field, so every instance sees the latest value.
        displayDensity = metrics.density;




        // Inflated only once per instance, without a parent, so it can be reused.
        if (toastPictureView == null) {


            toastPictureView = LayoutInflater.from(this).inflate(
                    R.layout.toastpicture, null);
        }


        progressBarContainer = (LinearLayout) findViewById(R.id.linearLayoutForProgressBar);
        // The progress container starts hidden.
        progressBarContainer.setVisibility(View.GONE);



        setupExitButton();

    }






    public void initWebView() {

        webView = (WebView)findViewById(R.id.webView);

        // JavaScript is required because every map action is a JavaScript call and the bridge
        // callbacks come from page script.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // Exposes the bridge's @JavascriptInterface methods to the page as window.Android.
        webView.addJavascriptInterface(new ActivityEmbedJsBridge(this), "Android");
        // Set before loadMainIndex, so the page's own navigations are already intercepted from the
        // first load.
        webView.setWebViewClient(new UrlOpeningWebViewClient());

        // Called last, after every setting and the bridge are in place, so the page starts with
        // them.
        loadMainIndex();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.info("StreetPanoramaView", "onCreate");
        super.onCreate(savedInstanceState);

        // Runs before initContent, because loadMainIndex substitutes panoId into the template.
        readPanoIdFromIntent(getIntent());



        mainActivityHelper = new MainActivityHelper();
        // Default place, used when the intent carries no usable selectedStreetPojo extra.
        selectedStreetPojo = mainActivityHelper.getStreetPojoOrDefault(this,
                1);
        try {
            Intent recivedIntent = getIntent();
            String action = recivedIntent.getAction();
            Bundle extras = recivedIntent.getExtras();
            // If there are no extras, the exception keeps the default pojo, as do extras that lack
            // this key.
            StreetPojo selectedPojo = (StreetPojo)extras
                    .getSerializable("selectedStreetPojo");
            if (selectedPojo != null) selectedStreetPojo = selectedPojo;
        } catch (Exception e) {
        }

        // Called last, so the views and the page are built with the final selectedStreetPojo.
        initContent();

    }

    @Override
    protected void onDestroy() {

        // Removes any Crouton messages still queued for this activity before it is destroyed.
        Crouton.cancelAllCroutons();
        AppLog.debug("StreetPanoramaView", "onDestroy");


        super.onDestroy();
    }

    @Override
    protected void onPause() {
        AppLog.debug("StreetPanoramaView", "onPause");

        // Cleared before super.onPause so the flag is already false while the pause runs.
        isResumed = false;

        super.onPause();


    }



    @Override
    public void onResume() {
        AppLog.info("StreetPanoramaView", "onResume");
        // Set before AppUtils.onActivityResumed, so that call already sees the flag as true.
        isResumed = true;

        AppUtils.onActivityResumed(this);




        super.onResume();



        AppLog.debug("StreetPanoramaView", "BuildConfig.DEBUG=false");


        // Tests the FLAG_DEBUGGABLE bit of the application flags; any nonzero result means the
        // build is debuggable. The result is only logged.
        boolean isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        String isDebuggableStr = "isDebuggable="+isDebuggable;
        AppLog.debug("StreetPanoramaView", isDebuggableStr);


    }


    @Override
    public void onStart() {
        AppLog.info("StreetPanoramaView", "onStart");
        super.onStart();


    }

    @Override
    public void onStop() {
        AppLog.info("StreetPanoramaView", "onStop");
        super.onStop();


    }

    public class ActivityEmbedJsBridge
    {
        Context context;

        ActivityEmbedJsBridge(Context context)
        {
            this.context=context;
        }

        @JavascriptInterface
        public void onWebView_MapReady()
        {
            AppLog.debug("StreetPanoramaView", "native function onWebView_MapReady");
            // The page functions exist only now, so the selected place is focused again.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    focusOnStreetPojo(selectedStreetPojo, true);

                }});
        }


        /**
         * The page reports a chosen place as float coordinates. They go into a new StreetPojo,
         * which becomes the selection and is shown with the zoomed goToLocation call.
         */
        @JavascriptInterface
        public void onWebView_PlaceDetailsFetched(float lat, float lng)
        {
            AppLog.debug("StreetPanoramaView", "native function onWebView_PlaceDetailsFetched lat=" +lat + " lng=" +lng );

            // Built on the bridge thread and final so the UI-thread runnable can capture it.
            final StreetPojo streetPojo = new StreetPojo();
            streetPojo.setLat(lat);
            streetPojo.setLng(lng);


            // The selection fields and the web view are touched only on the UI thread, inside this
            // runnable.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    onPlaceSelected(streetPojo);

                }});

        }


        @JavascriptInterface
        public void onWebView_ShowProgressBar()
        {
            AppLog.debug("StreetPanoramaView", "native function onWebView_ShowProgressBar");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }});

        }

    }

}
