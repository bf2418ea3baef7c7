package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingResult: c() is the response code (0 OK, 1 user canceled),
 * a() the debug message.
 */
public class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int c() {
        return responseCode;
    }

    public String a() {
        return debugMessage;
    }
}
