/*
 * Shows the buy-pro screen, connects its buy button to the billing manager, and turns purchase
 * updates into the stored pro flag. onCreate fills in the screen text. observePurchases then takes
 * the manager from the application, registers it as a lifecycle observer and watches its
 * purchases. queryProductDetails watches the manager's product details and builds the buy button
 * from them. Every purchase list goes through processPurchases and handlePurchase, which
 * acknowledge an owned pro purchase and set the flag; an empty list clears the flag instead. Both
 * observe steps are skipped when AppConstants.isBuyProAvailable() is true.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import util.AppLog;

/**
 * Activity allowing the user to buy pro version
 */
public class ActivityBuyPro extends ActivityAbstractInAppPurchase {

    // Controls whether the activity finishes when the back button is pressed.
    boolean finishOnBack = false;

    /**
     * Assigned only in observePurchases. queryProductDetails and the buy button both read it
     * later, so observePurchases must run before them, as it does in onCreate.
     */
    private BillingManager purchaseManager;

    /**
     * Static so that code without this activity can reuse it. Only a purchase whose product list
     * contains the pro SKU and whose state is PURCHASED changes anything; pending or other
     * purchases are ignored.
     */
    public static void handlePurchase(Context context, BillingManager purchaseManager, Purchase purchase) {
        AppLog.debug("StreetPanoramaView", "Billing3 BuyProActivity handlePurchase");
        String proSku = AppConstants.getBuyProSku(context);
        // isOwnedProSku is true when the list from getProducts() contains the pro SKU for this
        // context.
        boolean isOwnedProSku = purchase.getProducts().contains(proSku);
        // A purchase in any state other than PURCHASED neither acknowledges nor sets the flag, so
        // the flag is never set from a pending purchase.
        if (isOwnedProSku && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Acknowledge if it wasn't done yet
            if (!purchase.isAcknowledged()) {
                // This runs only while isAcknowledged() is false, so an already acknowledged
                // purchase is not acknowledged again.
                purchaseManager.acknowledgePurchase(purchase.getPurchaseToken());
            }
            AppLog.debug("StreetPanoramaView", "Billing3 BuyProActivity handlePurchase Purchase is buy pro.");
            // Double safety check
            if (isOwnedProSku) {
                // Persists the unlock, which ActivityMainMenu and showPurchaseInfo later read
                // through AppConstants.isBuyProPurchased.
                AppConstants.setBuyProPurchased(context, true);
            }
        }
    }

    /**
     * Handles one purchase list from the billing manager. A non-empty list is processed purchase
     * by purchase. A null or empty list means nothing is owned; for the "inapp" type this clears
     * the stored pro flag, and other types leave it unchanged.
     */
    public static void processPurchases(Context context, BillingManager purchaseManager, List<Purchase> purchasesList, String purchaseType) {
        if (null != purchasesList && purchasesList.size() != 0) {
            for (Purchase purchase : purchasesList) {
                List<String> skus = purchase.getProducts();
                if (null != skus && skus.size() > 0) {
                    // Only the first product id is logged, but handlePurchase checks the full
                    // product list.
                    AppLog.debug("StreetPanoramaView", "processPurchases Register purchase with sku: " + skus.get(0) + ", token: " + purchase.getPurchaseToken());
                }
                // Runs for every purchase, including ones with no products; those fail the pro SKU
                // check inside.
                ActivityBuyPro.handlePurchase(context, purchaseManager, purchase);
            }
        } else {
            AppLog.debug("StreetPanoramaView", "Billing3 No Purchases.. Ads Mode Enabled");
            // The observer in this class always passes "inapp", so an empty purchase update from
            // the manager resets the pro flag to false.
            if (purchaseType.equals("inapp")) {
                AppConstants.setBuyProPurchased(context, false);

            }
        }
    }

    public void restorePurchases() {

        // Runs only when isBuyProAvailable() is true, which is the reverse of the guard in
        // observePurchases and queryProductDetails.
        if(!AppConstants.isBuyProAvailable())return;
        setPurchaseListener(new PurchaseListener() {
        });
    }

