package com.tortator.translate.to.all.languages.free.audio.translation;

import android.os.Bundle;

import base.BaseActivity;

/**
 * Placeholder so the language screen can open the main screen; the lead's version replaces it.
 */
public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
