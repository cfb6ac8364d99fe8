/*
 * Screen where the user picks the app language. The saved language is applied to resources before
 * the layout is inflated. The required views are looked up by hand, and the activity throws if any
 * of them is missing. Typing in the search field filters the adapter, and list clicks go to
 * LanguageClickHandler. The tick button either returns a result to the caller or starts
 * MainActivity, then records that first launch is done. The language is read from the
 * "app_preferences" file, while the first-launch flag is written to the separate "AppPreferences"
 * file.
 */
package com.tortator.translate.to.all.languages.free.audio.translation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapters.LanguageAdapter;
import adcallbacks.NativeAdCallback;
import base.BaseActivity;
import databinding.ActivitySelecteLanguageBinding;
import models.LanguageItem;

import com.quadevex.mainadsmodule.native_banner_ad.LargeNativeBannerAd;

import java.util.ArrayList;
import java.util.Locale;

public class SelectAppLanguageActivity extends BaseActivity {
    public LanguageAdapter languageAdapter;
    public String languageCode;
    public ActivitySelecteLanguageBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set language from SharedPreferences
        SharedPreferences prefs = getSharedPreferences("app_preferences", MODE_PRIVATE);
        String languageCode = prefs.getString("selected_language", "en"); // Default to "en" (English)
        // The locale is applied before inflation so the layout's strings resolve in the chosen
        // language.
        setAppLocale(languageCode);

