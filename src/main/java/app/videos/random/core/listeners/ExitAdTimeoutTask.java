/*
 * A Runnable that shows the list activity's shared static native ad through populateNativeAdView,
 * but only once that ad has loaded and is not invalidated; otherwise it does nothing.
 */
package app.videos.random.core.listeners;

import android.app.Activity;

import com.facebook.ads.NativeAd;
import com.solbeVo.videeo.randdom.Activity.ImageListActivityShorttsssAhm;

public class ExitAdTimeoutTask implements Runnable {

    private final Activity activity;

    public ExitAdTimeoutTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NativeAd nativeAd = ImageListActivityShorttsssAhm.nativeAd;
        // A null ad, as after ExitHelper clears the statics, is skipped here.
        if (nativeAd != null && nativeAd.isAdLoaded() && !nativeAd.isAdInvalidated()) {
            ImageListActivityShorttsssAhm.populateNativeAdView(nativeAd, activity);
        }
    }
}
