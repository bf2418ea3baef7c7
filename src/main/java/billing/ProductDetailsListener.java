package billing;

/**
 * Callback for the result of a product details request.
 */
public interface ProductDetailsListener {
  /**
   * @param billingResult result of the product details request
   * @param productDetailsList the fetched product details
   */
  void onResult(
      com.android.billingclient.api.BillingResult billingResult,
      com.android.billingclient.api.QueryProductDetailsResult productDetailsList);
}
