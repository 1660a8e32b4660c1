/*
 * Thin Glide wrapper: loads an image from a URL into a view, tied to the given context's
 * lifecycle.
 */
package app.videos.random.core.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public void displayImage(String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
