/*
 * Main menu that opens the street view screen or one of the Unity features through
 * startActivityWithAd, and sets up the bottom banner only for users without the pro purchase. The
 * Unity buttons all launch the same player activity and differ only in the feature tag they pass.
 * Content is drawn edge to edge, and padding equal to the system-bar insets keeps it clear of the
 * bars.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.view.WindowCompat;

public class ActivityMainMenu extends ActivityAbstractAds {
    protected LinearLayout containerLayout = null;

    private void setupStreetViewButton() {
        LinearLayout linearLayoutStreetView = (LinearLayout)findViewById(
                R.id.linearLayoutStreetView);
        linearLayoutStreetView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the target activity by class name with an empty feature tag, and lets the
                // inherited startActivityWithAd handle the launch.
                startActivityWithAd(ActivityMainMenu.this, "com.ixvadex.mystreetview.MainActivity", "");
            }
        });
    }

    private void setupUnitConverterButton() {
        LinearLayout linearLayoutUnitConverter = (LinearLayout)findViewById(
                R.id.linearLayoutUnitConverter);
        linearLayoutUnitConverter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each Unity button differs only in this tag, which tells the shared Unity
                // activity which feature to open.
                launchUnityFeature("UnitConverter");
            }
        });
    }

    private void setupCompassButton() {
        LinearLayout linearLayoutCompass = (LinearLayout)findViewById(
                R.id.linearLayoutCompass);
        linearLayoutCompass.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                launchUnityFeature("Compass");
            }
        });
    }

    private void setupMyLocationButton() {
        LinearLayout linearLayoutMyLocation = (LinearLayout)findViewById(
                R.id.linearLayoutMyLocation);
        linearLayoutMyLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                launchUnityFeature("MyLocation");
            }
        });
    }

    private void setupSpiritLevelButton() {
        LinearLayout linearLayoutSpiritLevel = (LinearLayout)findViewById(
                R.id.linearLayoutSpiritLevel);
        linearLayoutSpiritLevel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                launchUnityFeature("SpiritLevel");
            }
        });
    }

    /**
     * Points the inherited bannerContainer at the bottom layout. onCreate calls it only when pro
     * is not purchased, so otherwise the container is left unset.
     */
    public void initBannerContainer() {
        LinearLayout linearLayoutBottomBanner = (LinearLayout)findViewById(
                R.id.linearLayoutForBannerBottom);
        bannerContainer = linearLayoutBottomBanner;
    }

    public void launchUnityFeature(String unityFeatureTag) {

        // Every Unity feature goes to the same UnityPlayerActivity class, with the tag passed as
        // the third argument of startActivityWithAd.
        startActivityWithAd(ActivityMainMenu.this, "com.unity3d.player.UnityPlayerActivity", unityFeatureTag);

    }

    /**
     * Exit the app after the back button is pressed
     */
    @Override
    public void onBackPressed() {
        // Sends the whole task to the background first and then finishes this screen, so back
        // leaves the app instead of returning to a previous screen.
        moveTaskToBack(true);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Feature requests must happen before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Content draws under the system bars; the insets listener below pads it back in.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_main_menu);

        View linearLayoutMain = findViewById(R.id.LinearLayoutContainerAll);
        // Each time insets are applied, the container's padding is set to the current system-bar
        // sizes, and the insets are returned for its children.
        ViewCompat.setOnApplyWindowInsetsListener(linearLayoutMain, (view, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        setupStreetViewButton();
        setupCompassButton();
        setupUnitConverterButton();
        setupSpiritLevelButton();
        setupMyLocationButton();
        // withhold the advertisement when there is an in app purchase
        if (!AppConstants.isBuyProPurchased(getApplicationContext())) {
            initBannerContainer();
        }
    }
}
