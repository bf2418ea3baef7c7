package billing;

import java.util.List;

/**
 * A billing result together with a list of purchases.
 */
public final class PurchasesResult {
    private final List purchases;
    private final com.android.billingclient.api.d_2 billingResult;

    /**
     * Constructs the result from the given billing result and purchases.
     *
     * @param billingResult  BillingResult of the request
     * @param purchases A list of purchases
     */
    public PurchasesResult(com.android.billingclient.api.d_2 billingResult, List purchases) {
        // The list reference is kept as passed, so later changes by the caller show through
        // getPurchasesList. Null is accepted for either argument.
        this.purchases = purchases;
        this.billingResult = billingResult;
    }
    
    public final com.android.billingclient.api.d_2 getBillingResult() {
        return this.billingResult;
    }

    /**
     * get the purchases list
     *
     * @return A list of purchases
     */
    public final List getPurchasesList() {
        return this.purchases;
    }
}
