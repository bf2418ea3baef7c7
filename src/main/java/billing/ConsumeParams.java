package billing;

/**
 * Params to be sent to billing library when consuming purchase. Contains purchase token for
 * consuming products.
 */
public final class ConsumeParams {

  /**
   * Returns the configured purchase token.
   *
   * <p>It uniquely identifies a purchase and is given to the client at the time of a successful
   * purchase.
   */
  public String getPurchaseToken() {
    return purchaseToken;
  }

  private String purchaseToken;

  /**
   * The constructor is private, so instances come only from ConsumeParamsBuilder.build.
   */
  private ConsumeParams() {}

  /**
   * Returns builder instance to create {@link ConsumeParams}. Must be called to obtain {@link
   * ConsumeParams} instance which is to be used for a build and verification of {@link
   * ConsumeParams} fields.
   */
  public static ConsumeParamsBuilder newBuilder() {
    return new ConsumeParamsBuilder();
  }

  /** Builder for {@link ConsumeParams} */
  public static final class ConsumeParamsBuilder {

    /**
     * Sets the purchase token for the purchase.
     *
     * <p>It uniquely identifies a purchase and is given to the client at the time of a successful
     * purchase.
     */
    public ConsumeParamsBuilder setPurchaseToken(String purchaseToken) {
      this.purchaseToken = purchaseToken;
      return this;
    }

    /**
     * Builds {@link ConsumeParams} object if the configured fields are valid.
     *
     * @throws IllegalArgumentException if purchase token was not set.
     */
    public ConsumeParams build() {
      // Only null is rejected here; an empty token passes.
      if (purchaseToken == null) {
        throw new IllegalArgumentException("Purchase token must be set");
      }
      ConsumeParams consumeParams = new ConsumeParams();
      // The token is copied at build time, so later setPurchaseToken calls on the builder leave
      // built objects unchanged, and the builder can be reused.
      consumeParams.purchaseToken = purchaseToken;
      return consumeParams;
    }

    private String purchaseToken;

    /**
     * The constructor is private, so builders come only from ConsumeParams.newBuilder.
     */
    private ConsumeParamsBuilder() {}
  }
}
