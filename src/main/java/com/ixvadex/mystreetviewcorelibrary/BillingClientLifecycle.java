/*
 * Keeps one shared billing connection and publishes its purchase data. getInstance builds a single
 * instance with double-checked locking. create, bound to ON_CREATE, builds the client with this as
 * purchase listener and starts the connection, and destroy ends it on ON_DESTROY. When the
 * connection callback i reports code 0, it queries product details for the sku_buypro product and
 * existing purchases. Purchase updates arrive in j and go to purchasesLiveData.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Application;
import android.util.Log;

import java.util.List;
import java.util.Map;

public class BillingClientLifecycle implements y0.b_2, y1.n_2, y1.e_2 {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile BillingClientLifecycle instance;
    private y1.c_2 billingClient;
    private Application application;
    /**
     * Purchases are observable. This list will be updated when the Billing Library
     * detects new or existing purchases. All observers will be notified.
     */
    public y0.e_2<List<y1.l_2>> purchasesLiveData = new y0.e_2<>();
    public y0.e_2<Map<String, y1.j_2>> skuDetailsLiveData;


    private BillingClientLifecycle(ApplicationMain application) {
        new y0.e_2<>();
        skuDetailsLiveData = new y0.e_2<>();
        this.application = application;
    }

    /**
     * The argument is used only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static BillingClientLifecycle getInstance(ApplicationMain application) {
        if (instance == null) {
            synchronized (BillingClientLifecycle.class) {
                if (instance == null) {
                    instance = new BillingClientLifecycle(application);
                }
            }
        }
        return instance;
    }

    /**
     * Creates the billing client and starts its connection if it is not ready yet.
     */
    @androidx.lifecycle.k_2(androidx.lifecycle.f_2.b_2.ON_CREATE)
    public void create() {
        y1.c_2.a_2 builder = y1.c_2.e(application);
        builder.c(this);
        builder.b();
        // billingClient is assigned only here, so destroy and the other methods need create to
        // have run first.
        billingClient = builder.a();

        // The connection starts only when c reports not ready; its result arrives in i.
        if (!billingClient.c()) {
            billingClient.h(this);
        }
    }

    /**
     * Ends the billing connection if it is still ready.
     */
    @androidx.lifecycle.k_2(androidx.lifecycle.f_2.b_2.ON_DESTROY)
    public void destroy() {
        if (billingClient.c()) {
            billingClient.b();
        }
    }

    public final void consumePurchase(String purchaseToken) {
        y1.a_2.a_3 builder = y1.a_2.b();
        builder.b(purchaseToken);
        y1.a_2 consumeParams = builder.a();
        // The outcome goes to a BillingResultListener, which reads only the result code.
        y1.b_2 listener = new BillingResultListener();
        billingClient.a(consumeParams, listener);
    }

    public final void launchBillingFlow(ActivityBuyPro activity, ActivityAbstractInAppPurchase.ProductInfo productInfo) {
        y1.f_2.b_2.a_2 productDetailsParamsBuilder = y1.f_2.b_2.a();
        productDetailsParamsBuilder.b(productInfo.getProductDetails());
        // Wraps the single product's params in a one-element list, which is passed to
        // billingFlowParamsBuilder.b.
        com.google.common.collect.g_2 productDetailsParamsList = com.google.common.collect.g_2.h(productDetailsParamsBuilder.a());
        y1.f_2.a_2 billingFlowParamsBuilder = y1.f_2.a();
        billingFlowParamsBuilder.b(productDetailsParamsList);
        y1.f_2 billingFlowParams = billingFlowParamsBuilder.a();
        billingClient.d(activity, billingFlowParams);
    }

    @Override
    public final void i(y1.g_2 billingResult) {
        // The billing client is ready. You can query purchases here.
        if (billingResult.b() == 0) {
            y1.o_2.b_2.a_2 builder = y1.o_2.b_2.a();
            builder.b(application.getString(R.string.sku_buypro));
            builder.c();
            com.google.common.collect.g_2 productList = com.google.common.collect.g_2.h(builder.a());
            y1.o_2.a_2 builderP = y1.o_2.a();
            builderP.b(productList);
            y1.o_2 params = builderP.a();
            billingClient.f(params, new ProductDetailsQueryListener(this));
            y1.p_2.a_2 paramsBuilder = y1.p_2.a();
            paramsBuilder.b();
            billingClient.g(paramsBuilder.a(), new PurchasesQueryListener(this));
        }
    }

    @Override
    public final void j(y1.g_2 billingResult, List<y1.l_2> purchases) {
        if (billingResult == null) {
            // A null result is logged only when the static flag b6.j_2.e is set, and nothing is
            // published.
            if (b6.j_2.e) {
                Log.wtf("BillingClient", "BillingClient onPurchasesUpdated: null BillingResult");
            }
            return;
        }

        if (billingResult.b() == 0) {
            // Other codes leave purchasesLiveData untouched; under code 0 a null list is published
            // as null.
            if (purchases == null) {
                purchasesLiveData.i(null);
            } else {
                purchases.size();
                purchasesLiveData.i(purchases);
                for (y1.l_2 purchase : purchases) {
                    purchase.d();
                }
            }
        }
    }


    /**
     * Publishes like j but without a result check, and a null list is skipped here rather than
     * published.
     */
    static void processPurchases(BillingClientLifecycle thiz, List purchasesList) {
        if (purchasesList != null) {
            purchasesList.size();
            thiz.purchasesLiveData.i(purchasesList);
            for (Object obj : purchasesList) {
                y1.l_2 purchase = (y1.l_2) obj;
                purchase.d();
            }
        }
    }
}
