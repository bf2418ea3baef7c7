package consent;

/**
 * Stand-in for the Consent SDK's ConsentFormListener.
 */
public abstract class ConsentFormListener {
    public void onConsentFormLoaded() {
    }

    public void onConsentFormError(String reason) {
    }

    public void onConsentFormOpened() {
    }

    public void onConsentFormClosed() {
    }

    public void onConsentObtained(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }
}
