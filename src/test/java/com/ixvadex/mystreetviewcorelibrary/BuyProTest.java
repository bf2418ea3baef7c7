/*
 * Tests the pro purchase screen and BillingManager: the connection made on open, the listed
 * product, the buy row, purchase handling and the disconnect when the screen is destroyed.
 * Purchases are pushed in through BillingClient.deliver, and the main looper is idled so listener
 * work runs before the asserts. setUp resets the BillingManager singleton and clears
 * BillingClient's static purchase and acknowledgement lists, which would otherwise carry over
 * between tests.
 */
package com.ixvadex.mystreetviewcorelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BuyProTest {
    private Context app;

    @Before
    public void setUp() throws Exception {
        Fresh.statics();
        BillingClient.acknowledgedTokens.clear();
        BillingClient.purchases.clear();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * setup() runs the activity to resumed; the idle then runs work posted during start-up, so the
     * connection and product list checked later are in place.
     */
    private static ActivityController<ActivityBuyPro> open() {
        ActivityController<ActivityBuyPro> screen = Robolectric.buildActivity(ActivityBuyPro.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String description(ActivityBuyPro screen) {
        return ((TextView) screen.findViewById(R.id.textViewDesciptionVersion1)).getText().toString();
    }

    /**
     * Reads BillingManager's private billingClient field from the singleton by reflection and
     * reports isReady(); if the field is renamed this throws NoSuchFieldException.
     */
    private static boolean connected() throws Exception {
        java.lang.reflect.Field client = BillingManager.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        return ((BillingClient) client.get(BillingManager.getInstance(RuntimeEnvironment.getApplication()))).isReady();
    }

    private static void deliver(Purchase purchase) {
        BillingClient.deliver(purchase);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Purchase purchase(String product, int state, String token, boolean acknowledged) {
        return new Purchase(Arrays.asList(product), state, token, acknowledged);
    }

    @Test
    public void openingConnectsListsTheProductAndMakesTheBuyRowTheBuyButton() throws Exception {
        ActivityBuyPro screen = open().get();

        assertEquals(app.getString(R.string.buy_pro_title),
                ((TextView) screen.findViewById(R.id.textViewContainer1Title)).getText().toString());
        assertEquals(app.getString(R.string.buy_pro) + "  ", description(screen));
        assertTrue(connected());
        assertTrue(BillingManager.getInstance(RuntimeEnvironment.getApplication()).skuDetailsMap.getValue()
                .containsKey(app.getString(R.string.sku_buypro)));
        assertTrue(screen.findViewById(R.id.linearLayoutContainer1).hasOnClickListeners());
        assertFalse(AppConstants.isBuyProPurchased(app));
    }

    @Test
    public void buyingEndsCanceledInTheStandInAndNothingUnlocks() {
        // The click starts the buy flow, but with no purchase delivered the pro flag stays false.
        ActivityBuyPro screen = open().get();
        screen.findViewById(R.id.linearLayoutContainer1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppConstants.isBuyProPurchased(app));
    }

    @Test
    public void aDeliveredPurchaseIsAcknowledgedAndUnlocksProFromThenOn() {
        // A purchased, unacknowledged pro product is acknowledged once by its token and sets the
        // pro flag. Later screens read that flag: the main menu builds no banner and shows no
        // dialog, and a reopened buy screen says Already Purchased without acknowledging a second
        // time.
        open();
        deliver(purchase(app.getString(R.string.sku_buypro), Purchase.PurchaseState.PURCHASED, "token-1", false));

        assertTrue(AppConstants.isBuyProPurchased(app));
        assertEquals(Arrays.asList("token-1"), BillingClient.acknowledgedTokens);
        ActivityMainMenu menu = Robolectric.buildActivity(ActivityMainMenu.class).setup().get();
        assertEquals(null, menu.bannerContainer);
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals("Already Purchased", description(open().get()));
        assertTrue(AppConstants.isBuyProPurchased(app));
        assertEquals(Arrays.asList("token-1"), BillingClient.acknowledgedTokens);
    }

    @Test
    public void onlyAPurchasedProProductUnlocksAndAnAcknowledgedOneIsNotAcknowledgedAgain() {
        open();
        String pro = app.getString(R.string.sku_buypro);
        // A pending pro purchase and a purchased product with another id both leave pro locked and
        // acknowledge nothing.
        deliver(purchase(pro, Purchase.PurchaseState.PENDING, "pending", false));
        deliver(purchase("another_product", Purchase.PurchaseState.PURCHASED, "other", false));
        assertFalse(AppConstants.isBuyProPurchased(app));
        assertTrue(BillingClient.acknowledgedTokens.isEmpty());

        // A purchased pro product that is already acknowledged still unlocks, and no second
        // acknowledgement is sent.
        deliver(purchase(pro, Purchase.PurchaseState.PURCHASED, "done", true));
        assertTrue(AppConstants.isBuyProPurchased(app));
        assertTrue(BillingClient.acknowledgedTokens.isEmpty());
    }

    @Test
    public void leavingTheScreenEndsTheBillingConnection() throws Exception {
        ActivityController<ActivityBuyPro> screen = open();
        assertTrue(connected());
        // Taking the controller through pause, stop and destroy must end the connection, so
        // isReady turns false.
        screen.pause().stop().destroy();
        assertFalse(connected());
    }
}
