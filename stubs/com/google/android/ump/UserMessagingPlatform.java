// Stand-in for Google UMP's UserMessagingPlatform, written for this project: called members only.
// Consent is REQUIRED, with a form available, until a form has been shown and dismissed; it is then
// OBTAINED (kept in the app's preferences) until reset(). Requests and form loads succeed, posted
// to the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new Info(context);
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onConsentFormLoadSuccessListener,
            OnConsentFormLoadFailureListener onConsentFormLoadFailureListener) {
        Info info = new Info(context);
        ConsentForm form = (activity, dismissedListener) -> new Handler(Looper.getMainLooper()).post(() -> {
            info.preferences.edit().putInt("consent_status", ConsentInformation.ConsentStatus.OBTAINED).apply();
            dismissedListener.onConsentFormDismissed(null);
        });
        new Handler(Looper.getMainLooper()).post(() -> onConsentFormLoadSuccessListener.onConsentFormLoadSuccess(form));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final class Info implements ConsentInformation {
        private final SharedPreferences preferences;

        Info(Context context) {
            preferences = context.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
        }

        @Override
        public int getConsentStatus() {
            return preferences.getInt("consent_status", ConsentStatus.REQUIRED);
        }

        @Override
        public boolean isConsentFormAvailable() {
            // Availability here follows only the stored status, whereas the real value comes from
            // the last consent info update.
            return getConsentStatus() == ConsentStatus.REQUIRED;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
            // The activity and parameters are ignored here and nothing is fetched, whereas the
            // real call refreshes the status from the server first.
            new Handler(Looper.getMainLooper()).post(onConsentInfoUpdateSuccessListener::onConsentInfoUpdateSuccess);
        }

        @Override
        public void reset() {
            preferences.edit().remove("consent_status").apply();
        }
    }
}
