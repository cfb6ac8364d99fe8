/*
 * Reads the isFirstTime flag from AppPreferences, which defaults to true when it has never been
 * written, and starts the matching screen.
 */
package com.tortator.translate.to.all.languages.free.audio.translation;

import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;

/**
 * The launcher: hands on to the language screen on the first start, else to the main screen,
 * and closes.
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language screen comes first until a language has been confirmed there.
        boolean isFirstTime = getSharedPreferences("AppPreferences", MODE_PRIVATE).getBoolean("isFirstTime", true);
        startActivity(new Intent(this, isFirstTime ? SelectAppLanguageActivity.class : MainActivity.class));
        // finish() removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
