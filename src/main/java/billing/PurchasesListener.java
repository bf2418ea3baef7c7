package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Listener for the results of a purchases query */
public interface PurchasesListener {
  /**
   * Returned the result of a purchases query
   *
   * @param billingResult result of the request
   * @param purchases List of {@link Purchase}
   */
  void onPurchasesResult(final com.android.billingclient.api.BillingResult billingResult, final List<Purchase> purchases);
}
