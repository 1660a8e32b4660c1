/*
 * Feeds the player screen's list: each row shows the title and thumbnail of one MediaObject, the
 * image loaded through the given Glide RequestManager. It plays nothing itself and keeps no state
 * beyond the list reference it was handed, so changes to that list show after the next bind.
 */
package app.videos.random.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.videos.random.core.model.MediaObject;

import com.bumptech.glide.RequestManager;
import com.solbeVo.videeo.randdom.R;

import java.util.ArrayList;

public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<MediaObject> mediaObjects;
    private final RequestManager requestManager;
    private final Context context;

    // position: unused, the player's view scrolls there itself.
    public VideoRecyclerViewAdapter(ArrayList<MediaObject> mediaObjects, RequestManager requestManager,
                                    Context context, int position) {
        this.mediaObjects = mediaObjects;
        this.requestManager = requestManager;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows inflate item_video_player, which must hold the title and thumbnail ids looked up on
        // bind and the media_container the player view uses.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_player, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaObject mediaObject = mediaObjects.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(mediaObject.title);
        // Glide ties the load to the RequestManager's lifecycle and clears an earlier load into
        // the same ImageView, so a recycled row does not keep the old thumbnail.
        requestManager.load(mediaObject.thumbnail).into((ImageView) holder.itemView.findViewById(R.id.thumbnail));
    }

    @Override
    public int getItemCount() {
        return mediaObjects.size();
    }
}
