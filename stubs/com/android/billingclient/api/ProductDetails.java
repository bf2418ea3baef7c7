package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's ProductDetails: a product's id and type.
 */
public class ProductDetails {
    private final String productId;
    /**
     * Used only by toString here; Play Billing's ProductDetails also offers getProductType.
     */
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "ProductDetails{" + productId + ", " + productType + "}";
    }
}
