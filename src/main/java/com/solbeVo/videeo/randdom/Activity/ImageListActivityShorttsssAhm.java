/*
 * Home list screen. On creation it sets up the toolbar and a banner ad. If a network is connected,
 * it queues a Volley GET of Constants.dataUrl, whose response and error go to listener objects
 * that hold this activity. It also shows a notice dialog while the stored "notice" flag reads
 * "false". A back press builds a full-screen exit dialog and starts loading a native ad into it.
 * The static populateNativeAdView fills that dialog through the static exitDialog field, which
 * onDestroy clears along with the other static ad fields. Each resume without connectivity shows a
 * blocking dialog that restarts from the splash screen once a network is back.
 */
package com.solbeVo.videeo.randdom.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.videos.random.core.listeners.ExitAdTimeoutTask;
import app.videos.random.core.listeners.ExitNativeAdListener;
import app.videos.random.core.listeners.NoticeAcceptClickListener;
import app.videos.random.core.listeners.VideoListErrorListener;
import app.videos.random.core.listeners.VideoListResponseListener;
import app.videos.random.core.model.MediaObject;
import app.videos.random.core.util.BannerAdLoader;
import app.videos.random.core.util.Constants;
import app.videos.random.core.util.ImageLoader;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.solbeVo.videeo.randdom.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class ImageListActivityShorttsssAhm extends AppCompatActivity
{
    /**
     * Static so that the static populateNativeAdView can reach the dialog's views. It is replaced
     * on every back press and set to null in onDestroy.
     */
    public static Dialog exitDialog;
    public Dialog noticeDialog;
    public Dialog internetDialog;
    /**
     * Main-looper handler. Its queue is emptied before each timeout post and again in onDestroy,
     * so at most one timeout task is pending at a time.
     */
    Handler handler = new Handler(Looper.getMainLooper());



    public Toolbar toolbar;
    public RecyclerView recyclerView;

    public ArrayList<MediaObject> items = new ArrayList<>();
    /**
     * Static ad views and the ad object, shared with populateNativeAdView and nulled in onDestroy
     * so they do not outlive this activity.
     */
    public static LinearLayout nativeAdContainer;
    public static NativeAdLayout nativeAdLayout;
    public static NativeAd nativeAd;

    public static com.google.android.gms.ads.nativead.NativeAd adInstance;



    public ImageLoader imageLoader;


    @Override
    public void onBackPressed()
    {
        // A fresh dialog is built on every back press. The MATCH_PARENT layout makes it full
        // screen, and because it is not cancelable, the back key and outside taps cannot close it;
        // only the two image buttons can.
        exitDialog = new Dialog(ImageListActivityShorttsssAhm.this, R.style.fulldialog);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.dialog_exit__spin_call_shorttsss_ahm);
        exitDialog.setCanceledOnTouchOutside(false);


        // Native ad placeholder
        nativeAd = new NativeAd(this, Constants.fbNative);
        // The ad loads asynchronously through a listener given this activity, so the dialog can be
        // showing before any ad content exists.
        ExitNativeAdListener nativeAdListener = new ExitNativeAdListener(this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        // Clearing first means repeated back presses leave only the newest timeout task queued.
        // 900000 ms is 15 minutes.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new ExitAdTimeoutTask(ImageListActivityShorttsssAhm.this), 900000L // Delay in milliseconds
        );




        ((ImageView) exitDialog.findViewById(R.id.ivNo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // "No" only closes the dialog and leaves this screen running.
                exitDialog.dismiss();
            }
        });
        ((ImageView) exitDialog.findViewById(R.id.ivYes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // "Yes" closes the dialog, then finishAffinity finishes this activity and those
                // below it in the same task.
                exitDialog.dismiss();
                finishAffinity();
            }
        });


        exitDialog.show();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_list_shorttsss_ahm);

        toolbar = (Toolbar) findViewById(R.id.toolbarHdVideo);
        setSupportActionBar(toolbar);

        // Ads
        new BannerAdLoader(ImageListActivityShorttsssAhm.this, (RelativeLayout) findViewById(R.id.adMobView11)).load();

        recyclerView=findViewById(R.id.rr);
        // The list request is only attempted when a network is connected at creation time.
        // Otherwise nothing is fetched here, and onResume's dialog handles recovery.
        if (isInternetConnected())// function for check internet
        {
            // A new request queue is created on each onCreate.
            RequestQueue requestQueue= Volley.newRequestQueue(this); // passing context what is in your activity

            StringRequest stringRequest=new StringRequest(Request.Method.GET, Constants.dataUrl, new VideoListResponseListener(this),new VideoListErrorListener(this));
            requestQueue.add(stringRequest);


        }

        imageLoader = new ImageLoader(ImageListActivityShorttsssAhm.this);
        // A missing "notice" key defaults to "false", and the comparison ignores case. So the
        // dialog appears on every creation until some other code stores a different value.
        SharedPreferences noticePreferences = getSharedPreferences("sharedPreferences", MODE_PRIVATE);
        String notice=noticePreferences.getString("notice","false");
        if (notice.equalsIgnoreCase("false"))
        {
            noticeDialog=new Dialog(ImageListActivityShorttsssAhm.this,R.style.Transparent);
            noticeDialog.setContentView(R.layout.noticedailog);
            ImageView imageView=noticeDialog.findViewById(R.id.accept);
            // Only the accept image is wired here; what dismisses the dialog and what gets stored
            // is left to NoticeAcceptClickListener.
            imageView.setOnClickListener(new NoticeAcceptClickListener(this));

            // show dialog
            if (!isFinishing())
            {
                noticeDialog.show();
            }
        }


    }
    /**
     * Inflates the fb_native layout into the exit dialog's placeholder and binds the given ad to
     * it. It reads the static exitDialog, so it only works after onBackPressed has set the
     * dialog's content view and before onDestroy nulls it. Unregistering first detaches the ad
     * from any views it was bound to earlier.
     */
    public static void populateNativeAdView(NativeAd nativead,Activity activity)
    {
        nativead.unregisterView();
        nativeAdLayout = (NativeAdLayout) exitDialog.findViewById(R.id.fl_adplaceholder);
        LayoutInflater inflater= LayoutInflater.from(activity);
        // Inflated without attaching to the root, then added explicitly on the next line.
        nativeAdContainer = (LinearLayout) inflater.inflate(R.layout.fb_native, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdContainer);
        LinearLayout adChoicesContainer = (LinearLayout) exitDialog.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativead, nativeAdLayout);
        // Clearing first keeps a single options view, at index 0, even if this runs more than once
        // for the same dialog.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = (MediaView) nativeAdContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) nativeAdContainer.findViewById(R.id.native_ad_title);

        MediaView nativeAdMedia = (MediaView) nativeAdContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) nativeAdContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) nativeAdContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) nativeAdContainer.findViewById(R.id.native_ad_call_to_action);


        // Set the Text.
        nativeAdTitle.setText(nativead.getAdvertiserName());
        nativeAdBody.setText(nativead.getAdBodyText());
        nativeAdSocialContext.setText(nativead.getAdSocialContext());
        // INVISIBLE hides the button but keeps its space, so the layout does not shift when the ad
        // has no call to action.
        nativeAdCallToAction.setVisibility(nativead.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativead.getAdCallToAction());
        sponsoredLabel.setText(nativead.getSponsoredTranslation());

        // Only the title and the call-to-action button respond to clicks. The media and icon views
        // are passed to registerViewForInteraction separately.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativead.registerViewForInteraction(nativeAdContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main_ahm, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        // Each handled item returns true; any other ID falls through to the superclass.
        int id = item.getItemId();

        switch (id) {

            case R.id.shareappShorttsssAhm:
                // The launcher icon is inserted into the device image store to obtain a content
                // URI. If the insert returns null, the stream extra is null.
                Bitmap icon=BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                ByteArrayOutputStream baos=new ByteArrayOutputStream();
                icon.compress(Bitmap.CompressFormat.JPEG,100,baos);
                String path= MediaStore.Images.Media.insertImage(getContentResolver(),icon ,"Title",null);
                Uri imageUri=path==null?null:Uri.parse(path);
                Intent whatsappIntent=new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                // The intent is limited to one package. If that package is not installed,
                // startActivity throws ActivityNotFoundException, and the catch below turns that
                // into a toast.
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT,"Use This Amazing Free Hot Short Video App\n"+"https://play.google.com/store/apps/details?id="+getPackageName()+"\n\n");
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                whatsappIntent.setType("image/png");
                whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(whatsappIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.rateappShorttsssAhm:
                // The market: scheme opens a store app. If no app handles it, the https store page
                // is opened instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + this.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
                }
                return true;

            case R.id.policyShorttsssAhm :
                // SINGLE_TOP reuses the policy screen if it is already on top of the stack rather
                // than stacking a second copy.
                startActivity(new Intent(ImageListActivityShorttsssAhm.this,WebviewwShorttsssAhm.class)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                return  true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume. Any earlier dialog is dismissed before a new one is built, so
        // only one is ever showing.
        if (!isInternetConnected())
        {
            if (internetDialog != null) internetDialog.dismiss();
            internetDialog = new Dialog(ImageListActivityShorttsssAhm.this);
            internetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View dialogView = getLayoutInflater().inflate(R.layout.nointernet_dialouge_shorttsss_ahm, null);
            internetDialog.setContentView(dialogView);
            internetDialog.setCanceledOnTouchOutside(false);
            // Not cancelable, so the exit button is the only way out.
            internetDialog.setCancelable(false);
            Button btn = (Button) dialogView.findViewById(R.id.exit);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Connectivity is checked again on the click. When connected, the app restarts
                    // from the splash screen and this screen finishes; otherwise a toast is shown
                    // and the dialog stays.
                    if (isInternetConnected())
                    {
                        startActivity(new Intent(ImageListActivityShorttsssAhm.this, Splash_ScreenShorttsssAhm.class));
                        finish();
                        if (internetDialog.isShowing())
                        {
                            internetDialog.dismiss();
                        }
                    }else {
                        Toast.makeText(ImageListActivityShorttsssAhm.this, "Turn on internet first", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            internetDialog.show();
        }

    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing callbacks stops the pending timeout task from running against a destroyed
        // activity. Nulling the static fields drops references to this activity's dialog and
        // views.
        handler.removeCallbacksAndMessages(null);
        exitDialog = null;
        nativeAdLayout = null;
        nativeAdContainer = null;
        nativeAd = null;
    }

    /**
     * Returns true only when an active network exists and reports itself connected. No active
     * network yields false.
     */
    public final boolean isInternetConnected() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
