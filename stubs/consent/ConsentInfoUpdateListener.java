package consent;

/**
 * Stand-in for the Consent SDK's ConsentInfoUpdateListener.
 */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onConsentInfoUpdateFailed(String errorDescription);
}
