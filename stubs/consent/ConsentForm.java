package consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Consent SDK's ConsentForm (its hosted form can't be reached here). Loading
 * needs a network and a privacy policy URL, else it reports an error; the form is a plain dialog
 * with the choices the builder offered, and the choice is stored as the consent status.
 */
public class ConsentForm {
    private final Context context;
    private final URL privacyUrl;
    private final ConsentFormListener listener;
    private final boolean personalizedOption;
    private final boolean adFreeOption;
    private boolean loaded;

    private ConsentForm(Builder builder) {
        context = builder.context;
        privacyUrl = builder.privacyUrl;
        listener = builder.listener;
        personalizedOption = builder.personalizedOption;
        adFreeOption = builder.adFreeOption;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                // These checks alone decide success here, while the Consent SDK loads its hosted
                // form in a web view and reports failure from that load.
                if (privacyUrl == null || network == null || !network.isConnected()) {
                    listener.onConsentFormError("The consent form could not be loaded");
                    return;
                }
                loaded = true;
                listener.onConsentFormLoaded();
            }
        });
    }

    public void show() {
        final List<String> choices = new ArrayList<>();
        if (personalizedOption) {
            choices.add("Personalized ads");
        }
        choices.add("Non-personalized ads");
        if (adFreeOption) {
            choices.add("Ad-free");
        }
        new AlertDialog.Builder(context).setTitle("Your data and ads").setCancelable(false)
                .setItems(choices.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String choice = choices.get(which);
                        ConsentStatus status = choice.startsWith("Personalized") ? ConsentStatus.PERSONALIZED
                                : choice.startsWith("Non") ? ConsentStatus.NON_PERSONALIZED : ConsentStatus.UNKNOWN;
                        ConsentInformation.getInstance(context).setConsentStatus(status);
                        listener.onConsentObtained(status, choice.equals("Ad-free"));
                        listener.onConsentFormClosed();
                    }
                }).show();
        listener.onConsentFormOpened();
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalizedOption;
        private boolean adFreeOption;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withDebugOptions() {
            return this;
        }

        public Builder withPersonalizedOption() {
            personalizedOption = true;
            return this;
        }

        public Builder withAdProviderOption() {
            adFreeOption = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
