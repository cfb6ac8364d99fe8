// Stand-in for Google UMP's ConsentForm, written for this project: called members only.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    /** The stand-in's form records consent as obtained and is dismissed, posted to the main looper. */
    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
