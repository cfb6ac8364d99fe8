/*
 * Runs the consent flow of the platform's messaging library. Creating the helper starts a consent
 * info update from init. On success it loads the form if one is available, and it shows that form
 * only when the status is REQUIRED and the flag isConsentShown in the private ConsentPrefs store
 * is still false. The flag is written before the form appears, so later instances skip the form
 * until resetConsent clears the flag and requests again. The callback properties are read only
 * when the asynchronous results arrive, so they must be set before then.
 */
package com.quadevex.mainadsmodule.consent_helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class AdMobConsentHelper(private val context: Activity) {
    private lateinit var consentInformation: ConsentInformation
    private var consentForm: ConsentForm? = null
    private var isConsentShown: Boolean = false

    // Callbacks for consent form events
    var consentFormDismissedCallback: (() -> Unit)? = null
    var consentFormShownCallback: (() -> Unit)? = null
    var consentFormErrorCallback: ((String) -> Unit)? = null

    init {
        setupConsentInformation()
    }

    private fun loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(
            context,
            { form -> onLoadConsentFormSuccess(form) },
            { formError -> onLoadConsentFormError(formError) }
        )
    }

    @SuppressLint("ApplySharedPref")
    private fun onLoadConsentFormSuccess(consentForm: ConsentForm) {
        this.consentForm = consentForm
        // The stored flag is set before showing, so a form that is dismissed or errors still
        // counts as shown. Later loads with status REQUIRED then skip it.
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            if (!isConsentShown()) {
                setConsentShown()
                consentFormShownCallback?.invoke()
                showConsentForm()
            }

            isConsentShown = true
        }
    }

    private fun onLoadConsentFormError(formError: FormError) {
        Log.e("AdMobConsentHelper", "Error loading consent form: ${formError.message}")
        // The library's error message may be null, and in that case the callback receives "Unknown
        // error" instead.
        consentFormErrorCallback?.invoke(formError.message ?: "Unknown error")
    }

    private fun setupConsentInformation() {
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        consentInformation = UserMessagingPlatform.getConsentInformation(context)
        // The success and error lambdas run later, and only the success path leads on to loading a
        // form.
        consentInformation.requestConsentInfoUpdate(
            context,
            params,
            { onConsentInfoUpdateSuccess() },
            { formError -> onConsentInfoUpdateError(formError) }
        )
    }

    private fun onConsentInfoUpdateSuccess() {
        // When no form is available, the code only logs, and none of the three callbacks fires. An
        // update error below also fires none of them.
        if (consentInformation.isConsentFormAvailable) {
            loadConsentForm()
        } else {
            Log.d("AdMobConsentHelper", "Consent form not available.")
        }
    }

    private fun onConsentInfoUpdateError(formError: FormError) {
        Log.e("AdMobConsentHelper", "Error requesting consent info: ${formError.message}")
    }

    private fun showConsentForm() {
        // The dismiss listener fires consentFormDismissedCallback whether or not formError is set.
        // It logs only the status that results.
        consentForm?.show(context) { formError ->
            val statusMessage = when (consentInformation.consentStatus) {
                ConsentInformation.ConsentStatus.REQUIRED -> "Consent required but not given."
                ConsentInformation.ConsentStatus.OBTAINED -> "Consent obtained."
                else -> "Consent not required."
            }
            Log.d("AdMobConsentHelper", statusMessage)
            consentFormDismissedCallback?.invoke()
        }
    }

    /**
     * Reads the status the library holds at call time, which may come from before the update
     * started in init completes.
     */
    fun isConsentRequired(): Boolean {
        Log.d(
            "AdMobConsentHelper",
            "isConsentRequired: ${consentInformation.consentStatus}"
        )
        return consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
    }

    fun isConsentShown(): Boolean {
        val prefs: SharedPreferences =
            context.getSharedPreferences("ConsentPrefs", Context.MODE_PRIVATE)
        return prefs.getBoolean("isConsentShown", false)
    }

    /**
     * Clears the library's consent and the local flag, then requests the update again. If the
     * status comes back REQUIRED, the form is shown once more.
     */
    fun resetConsent() {
        consentInformation.reset()
        val prefs: SharedPreferences =
            context.getSharedPreferences("ConsentPrefs", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("isConsentShown", false).apply()
        setupConsentInformation()
    }

    @SuppressLint("ApplySharedPref")
    fun setConsentShown() {
        val prefs: SharedPreferences =
            context.getSharedPreferences("ConsentPrefs", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("isConsentShown", true).apply()
    }

    companion object {
        private const val TAG = "AdMobConsentHelper"
    }
}
