/*
 * Turns the feed's JSON text into MediaObjects, then replaces both the list activity's items and
 * the app-wide Constants.mediaObjects with them and sets a fresh adapter. Parsing finishes before
 * any list is touched, so a malformed feed leaves the old lists as they were and only shows the
 * error toast.
 */
package app.videos.random.core.listeners;

import app.videos.random.core.adapter.VideoListAdapter;
import app.videos.random.core.model.MediaObject;
import app.videos.random.core.util.Constants;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.solbeVo.videeo.randdom.Activity.ImageListActivityShorttsssAhm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class VideoListResponseListener implements Response.Listener<String> {

    private final ImageListActivityShorttsssAhm activity;

    public VideoListResponseListener(ImageListActivityShorttsssAhm activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<MediaObject> list = new ArrayList<>();
        try {
            JSONArray videos = new JSONArray(response);
            for (int i = 0; i < videos.length(); i++) {
                // Every entry needs title, media_url and thumbnail; one missing key throws and
                // fails the whole feed.
                JSONObject video = videos.getJSONObject(i);
                list.add(new MediaObject(video.getString("title"), video.getString("media_url"),
                        video.getString("thumbnail")));
            }
        } catch (JSONException e) {
            // Reuses the error listener so bad JSON gives the same toast as a failed request.
            new VideoListErrorListener(activity).onErrorResponse(new ParseError(e));
            return;
        }
        activity.items.clear();
        activity.items.addAll(list);
        // Both lists get the same objects in the same order, so an index in one names the same
        // video in the other.
        Constants.mediaObjects.clear();
        Constants.mediaObjects.addAll(list);
        // An empty array is no error: it gives an empty list.
        activity.recyclerView.setAdapter(new VideoListAdapter(activity));
    }
}
