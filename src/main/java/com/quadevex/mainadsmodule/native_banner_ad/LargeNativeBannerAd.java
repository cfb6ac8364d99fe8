package com.quadevex.mainadsmodule.native_banner_ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * TEMPORARY placeholder so the camera screen's binding compiles; the ads library's own class
 * replaces it on merge.
 */
public class LargeNativeBannerAd extends FrameLayout {
    public LargeNativeBannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
