package app.videos.random.core.util;

import app.videos.random.core.model.MediaObject;

import java.util.ArrayList;

public class Constants {

    // The video feed: by default the stub server on this machine.
    public static String dataUrl = "http://localhost:8080/";

    public static String fbNative = "exit_native_placement";
    public static String fbBanner = "list_banner_placement";

    public static ArrayList<MediaObject> mediaObjects = new ArrayList<>();
}
