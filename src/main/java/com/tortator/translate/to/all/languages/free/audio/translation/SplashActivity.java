package com.tortator.translate.to.all.languages.free.audio.translation;

import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;

/**
 * The launcher: hands on to the app's first screen and closes.
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
