/*
 * Hears the native ad's load result and binds the ad through the list activity's static helper; an
 * error is ignored, so a failed ad simply shows nothing.
 */
package app.videos.random.core.listeners;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.solbeVo.videeo.randdom.Activity.ImageListActivityShorttsssAhm;

public class ExitNativeAdListener implements NativeAdListener {

    private final Activity activity;

    public ExitNativeAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad of the latest back press is bound.
        if (ImageListActivityShorttsssAhm.nativeAd == ad) {
            ImageListActivityShorttsssAhm.populateNativeAdView(ImageListActivityShorttsssAhm.nativeAd, activity);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }
}