    public void queryProductDetails() {
        // Same guard as observePurchases, so purchaseManager has been assigned whenever the code
        // below runs.
        if(AppConstants.isBuyProAvailable())return;
        // Tied to this activity's lifecycle, so updates arrive only while it is started and stop
        // when it is destroyed.
        purchaseManager.skuDetailsMap.observe(this, new Observer<Map<String, ProductDetails>>() {
            @Override
            public void onChanged(Map<String, ProductDetails> skuDetailsHashMap) {

                // A null or empty map leaves the buy button without a click handler.
                if (null != skuDetailsHashMap && skuDetailsHashMap.size() > 0) {
                    String details = skuDetailsHashMap.toString();

                    List<ProductDetails> skuDetailsList = new ArrayList<ProductDetails>();
                    // The list order follows the map's iteration order, so which product ends up
                    // first depends on the map implementation.
                    skuDetailsList.addAll(skuDetailsHashMap.values());

                    List<PurchaseWrapper> skuDetailsListForArray = new ArrayList<ActivityAbstractInAppPurchase.PurchaseWrapper>();

                    for (int i = 0; i < skuDetailsList.size(); i++) {

                        skuDetailsListForArray.add(new PurchaseWrapper(skuDetailsList.get(i)));
                    }
                    // Only the first wrapper is used by setupBuyButton.
                    setupBuyButton(skuDetailsListForArray);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finishOnBack starts false and nothing in this class changes it, so the default back
        // handling runs unless a subclass sets it.
        if (finishOnBack) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets the layout draw under the system bars. The insets listener below then pads the
        // container so its content stays clear of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_buypro);
        View linearLayoutActivityMainContainer = findViewById(
                R.id.linearLayoutActivityMainContainer);
        // Each time insets are applied, the container's padding is set to the current system-bar
        // sizes. Returning the insets unchanged lets child views see them as well.
        ViewCompat.setOnApplyWindowInsetsListener(linearLayoutActivityMainContainer, (view, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Text is filled in first from the stored flag, before any billing update arrives.
        showPurchaseInfo();
        // Must come before queryProductDetails because it assigns purchaseManager.
        observePurchases();
        queryProductDetails();
        restorePurchases();
    }

    public void observePurchases() {
        if(AppConstants.isBuyProAvailable())return;
        purchaseManager =
                ((ApplicationMain) getApplication()).getPurchaseManager();
        // Lets the billing manager follow this activity's lifecycle events.
        getLifecycle().addObserver(purchaseManager);

        purchaseManager.purchases.observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(List<Purchase> purchaseList) {
                // Null updates are skipped; an empty list still goes to processPurchases and
                // clears the flag.
                if (null != purchaseList) {
                    ActivityBuyPro.processPurchases(ActivityBuyPro.this, purchaseManager, purchaseList, "inapp");
                }
            }
        });
    }

    public void showPurchaseInfo() {

        LinearLayout linearLayoutContainer2 = (LinearLayout) findViewById(
                R.id.linearLayoutContainer2);
        // Only the first container is used on this screen.
        linearLayoutContainer2.setVisibility(View.GONE);

        String title = getString(R.string.buy_pro_title);
        String buy = getString(R.string.buy_pro);
        // The price is left as two spaces, so the description reads as the buy text followed by
        // blank space.
        String price = "  ";
        String description = buy + price;

        // The stored flag replaces the buy text with a fixed message. The buy button is still set
        // up by queryProductDetails whatever the flag says.
        if (AppConstants.isBuyProPurchased(getApplicationContext()) == true) {
            description = "Already Purchased";
        }

        TextView textViewContainer1Title = (TextView) findViewById(
                R.id.textViewContainer1Title);
        textViewContainer1Title.setText(title);

        TextView textViewDesciptionVersion1 = (TextView) findViewById(
                R.id.textViewDesciptionVersion1);

        textViewDesciptionVersion1.setText(description);

    }

    /**
     * Expects a non-empty list, because get(0) throws on an empty one; queryProductDetails only
     * calls it with at least one entry.
     */
    public void setupBuyButton(List<PurchaseWrapper> skuDetailsList) {

        // Final so that the click listener below can capture it; only this first product can be
        // bought.
        final PurchaseWrapper purchaseWrapper = skuDetailsList.get(0);

        LinearLayout linearLayoutContainer1 = (LinearLayout) findViewById(
                R.id.linearLayoutContainer1);

        // Each call replaces the previous listener, so a later product-details update rebinds the
        // button to the new first product.
        linearLayoutContainer1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hands this activity and the chosen product to the billing manager. The result
                // arrives later through the purchases LiveData watched in observePurchases.
                purchaseManager.launchPurchaseFlow(ActivityBuyPro.this, purchaseWrapper);
                AppLog.debug("StreetPanoramaView", "imageButtonOk setOnClickListener");
            }
        });

    }

}