        // Inflate the layout and look up the required views
        View rootView = getLayoutInflater().inflate(R.layout.activity_selecte_language, null, false);
        ActivitySelecteLanguageBinding viewBinding = null;
        // ID reported if a required view is missing
        int missingId = R.id.adContainer;
        CardView adContainer = ViewBindings.findChildViewById(rootView, R.id.adContainer);
        if (adContainer != null) {
            missingId = R.id.etSearchLang;
            EditText etSearchLang = ViewBindings.findChildViewById(rootView, R.id.etSearchLang);
            if (etSearchLang != null) {
                missingId = R.id.imageViewTick;
                ImageButton imageViewTick = ViewBindings.findChildViewById(rootView, R.id.imageViewTick);
                if (imageViewTick != null) {
                    missingId = R.id.recyclerViewLanguage;
                    // recyclerViewLanguage, textViewSelected and topBar are only checked for
                    // presence and are not stored in the binding.
                    if (ViewBindings.findChildViewById(rootView, R.id.recyclerViewLanguage) != null) {
                        missingId = R.id.selectAppLanguageNativeAd;
                        LargeNativeBannerAd nativeAd = ViewBindings.findChildViewById(rootView, R.id.selectAppLanguageNativeAd);
                        if (nativeAd != null) {
                            missingId = R.id.textViewSelected;
                            if (ViewBindings.findChildViewById(rootView, R.id.textViewSelected) != null) {
                                missingId = R.id.topBar;
                                if (ViewBindings.findChildViewById(rootView, R.id.topBar) != null) {
                                    // The layout root must be a RelativeLayout; any other root
                                    // type throws ClassCastException here.
                                    RelativeLayout layout = (RelativeLayout) rootView;
                                    viewBinding = new ActivitySelecteLanguageBinding(layout, adContainer, etSearchLang, imageViewTick, nativeAd);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (viewBinding == null) {
            // getResourceName returns the full "package:type/name" form of the missing view's ID.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
        }
        binding = viewBinding;
        setContentView(rootView);
        // The tick button is the only way out of this screen handled here.
        binding.imageViewTick.setOnClickListener(v -> {
            navigateAfterSelection();
        });
        binding.etSearchLang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is assigned later in onCreate, so this check ignores any text change
                // that arrives before it exists.
                if  (languageAdapter != null) {
                    // Android's Filter runs the filtering off the main thread and publishes the
                    // results back on the main thread.
                    languageAdapter.getFilter().filter(s);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Initialize language list
        ArrayList<LanguageItem> languageList = new ArrayList<>();
        // The order of this list is the display order. Each entry pairs a flag drawable and a
        // display name with the language code stored for it.
        languageList.add(new LanguageItem(R.drawable.english, "English", "en"));
        languageList.add(new LanguageItem(R.drawable.arabic, "Arabic", "ar"));
        languageList.add(new LanguageItem(R.drawable.croatian, "Croatian", "hr"));
        languageList.add(new LanguageItem(R.drawable.czech, "Czech", "cs"));
        languageList.add(new LanguageItem(R.drawable.danish, "Danish", "da"));
        languageList.add(new LanguageItem(R.drawable.dutch, "Dutch", "nl"));
        languageList.add(new LanguageItem(R.drawable.finnish, "Finnish", "fi"));
        languageList.add(new LanguageItem(R.drawable.german, "German", "de"));
        languageList.add(new LanguageItem(R.drawable.greek, "Greek", "el"));
        languageList.add(new LanguageItem(R.drawable.hebrew, "Hebrew", "he"));
        languageList.add(new LanguageItem(R.drawable.hindi, "Hindi", "hi"));
        languageList.add(new LanguageItem(R.drawable.hungarian, "Hungarian", "hu"));
        languageList.add(new LanguageItem(R.drawable.indonesian, "Indonesian", "id"));
        languageList.add(new LanguageItem(R.drawable.italian, "Italian", "it"));
        languageList.add(new LanguageItem(R.drawable.japanese, "Japanese", "ja"));
        languageList.add(new LanguageItem(R.drawable.korean, "Korean", "ko"));
        languageList.add(new LanguageItem(R.drawable.malay, "Malay", "ms"));
        languageList.add(new LanguageItem(R.drawable.norwegian, "Norwegian Bokmål", "no"));
        languageList.add(new LanguageItem(R.drawable.portuguese, "Portuguese", "pt"));
        languageList.add(new LanguageItem(R.drawable.romanian, "Romanian", "ro"));
        languageList.add(new LanguageItem(R.drawable.russian, "Russian", "ru"));
        languageList.add(new LanguageItem(R.drawable.chinese, "Chinese", "zh"));
        languageList.add(new LanguageItem(R.drawable.slovak, "Slovak", "sk"));
        languageList.add(new LanguageItem(R.drawable.spanish, "Spanish", "es"));
        languageList.add(new LanguageItem(R.drawable.swedish, "Swedish", "sv"));
        languageList.add(new LanguageItem(R.drawable.thai, "Thai", "th"));
        languageList.add(new LanguageItem(R.drawable.turkish, "Turkish", "tr"));
        languageList.add(new LanguageItem(R.drawable.ukrainian, "Ukrainian", "uk"));
        languageList.add(new LanguageItem(R.drawable.vietnamese, "Vietnamese", "vi"));

        // Set up RecyclerView
        RecyclerView recyclerView = findViewById(R.id.recyclerViewLanguage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LanguageClickHandler languageClick = new LanguageClickHandler(this);
        languageAdapter = new LanguageAdapter(this, languageList, languageClick);
        recyclerView.setAdapter(languageAdapter);
        binding.selectAppLanguageNativeAd.setCallBack(new NativeAdCallback(this));
        // The native ad is requested under the "splash_screen" key, and load events go to
        // NativeAdCallback.
        binding.selectAppLanguageNativeAd.loadAd("splash_screen", this);
    }

    /**
     * When the activity was started with isFromMenu set to true, it returns result code 2000 with
     * an empty intent to its caller. Otherwise it opens MainActivity.
     */
    public final void navigateAfterSelection() {
        if (getIntent().getBooleanExtra("isFromMenu", false)) {
            Intent resultIntent = new Intent();
            setResult(2000, resultIntent);
        } else {
            Intent intent = new Intent(SelectAppLanguageActivity.this, MainActivity.class);
            startActivity(intent);
        }
        // finish only schedules the activity to close; the method keeps running, so the preference
        // below is still written.
        finish();

        // Mark first-time launch as completed
        SharedPreferences.Editor editor = getSharedPreferences("AppPreferences", MODE_PRIVATE).edit();
        editor.putBoolean("isFirstTime", false);
        // apply writes the change to disk asynchronously, and the value is visible in memory right
        // away.
        editor.apply();

        finish(); // Close SelectAppLanguageActivity
    }

    // Function to set app locale
    public final void setAppLocale(String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This is called only for configuration changes the manifest declares as handled.
        // Recreating reruns onCreate, which reads the saved language again.
        recreate();
    }
}
