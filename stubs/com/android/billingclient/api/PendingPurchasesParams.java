package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's PendingPurchasesParams: c() newBuilder, b() enable one-time
 * products, a() build.
 */
public class PendingPurchasesParams {
    final boolean oneTimeProducts;

    private PendingPurchasesParams(boolean oneTimeProducts) {
        this.oneTimeProducts = oneTimeProducts;
    }

    public static Builder c() {
        return new Builder();
    }

    public static class Builder {
        private boolean oneTimeProducts;

        public Builder b() {
            oneTimeProducts = true;
            return this;
        }

        public PendingPurchasesParams a() {
            return new PendingPurchasesParams(oneTimeProducts);
        }
    }
}
