/*
 * Shows a fixed error screen drawn edge to edge. Before the layout is set, it makes the status bar
 * transparent and picks the navigation bar colour and icon style from the night-mode setting and
 * the API level. It then pads the root view by the system-bar insets.
 */
package com.quadevex.translationmodule.translation.Activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.tortator.translate.to.all.languages.free.audio.translation.R;

import kotlin.jvm.functions.Function1;

public final class ErrorActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Edge to edge. The light style (the status bar) passes 0 for both colour arguments,
        // while the dark style (the navigation bar) uses the default scrims.
        int lightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
        int darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
        // True when the night bits of uiMode equal UI_MODE_NIGHT_YES; both bars use the same
        // answer.
        Function1<Resources, Boolean> detectDarkMode = res ->
                (res.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

        View view = getWindow().getDecorView();
        Resources resources = view.getResources();
        boolean darkStatusBar = detectDarkMode.invoke(resources);
        boolean darkNavigationBar = detectDarkMode.invoke(resources);

        Window window = getWindow();
        // Lets the content draw under the bars; the insets listener below gives the space back as
        // padding.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        // Dark icons on a light theme, light icons in night mode.
        controller.setAppearanceLightStatusBars(!darkStatusBar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarColor(darkNavigationBar ? darkScrim : lightScrim);
            // From Android 10 the system may add its own scrim behind the bars; these calls turn
            // that off, so only the colours set here show.
            window.setStatusBarContrastEnforced(false);
            window.setNavigationBarContrastEnforced(false);
            controller.setAppearanceLightNavigationBars(!darkNavigationBar);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.setNavigationBarColor(darkNavigationBar ? darkScrim : lightScrim);
            controller.setAppearanceLightNavigationBars(!darkNavigationBar);
        }  else {
            // Below Android 8 light navigation bar icons can't be requested, so the dark scrim is
            // used whatever the theme.
            window.setNavigationBarColor(darkScrim);
        }
        setContentView(R.layout.activity_error);
        // R.id.main must exist in activity_error for the listener below to be set on a view.
        View mainView = findViewById(R.id.main);
        // The views stay clear of the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // Returning the insets unconsumed lets child views receive them too.
            return insets;
        });
    }
}
