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
import kotlin.jvm.internal.Intrinsics;

public final class ErrorActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Edge to edge: the status bar is transparent, the navigation bar takes the light or
        // dark scrim, and each bar's icons follow dark mode.
        int lightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
        int darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
        Function1<Resources, Boolean> detectDarkMode = res ->
                (res.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

        View view = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(view, "window.decorView");
        Resources resources = view.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
        // The same detection runs twice and the results go in as separate arguments.
        boolean detected = detectDarkMode.invoke(resources);

        Resources resources2 = view.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "view.resources");
        boolean detected2 = detectDarkMode.invoke(resources2);
        int i = Build.VERSION.SDK_INT;

        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(INITIAL_VALUE);
        window.setNavigationBarColor(detected2 ? darkScrim : lightScrim);
        // From API 29 the system adds no contrast scrim of its own.
        if (i >= 29) {
            window.setStatusBarContrastEnforced(false);
            window.setNavigationBarContrastEnforced(false);
        }
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        controller.setAppearanceLightStatusBars(!detected);
        controller.setAppearanceLightNavigationBars(!detected2);
        setContentView(R.layout.activity_error);
        // The layout must contain R.id.main, because the insets listener is attached to that view.
        View mainView = findViewById(R.id.main);
        // The views stay clear of the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    /**
     * Zero, the transparent status bar colour.
     */
    public static final int INITIAL_VALUE = 0;
}
