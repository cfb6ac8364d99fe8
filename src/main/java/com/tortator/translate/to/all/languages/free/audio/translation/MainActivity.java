package com.tortator.translate.to.all.languages.free.audio.translation;

import base.BaseActivity;

/**
 * The app's main screen.
 */
public class MainActivity extends BaseActivity {
}
