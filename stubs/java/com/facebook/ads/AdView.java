// Stand-in for the Audience Network ad SDK, which is not rebuilt here.
// The banner loads with no content.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {

    public AdView(Context context, String placementId) {
        super(context);
    }

    public void loadAd() {
    }
}
