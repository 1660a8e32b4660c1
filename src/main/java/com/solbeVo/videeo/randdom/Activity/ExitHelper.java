package com.solbeVo.videeo.randdom.Activity;

import app.videos.random.core.util.Constants;

/** Run just before the app closes: drops what the screens keep in statics. */
public class ExitHelper {

    public static void beforeExit() {
        Constants.mediaObjects.clear();
        ImageListActivityShorttsssAhm.exitDialog = null;
        ImageListActivityShorttsssAhm.nativeAd = null;
        ImageListActivityShorttsssAhm.nativeAdLayout = null;
        ImageListActivityShorttsssAhm.nativeAdContainer = null;
        ImageListActivityShorttsssAhm.adInstance = null;
    }
}
