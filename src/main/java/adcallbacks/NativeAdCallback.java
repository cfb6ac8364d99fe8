/*
 * Ties an ad load result to the language screen's layout through the activity's public binding
 * field. The loaded view is never added here; only adContainer's visibility changes, and GONE on
 * failure means the empty card takes no space.
 */
package adcallbacks;

import android.view.View;

import com.quadevex.mainadsmodule.interfaces.CallBack;
import com.tortator.translate.to.all.languages.free.audio.translation.SelectAppLanguageActivity;

/**
 * The language screen's banner callback: the ad card shows when the ad loads and hides when it
 * fails.
 */
public class NativeAdCallback implements CallBack {
    private final SelectAppLanguageActivity activity;

    public NativeAdCallback(SelectAppLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(View adView) {
        activity.binding.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(String error) {
        activity.binding.adContainer.setVisibility(View.GONE);
    }
}
