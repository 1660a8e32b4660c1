// Stand-in for the Audience Network ad SDK, which is not rebuilt here.
// The ad loads with no content: its listener hears, on the main thread, that it has loaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {

    private boolean loaded;

    public NativeAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    /**
     * Never fails: onError is not called in this stub, unlike the real SDK, whose network load can
     * report an error.
     */
    public void loadAd(LoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            config.listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() { return loaded; }

    public boolean isAdInvalidated() { return false; }

    public void unregisterView() { }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) { }

    public String getAdvertiserName() { return null; }

    public String getAdBodyText() { return null; }

    public String getAdSocialContext() { return null; }

    public boolean hasCallToAction() { return false; }

    public String getAdCallToAction() { return null; }

    public String getSponsoredTranslation() { return null; }

    public static class LoadAdConfig {

        private NativeAdListener listener;

        public LoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
