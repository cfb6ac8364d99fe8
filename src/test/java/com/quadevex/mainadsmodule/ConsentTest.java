/*
 * Tests AdMobConsentHelper's consent flow. Building a helper with shown and dismissed callbacks
 * and draining the looper runs the consent request, which here shows and dismisses the form once.
 * A later helper does not show the form again, but resetConsent makes it ask once more.
 */
package com.quadevex.mainadsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.android.ump.UserMessagingPlatform;
import com.quadevex.mainadsmodule.consent_helper.AdMobConsentHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import base.BaseActivity;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentTest {
    private Activity activity;
    private int shown;
    private int dismissed;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * The callbacks are set before the looper is idled so that the posted consent request reports
     * to them. Each call builds a new helper, but the counters are shared test fields.
     */
    private AdMobConsentHelper helper() {
        AdMobConsentHelper helper = new AdMobConsentHelper(activity);
        helper.setConsentFormShownCallback(() -> {
            shown++;
            return Unit.INSTANCE;
        });
        helper.setConsentFormDismissedCallback(() -> {
            dismissed++;
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return helper;
    }

    @Test
    public void theFormIsShownOnceWhenConsentIsRequired() {
        AdMobConsentHelper helper = helper();
        assertEquals(1, shown);
        assertEquals(1, dismissed);
        assertTrue(helper.isConsentShown());
        // Once the form has been dismissed, consent is no longer reported as required.
        assertFalse(helper.isConsentRequired());

        // consent is asked for again, but the form was already shown
        UserMessagingPlatform.getConsentInformation(activity).reset();
        helper();
        // The second helper's callbacks add nothing to shown.
        assertEquals(1, shown);
    }

    @Test
    public void resetConsentAsksAgain() {
        AdMobConsentHelper helper = helper();
        // Unlike a new helper, resetConsent on the same helper brings the form up a second time,
        // so both counters reach 2.
        helper.resetConsent();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, shown);
        assertEquals(2, dismissed);
    }
}
