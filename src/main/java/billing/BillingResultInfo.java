/*
 * Holds an integer response code and a debug message, both fixed at construction.
 */
package billing;

public final class BillingResultInfo {

  private final int responseCode;
  private final String debugMessage;

  public BillingResultInfo(int responseCode, String debugMessage) {
    this.responseCode = responseCode;
    this.debugMessage = debugMessage;
  }
}
