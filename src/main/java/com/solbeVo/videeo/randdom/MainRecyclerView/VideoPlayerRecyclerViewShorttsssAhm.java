/*
 * One ExoPlayer and one SurfaceView serve every row: on the first layout, and whenever scrolling
 * stops, playVideo picks the first fully visible item, moves the surface into that row's
 * media_container and starts that item's address. playPosition remembers the item playing, so
 * settling on it again does nothing. setMediaObjects must be called before a layout that finds a
 * row, and releasePlayer ends playback for good, after which playVideo returns at once.
 */
package com.solbeVo.videeo.randdom.MainRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.videos.random.core.model.MediaObject;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.solbeVo.videeo.randdom.R;

import java.util.ArrayList;

/** The player screen's list: plays the video of the item that scrolling settles on. */
public class VideoPlayerRecyclerViewShorttsssAhm extends RecyclerView {

    public SimpleExoPlayer videoPlayer;
    private final SurfaceView videoSurfaceView;
    private ArrayList<MediaObject> mediaObjects;
    /**
     * Stays NO_POSITION, -1, until something plays, so every layout until then tries to start the
     * first video.
     */
    private int playPosition = NO_POSITION;

    public VideoPlayerRecyclerViewShorttsssAhm(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoSurfaceView = new SurfaceView(context);
        videoPlayer = new SimpleExoPlayer.Builder(context).build();
        videoPlayer.setVideoSurfaceView(videoSurfaceView);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    playVideo();
                }
            }
        });
    }

    public void setMediaObjects(ArrayList<MediaObject> mediaObjects) {
        this.mediaObjects = mediaObjects;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The item the screen opens on plays once it is laid out.
        if (playPosition == NO_POSITION) {
            playVideo();
        }
    }

    private void playVideo() {
        // Requires a LinearLayoutManager, as the cast shows.
        int position = ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (videoPlayer == null || holder == null || position == playPosition) {
            return;
        }
        playPosition = position;
        // A SurfaceView can have only one parent, so it is detached from the previous row before
        // joining the new one.
        if (videoSurfaceView.getParent() != null) {
            ((ViewGroup) videoSurfaceView.getParent()).removeView(videoSurfaceView);
        }
        ((ViewGroup) holder.itemView.findViewById(R.id.media_container)).addView(videoSurfaceView);
        videoPlayer.setMediaItem(MediaItem.fromUri(mediaObjects.get(position).mediaUrl));
        videoPlayer.prepare();
        videoPlayer.setPlayWhenReady(true);
    }

    public void releasePlayer() {
        // Nulling the field makes later playVideo calls and a second release do nothing.
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }
}
