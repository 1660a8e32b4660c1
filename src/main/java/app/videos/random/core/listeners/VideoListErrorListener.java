/*
 * Reports any failed feed request with a short toast; the error is not inspected, so network and
 * parse failures look the same to the user.
 */
package app.videos.random.core.listeners;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class VideoListErrorListener implements Response.ErrorListener {

    private final Context context;

    public VideoListErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(context, "The videos could not be loaded", Toast.LENGTH_SHORT).show();
    }
}
