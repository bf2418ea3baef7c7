package billing;

import com.android.billingclient.api.BillingResult;

/** Callback for the result of acknowledging a purchase */
public interface AcknowledgeListener {
  /** Called with the result of the acknowledge request. */
  void onAcknowledged(BillingResult billingResult);
}
