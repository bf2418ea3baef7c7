package billing;

/** Callback for setting up billing */
public interface BillingSetupListener {
  /** Called to notify that setup is complete. */
  void onBillingSetupFinished(final com.android.billingclient.api.BillingResult billingResult);

  /** Called to notify that the billing service was disconnected. */
  void onBillingServiceDisconnected();
}
