/*
 * Wraps a BillingClient in a process-wide singleton that follows a lifecycle owner. ON_CREATE
 * builds the client and starts the connection. A successful setup then queries product details for
 * the pro product and the owned one-time purchases, and ON_DESTROY closes the connection. Results
 * are not returned to callers; they are posted to the public MutableLiveData fields, which
 * observers read. The billingClient field is assigned only in create, so every other method that
 * touches it needs create to have run first.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;

import billing.AcknowledgeListener;
import billing.BillingSetupListener;
import billing.ConsumeParams;
import billing.ProductDetailsListener;
import billing.ProductTypeParams;
import billing.PurchasesListener;
import billing.PurchasesResponseListener;

import com.google.common.collect.ImmutableList;

import util.AppLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

public class BillingManager implements LifecycleObserver, PurchasesResponseListener, BillingSetupListener {

    /**
     * volatile so that the double-checked locking in getInstance never lets another thread see a
     * half-built instance.
     */
    private static volatile BillingManager instance;
    private BillingClient billingClient;
    /**
     * Latest purchase list from a query or an update. postValue allows it to be set from billing
     * callback threads, and observers receive it on the main thread.
     */
    public MutableLiveData<List<Purchase>> purchases = new MutableLiveData<>();

    /**
     * Receives a list only through processPurchasesWithFlag called with the flag set to true.
     */
    public MutableLiveData<List<Purchase>> activePurchases = new MutableLiveData<>();

    /**
     * Maps product id to ProductDetails and is rebuilt on each successful details query. An empty
     * map means the query succeeded but returned no list.
     */
    public MutableLiveData<Map<String, ProductDetails>> skuDetailsMap = new MutableLiveData<>();
    private Application application;



    private BillingManager(Application app) {
        application = app;
    }

    /**
     * The unsynchronized test skips the lock once the instance exists. The second test inside the
     * lock stops two threads from both creating one. The Application given on later calls is
     * ignored; the first one is kept.
     */
    public static BillingManager getInstance(Application application) {
        if(instance == null) {
            synchronized (BillingManager.class) {
                if(instance == null) {
                    instance = new BillingManager(application);
                }
            }
        }
        return instance;
    }



    /**
     * Counts for the log only. For example, three purchases with one acknowledged log
     * acknowledged=1 unacknowledged=2.
     */
    private void logAcknowledgementStatus(List<Purchase> allPurchases) {
        int ack_yes = 0;
        int ack_no = 0;

        for(Purchase purchase : allPurchases){
            if(purchase.isAcknowledged()){
                ack_yes++;
            }else{
                ack_no++;
            }
        }
        AppLog.debug("BillingClient", "BillingClient logAcknowledgementStatus: acknowledged=" + ack_yes + " unacknowledged=" + ack_no);
    }

    /**
     * Posts the list to purchases even when it is null, so observers learn there are no purchases.
     * The acknowledgement count is skipped for null.
     */
    private void processPurchases(List<Purchase> allPurchases) {
        if (null != allPurchases) {
            AppLog.debug("BillingClient", "BillingClient processPurchases: " +allPurchases.size() + " purchase(s)");
        } else {
            AppLog.debug("BillingClient", "BillingClient processPurchases: with no purchases");
        }
        purchases.postValue(allPurchases);
        if(allPurchases!=null){
            logAcknowledgementStatus(allPurchases);
        }
    }

    /**
     * Unlike processPurchases, a null list returns before anything is posted, so the previous
     * LiveData value stays. Otherwise the flag picks which LiveData receives the list.
     */
    private void processPurchasesWithFlag(List<Purchase> allPurchases,boolean isInActivePurchaseList) {
        if (null == allPurchases) {
            AppLog.debug("BillingClient", "BillingClient processPurchases: with no purchases");
            return;
        } else{
            AppLog.debug("BillingClient", "BillingClient processPurchases: " + allPurchases.size() + " purchase(s) ");
        }
        if(isInActivePurchaseList){
            activePurchases.postValue(allPurchases);
        }else{
            purchases.postValue(allPurchases);
        }
        logAcknowledgementStatus(allPurchases);
    }

    /**
     * Asks for owned "inapp" purchases. The answer arrives later on the listener and goes to
     * purchases, not activePurchases, because the flag passed is false.
     */
    private void queryPurchases() {
        if (!billingClient.isReady()) {
            AppLog.error("BillingClient", "queryPurchases: BillingClient is not ready");
        }
        billingClient.queryPurchasesAsync(
            ProductTypeParams.newBuilder().setProductType("inapp").build(),

        new PurchasesListener() {
            @Override
            public void onPurchasesResult(BillingResult billingResult, List<Purchase> list) {
                AppLog.info( "BillingClient","BillingClient onQueryPurchasesResponse:   purchase result");
                processPurchasesWithFlag(list,false);
            }

        });

    }

    /**
     * The client is built here rather than in the constructor, so its life follows the owner's.
     * The billing library requires enablePendingPurchases, and this call enables it for one-time
     * products. The connection starts only if the new client is not ready, and setup finishes in
     * onBillingSetupFinished.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        AppLog.debug( "BillingClient","msg ON_CREATE");
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build();

        billingClient = BillingClient.newBuilder(application)
                .setListener(this)
                .enablePendingPurchases(pendingPurchasesParams)
                .build();

        if (!billingClient.isReady()) {
            AppLog.debug("BillingClient", "BillingClient: Start connection...");
            billingClient.startConnection(this);
        }

    }

    /**
     * A null BillingResult returns at once. Code 0, OK in the billing library, hands the list to
     * processPurchases whether or not it is null. Codes 1, 7 and 5 are only logged, and any other
     * code is ignored.
     */
    @Override
    public void onQueryPurchases(BillingResult billingResult, List<Purchase> list) {
        if(billingResult == null) {
            AppLog.wtf( "BillingClient","BillingClient onPurchasesUpdated: null BillingResult");
            return;
        }
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        AppLog.debug( "BillingClient","BillingClient onPurchasesUpdated: $responseCode $debugMessage");
        switch (responseCode){

            case 0:
                if (list == null) {
                    AppLog.debug( "BillingClient","BillingClient onPurchasesUpdated: null purchase list");
                    processPurchases(null);
                } else {
                    processPurchases(list);
                }
                break;
            case 1:
                AppLog.info( "BillingClient","BillingClient onPurchasesUpdated: User canceled the purchase");
                break;
            case 7:
                AppLog.info( "BillingClient","BillingClient onPurchasesUpdated: The user already owns this item");
                break;
            case 5:
                AppLog.error( "BillingClient","BillingClient onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
        }
    }

    /**
     * Ends the connection only while the client is ready. A closed client is not reused; the next
     * create builds a fresh one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        AppLog.debug("BillingClient", "BillingClient ON_DESTROY");
        if (billingClient.isReady()) {
            AppLog.debug("BillingClient", "BillingClient can only be used once -- closing connection");
            billingClient.endConnection();
        }
    }




    /**
     * Only code 0 goes on to fetch product details and then purchases. On any other code nothing
     * is queried, and the LiveData fields keep their values.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        AppLog.debug( "BillingClient", "BillingClient onBillingSetupFinished: " + responseCode + " " + billingResult.getDebugMessage());
        if (responseCode == 0) {
            querySkuDetails("inapp");
            queryPurchases();
        }

    }

    /**
     * Only logs; the connection is not restarted here.
     */
    @Override
    public void onBillingServiceDisconnected() {
        AppLog.debug("BillingClient", "BillingClient onBillingServiceDisconnected");
    }


    /**
     * Acknowledges the purchase with this token. The outcome is only logged, so callers get no
     * success signal.
     */
    public void acknowledgePurchase(String purchaseToken) {

        AppLog.debug("BillingClient", "BillingClient acknowledgePurchase");
        ConsumeParams params = ConsumeParams.newBuilder()
                 .setPurchaseToken(purchaseToken)
                .build();

        billingClient.acknowledgePurchase(params, new AcknowledgeListener() {
            @Override
            public void onAcknowledged(BillingResult billingResult) {
                AppLog.debug( "BillingClient", "BillingClient acknowledgePurchase: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
            }
        });
    }




    /**
     * Returns the library's response code at once. The purchase result itself arrives later
     * through the listener set in create.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult billingResult = billingClient.launchBillingFlow(activity, params);
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        AppLog.debug( "BillingClient", "launchBillingFlow: BillingResponse " + responseCode + " " + debugMessage);
        return responseCode;
    }

    /**
     * Starts buying the single product whose ProductDetails the wrapper holds. The response code
     * from launchBillingFlow is not passed back.
     */
    public void launchPurchaseFlow(Activity activity, ActivityAbstractInAppPurchase.PurchaseWrapper item) {
        ImmutableList prod1
                = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(item.getPurchase())
                .build());
        BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(prod1)
                .build();
        launchBillingFlow(activity, purchaseParams);
    }





    /**
     * Only code 0 changes skuDetailsMap. A null list posts an empty map; otherwise each entry is
     * keyed by product id, so a repeated id keeps the last entry. Codes -1 and 2 to 6 are logged
     * as errors, 1 as info and any other code as wtf; none of them touch the map.
     */
    public void handleSkuDetailsResponse(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
        if(billingResult == null) {
            AppLog.wtf( "BillingClient","BillingClient onSkuDetailsResponse: null BillingResult");
            return;
        }
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        switch (responseCode) {
            case 0:
                AppLog.info( "BillingClient","BillingClient onSkuDetailsResponse: " +responseCode + " " + debugMessage);
                if (skuDetailsList == null) {
                    AppLog.warn( "BillingClient", "BillingClient onSkuDetailsResponse: null SkuDetails list");
                    skuDetailsMap.postValue( Collections.<String, ProductDetails>emptyMap());
                } else {
                    Map<String, ProductDetails> detailsMap = new HashMap<>();
                    for(ProductDetails details: skuDetailsList){
                        detailsMap.put(details.getProductId(),details);
                    }
                    skuDetailsMap.postValue(detailsMap);
                    AppLog.info("BillingClient", "BillingClient onSkuDetailsResponse: count " + detailsMap.size());

                }
                break;
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                AppLog.error( "BillingClient","BillingClient onSkuDetailsResponse: " +responseCode + " " + debugMessage);
                break;
            case 1:
                AppLog.info( "BillingClient","BillingClient onSkuDetailsResponse: " +responseCode + " " + debugMessage);
                break;
            default:
                AppLog.wtf( "BillingClient","BillingClient onSkuDetailsResponse: " +responseCode + " " + debugMessage);
        }
    }




    /**
     * Requests details for the single pro product id from AppConstants as an "inapp" product. The
     * result is handled on the listener.
     */
    public void querySkuDetails(String skuType) {
        AppLog.debug( "BillingClient", "BillingClient querySkuDetails");
        ImmutableList prod1
                = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(AppConstants.getBuyProSku(application))
                .setProductType("inapp")
                .build());

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(prod1)
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsListener() {
                    @Override
                    public void onResult(
                            BillingResult billingResult,
                            QueryProductDetailsResult productDetailsResult
                    ) {
                        // The list goes to handleSkuDetailsResponse, which treats a null list as
                        // empty.
                        List<ProductDetails> fakeList = productDetailsResult.getProductDetailsList();
                        handleSkuDetailsResponse(billingResult,fakeList);
                    }
                }
        );
    }






}
