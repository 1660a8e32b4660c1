/*
 * Reads the activity's items and image loader on every bind and count, so the adapter keeps no
 * copy of the data: whatever the activity's list holds when the list asks is what it shows.
 */
package app.videos.random.core.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solbeVo.videeo.randdom.Activity.ImageListActivityShorttsssAhm;
import com.solbeVo.videeo.randdom.Activity.Main_ActivityShorttsssAhm;
import com.solbeVo.videeo.randdom.R;

/** The list screen's thumbnails; a tap opens the player at the tapped position. */
public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ImageListActivityShorttsssAhm activity;

    public VideoListAdapter(ImageListActivityShorttsssAhm activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is the inflated layout itself, later cast to ImageView, so the layout's root
        // must be an ImageView; the anonymous subclass is needed because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_video_list, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        activity.imageLoader.displayImage(activity.items.get(position).thumbnail, (ImageView) holder.itemView);
        // The extra is an index into the shared list, not a link: the second row sends 1. Each
        // bind sets a new listener, so a recycled row always sends its current index.
        holder.itemView.setOnClickListener(v -> activity.startActivity(
                new Intent(activity, Main_ActivityShorttsssAhm.class).putExtra("videoLink", position)));
    }

    @Override
    public int getItemCount() {
        return activity.items.size();
    }
}
