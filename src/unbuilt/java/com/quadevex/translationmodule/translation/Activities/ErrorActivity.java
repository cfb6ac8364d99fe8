package com.quadevex.translationmodule.translation.Activities;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.m0_2;
import androidx.activity.n0_2;
import androidx.activity.s_2;
import androidx.activity.t_2;
import androidx.activity.u_2;
import androidx.activity.w_2;
import androidx.activity.x_2;

import com.tortator.translate.to.all.languages.free.audio.translation.R;

import f.n_2;

import java.util.WeakHashMap;

import jj.l_2;

import kj.j_2;

import o1.a1_2;
import o1.o0_2;

public final class ErrorActivity extends n_2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        int lightScrim = s_2.a;
        int darkScrim = s_2.b;
        l_2 detectDarkMode = m0_2.a;
        // The light style passes 0 for both colour arguments, while the dark style uses the s_2
        // values.
        n0_2 lightStyle = new n0_2(INITIAL_VALUE, INITIAL_VALUE, detectDarkMode);
        n0_2 darkStyle = new n0_2(lightScrim, darkScrim, detectDarkMode);

        View view = getWindow().getDecorView();
        j_2.e(view, "window.decorView");
        Resources resources = view.getResources();
        j_2.e(resources, "view.resources");
        // The same detection runs twice and the results go in as separate arguments.
        boolean detected = (Boolean) detectDarkMode.invoke(resources);

        Resources resources2 = view.getResources();
        j_2.e(resources2, "view.resources");
        boolean detected2 = (Boolean) detectDarkMode.invoke(resources2);
        int i = Build.VERSION.SDK_INT;

        x_2 impl29;
        // Picks the implementation by API level: 29 and up, then 26 to 28, then anything below 26.
        if (i >= 29) {
            impl29 = new w_2();
        } else if (i >= 26) {
            impl29 = new u_2();
        }  else {
            impl29 = new t_2();
        }

        Window window = getWindow();
        j_2.e(window, "window");
        impl29.a(
                lightStyle,
                darkStyle,
                window,
                view,
                detected,
                detected2);
        setContentView(R.layout.activity_error);
        // The layout must contain R.id.main, because the insets listener is attached to that view.
        View mainView = findViewById(R.id.main);
        r.n0_2 insetsListener = new r.n0_2(23);
        WeakHashMap weakHashMap = a1_2.a;
        o0_2.u(mainView, insetsListener);
    }

    /**
     * Zero, used as both colour arguments of the light style.
     */
    public static final int INITIAL_VALUE = 0;
}
