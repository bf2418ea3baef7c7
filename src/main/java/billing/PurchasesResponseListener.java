package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * A listener for the results of a purchases request.
 */
public interface PurchasesResponseListener {
  /**
   * Returned the result of querying purchases
   *
   * @param billingResult Response with results that holds the status of the purchases query.
   * @param purchases List of {@link Purchase} that have been returned.
   */
  void onQueryPurchases(com.android.billingclient.api.BillingResult billingResult, List<Purchase> purchases);
}
