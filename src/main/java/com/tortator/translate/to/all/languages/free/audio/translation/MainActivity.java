/*
 * Inflates activity_main, makes it the content view and asks each of its two ad views to load by
 * its name in the ads configuration, passing the activity as context.
 */
package com.tortator.translate.to.all.languages.free.audio.translation;

import android.os.Bundle;

import com.quadevex.mainadsmodule.databinding.ActivityMainBinding;

import base.BaseActivity;

/**
 * The app's main screen: activity_main with its two native ads, named as in the ads configuration.
 */
public class MainActivity extends BaseActivity {
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.homeAd.loadAd("home_native", this);
        binding.homeBannerAd.loadAd("home_native_banner", this);
    }
}
