/*
 * Receives the result of consumePurchase and only reads its code.
 */
package com.ixvadex.mystreetviewcorelibrary;

final class BillingResultListener implements y1.b_2 {
    @Override
    public final void a(y1.g_2 billingResult) {
        billingResult.b();
    }
}
