// Stand-in for ConsentSDK, an ad-consent service that no registry here serves: it asks the user for
// consent in a dialog that links the privacy policy; there is no consent server, so the user is
// within the EEA only when a test says so, and an ad request carries nothing.
package com.ayoubfletcher.consentsdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class ConsentSDK {
    public static boolean userLocationWithinEea;

    private final Builder builder;

    private ConsentSDK(Builder builder) {
        this.builder = builder;
    }

    public interface ConsentCallback {
        void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    public static boolean isUserLocationWithinEea(Context context) {
        return userLocationWithinEea;
    }

    public static AdRequest getAdRequest(Context context) {
        return new AdRequest();
    }

    /**
     * Shows the dialog on every call, whether or not the user is in the EEA or has answered
     * before; the real SDK asks only while consent is still unknown.
     */
    public void checkConsent(final ConsentCallback callback) {
        Log.d(builder.logTag, "Asking consent for publisher " + builder.publisherId);
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                callback.onResult(which == DialogInterface.BUTTON_POSITIVE);
            }
        };
        Builder.dialog = new AlertDialog.Builder(builder.context)
                .setMessage("May we show you personalised ads? Privacy policy: " + builder.privacyPolicy)
                .setPositiveButton("Yes", answer)
                .setNegativeButton("No", answer)
                .setCancelable(false)
                .create();
        Builder.dialog.show();
    }

    public static class Builder {
        public static AlertDialog dialog;

        private final Context context;
        private String logTag = "ConsentSDK";
        private String privacyPolicy;
        private String publisherId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addCustomLogTag(String logTag) {
            this.logTag = logTag;
            return this;
        }

        public Builder addPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
            return this;
        }

        public Builder addPublisherId(String publisherId) {
            this.publisherId = publisherId;
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK(this);
        }
    }
}
