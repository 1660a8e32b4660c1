/*
 * Full-screen vertical video pager. onCreate reads the start index from the "videoLink" int extra
 * into the static videoPosition and takes the shared Constants.mediaObjects list. It hands both to
 * the custom VideoPlayerRecyclerViewShorttsssAhm and to a VideoRecyclerViewAdapter that uses a
 * Glide request manager. onPause and onStop stop that view's videoPlayer and onResume restarts it;
 * back press and onDestroy release it. A report button opens a dialog whose confirm action returns
 * to the list screen.
 */
package com.solbeVo.videeo.randdom.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.videos.random.core.adapter.LayoutScroll;
import app.videos.random.core.adapter.VideoRecyclerViewAdapter;
import app.videos.random.core.model.MediaObject;
import app.videos.random.core.util.Constants;

import com.solbeVo.videeo.randdom.MainRecyclerView.VideoPlayerRecyclerViewShorttsssAhm;
import com.solbeVo.videeo.randdom.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;

public class Main_ActivityShorttsssAhm extends AppCompatActivity {

    public VideoPlayerRecyclerViewShorttsssAhm videoRecyclerView;
    public ArrayList<MediaObject> mediaObjects = new ArrayList<>();
    public SharedPreferences preferences;
    /**
     * Static, so the last opened index is shared by every instance of this screen.
     */
    public static int videoPosition;

    public Dialog reportDialog;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate (savedInstanceState);
        setContentView(R.layout.activity_home_shorttsss_ahm);

        // FLAG_SECURE blocks screenshots and blanks the content in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);


        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.edit();



        Bundle bundle=getIntent().getExtras();
        videoPosition = bundle.getInt("videoLink");


        // Plain assignment, so this screen and Constants hold the same list object.
        mediaObjects = Constants.mediaObjects;

        findViewById(R.id.privacyy_short_videoAhm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                reportDialog=new Dialog(Main_ActivityShorttsssAhm.this,R.style.Transparent);
                reportDialog.setContentView(R.layout.report_dailog);

                reportDialog.findViewById(R.id.reno).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportDialog.dismiss();
                    }
                });
                // Confirming shows a toast, opens the list screen and finishes this one. The
                // player is released later by onDestroy.
                reportDialog.findViewById(R.id.reyes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportDialog.dismiss();
                        Toast.makeText(Main_ActivityShorttsssAhm.this,"User Blocked", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(Main_ActivityShorttsssAhm.this, ImageListActivityShorttsssAhm.class));
                        finish();
                    }
                });

                reportDialog.show();
            }
        });


        // Status bar setup by API level. On 19–20 the translucent status flag is set. On 19 and
        // above, content is laid out under the status bar. On 21 and above the translucent flag is
        // cleared and the bar color is made transparent instead.
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT && currentapiVersion < Build.VERSION_CODES.LOLLIPOP) {
            // It's Kitkat
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);

        }
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        }
        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            // It's Lollipop Or Above
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }


        //initialization
        videoRecyclerView = this.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager=  new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        videoRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setReverseLayout(false);
        layoutManager.setStackFromEnd(true);
        LayoutScroll layoutScroll=new LayoutScroll(0);
        videoRecyclerView.addItemDecoration(layoutScroll);
        // The snap helper settles every fling on exactly one item, giving one video per page.
        new PagerSnapHelper().attachToRecyclerView(videoRecyclerView);    // for snap scroll
        videoRecyclerView.scrollToPosition(videoPosition);

        videoRecyclerView.setMediaObjects(mediaObjects);
        // The adapter also receives the start index.
        VideoRecyclerViewAdapter adapter = new VideoRecyclerViewAdapter(mediaObjects, initGlide(), this, videoPosition);
        videoRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();  // notify the adapter that its data changed

        // Keeps the display awake while this view is shown.
        videoRecyclerView.setKeepScreenOn(true);


    }



    @Override
    public void onPause() {
        super.onPause();
        // The player may not exist yet, so both references are null-checked. Playback is paused
        // here, not released, so onResume can continue it.
        if (videoRecyclerView != null) {
            SimpleExoPlayer player = videoRecyclerView.videoPlayer;
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (videoRecyclerView != null) {
            SimpleExoPlayer player = videoRecyclerView.videoPlayer;
            if (player != null) {
                player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoRecyclerView != null) {
            SimpleExoPlayer player = videoRecyclerView.videoPlayer;
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }
    }

    /**
     * Copies the window attributes, sets or clears only the given bits, and writes them back. For
     * example, on=false with FLAG_TRANSLUCENT_STATUS clears that one bit and leaves the other
     * flags as they were.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {

        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();

        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }

        win.setAttributes(winParams);
    }




    /**
     * Builds a Glide manager tied to this activity's lifecycle, with a colour placeholder and
     * error image as defaults for every load.
     */
    private RequestManager initGlide(){
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.colorPrimaryDark)
                .error(R.color.colorPrimaryDark);

        RequestManager requestManager = Glide.with(this);
        synchronized (requestManager) {
            requestManager.setDefaultRequestOptions(options);
        }
        return requestManager;
    }


    @Override
    public void onBackPressed()
    {

        if (videoRecyclerView != null)
        {
            // The player is released at once on back press instead of waiting for onDestroy, which
            // releases it again.
            videoRecyclerView.releasePlayer();
        }
        finish();
    }

    @Override
    public void onDestroy()
    {
        if (videoRecyclerView != null)
        {
            videoRecyclerView.releasePlayer();
        }
        super.onDestroy();
    }

}
