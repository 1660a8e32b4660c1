/*
 * Creates a banner ad view for the fbBanner placement, adds it to the given container and starts
 * its load; each call adds another banner.
 */
package app.videos.random.core.util;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;

public class BannerAdLoader {

    private final Activity activity;
    private final RelativeLayout container;

    public BannerAdLoader(Activity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public void load() {
        AdView adView = new AdView(activity, Constants.fbBanner);
        container.addView(adView);
        adView.loadAd();
    }
}
