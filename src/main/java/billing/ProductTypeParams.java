package billing;

/**
 * Provides the product type parameters.
 */
public final class ProductTypeParams {

  private final String productType;

  /** Returns the product type. */
  public final String getProductType() {
    return productType;
  }

  private ProductTypeParams(ProductTypeParamsBuilder builder) {
    // The product type is read once, from the builder, at construction. Later builder changes do
    // not reach this object.
    this.productType = ProductTypeParamsBuilder.extractProductType(builder);
  }

  /**
   * Returns a new {@link ProductTypeParamsBuilder} instance.
   */
  public static ProductTypeParamsBuilder newBuilder() {
    return new ProductTypeParamsBuilder();
  }

  /**
   * This class is not final, but its private constructor limits instances to newBuilder.
   */
  public static class ProductTypeParamsBuilder {
    private String productType;

    static String extractProductType(ProductTypeParamsBuilder builder) {
      return builder.productType;
    }

    private ProductTypeParamsBuilder() {}

    /** Sets the product type. */
    public ProductTypeParamsBuilder setProductType(String productType) {
      this.productType = productType;
      return this;
    }

    /**
     * Returns the {@link ProductTypeParams} built.
     *
     * @throws IllegalArgumentException If product type is not set.
     */
    public ProductTypeParams build() {
      // Only null is rejected here; an empty product type passes.
      if (productType == null) {
        throw new IllegalArgumentException("Product type must be set");
      }
      return new ProductTypeParams(this);
    }
  }
}
