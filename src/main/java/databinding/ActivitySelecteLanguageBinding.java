/*
 * Exposes the ad container, search field, tick button and the LargeNativeBannerAd as final fields,
 * so each reference is set once in the constructor and never changes. All are marked @NonNull, so
 * the activity can use them without null checks.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.quadevex.mainadsmodule.native_banner_ad.LargeNativeBannerAd;

/**
 * The views of activity_selecte_language that SelectAppLanguageActivity keeps.
 */
public final class ActivitySelecteLanguageBinding {
    @NonNull
    public final CardView adContainer;

    @NonNull
    public final EditText etSearchLang;

    @NonNull
    public final ImageButton imageViewTick;

    @NonNull
    public final LargeNativeBannerAd selectAppLanguageNativeAd;

    public ActivitySelecteLanguageBinding(@NonNull RelativeLayout rootView, @NonNull CardView adContainer,
            @NonNull EditText etSearchLang, @NonNull ImageButton imageViewTick,
            @NonNull LargeNativeBannerAd selectAppLanguageNativeAd) {
        this.adContainer = adContainer;
        this.etSearchLang = etSearchLang;
        this.imageViewTick = imageViewTick;
        this.selectAppLanguageNativeAd = selectAppLanguageNativeAd;
    }
}
