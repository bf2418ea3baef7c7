/*
 * Unlike Play Billing, startConnection marks the client ready at once and always reports success,
 * and launchBillingFlow never opens a purchase screen.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import billing.AcknowledgeListener;
import billing.BillingSetupListener;
import billing.ConsumeParams;
import billing.ProductDetailsListener;
import billing.ProductTypeParams;
import billing.PurchasesListener;
import billing.PurchasesResponseListener;

/**
 * Stand-in for Play Billing's BillingClient (the store can't be reached here). It connects,
 * lists each product the app asks for, and every purchase flow ends canceled by the user; the
 * store owns only what a test's own deliver call bought. Answers come on the main thread.
 */
public class BillingClient {
    /** The purchase tokens the store has had acknowledged. */
    public static final List<String> acknowledgedTokens = Collections.synchronizedList(new ArrayList<String>());
    /** The purchases the store holds, as delivered. */
    public static final List<Purchase> purchases = Collections.synchronizedList(new ArrayList<Purchase>());
    private static BillingClient latest;

    private final PurchasesResponseListener purchasesListener;
    private boolean connected;

    private BillingClient(PurchasesResponseListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static BillingResult ok() {
        return new BillingResult(0, "");
    }

    public boolean isReady() {
        return connected;
    }

    public void startConnection(final BillingSetupListener listener) {
        connected = true;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(ok());
            }
        });
    }

    public void endConnection() {
        connected = false;
    }

    /** For a test: the store records the purchase and tells the app, as after a bought flow. */
    public static void deliver(final Purchase purchase) {
        purchases.add(purchase);
        final PurchasesResponseListener listener = latest.purchasesListener;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchases(ok(), Collections.singletonList(purchase));
            }
        });
    }

    public void queryPurchasesAsync(ProductTypeParams params, final PurchasesListener listener) {
        final List<Purchase> owned = new ArrayList<>(purchases);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesResult(ok(), owned);
            }
        });
    }

    public void acknowledgePurchase(final ConsumeParams params, final AcknowledgeListener listener) {
        acknowledgedTokens.add(params.getPurchaseToken());
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledged(ok());
            }
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsListener listener) {
        final List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            // Builds details for any requested id, whereas Play Billing returns only products set
            // up for the app in the Play Console.
            found.add(new ProductDetails(product.productId, product.productType));
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(ok(), new QueryProductDetailsResult(found));
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return new BillingResult(-1, "Service disconnected");
        }
        post(new Runnable() {
            @Override
            public void run() {
                purchasesListener.onQueryPurchases(new BillingResult(1, "User canceled"), null);
            }
        });
        return ok();
    }

    public static class Builder {
        private PurchasesResponseListener listener;

        public Builder setListener(PurchasesResponseListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            latest = new BillingClient(listener);
            return latest;
        }
    }
}
