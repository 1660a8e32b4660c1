/*
 * Robolectric tests that drive the app's screens against a local feed server: each test starts
 * FeedServer on a free port over the stubs/videos folder and points Constants.dataUrl at it, so
 * the list loads real JSON, thumbnails and video addresses. idleUntil pumps the main looper while
 * background libraries finish, and list and player build screens the way the app's own intents
 * would. The tests cover terms and splash routing, the double back exit, the feed and its
 * failures, the notice, exit and offline dialogs, the menu, and the player's scrolling, pausing
 * and report dialog.
 */
package com.solbeVo.videeo.randdom;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.videos.random.core.model.MediaObject;
import app.videos.random.core.util.Constants;

import com.facebook.ads.AdView;
import com.solbeVo.videeo.randdom.Activity.*;
import com.sun.net.httpserver.HttpServer;

import feed.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Base address of the feed with its trailing slash; expected video addresses are built from
     * it, as feed + Green.mp4.
     */
    String feed;
    HttpServer server;

    @Before
    public void startFeed() throws Exception {
        // Port 0 lets the system pick a free port; the chained assignment gives the app and the
        // test the same base address.
        server = FeedServer.start(new File("stubs/videos"), 0);
        feed = Constants.dataUrl = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopFeed() {
        // A delay of 0 stops at once without waiting for open exchanges.
        server.stop(0);
    }

    // Volley, Glide and ExoPlayer answer from other threads: runs the main looper until done holds.
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds, before the final assertion fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Sleeping lets the other threads post their results; idling then runs those posts on
            // the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again so a timeout fails the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    static String next(Activity activity) {
        // Pops the next started intent, so a second call sees the one after; the name is relative
        // to the package, as .Activity.WebviewwShorttsssAhm.
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    static ImageListActivityShorttsssAhm list() {
        return setupActivity(ImageListActivityShorttsssAhm.class);
    }

    // The README's start command: follows the launcher's screens; prints the last and its texts.
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // Each screen is built from the intent the previous one started, until one starts nothing.
        while (intent != null) {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            intent = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        // With no stored Privacy choice the splash routes to the policy screen, so the chain stops
        // there.
        assertTrue(screen instanceof PrivacyPolicyShorttsssAhm);
    }

    static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Walks depth first; for a view that is not a group the loop ends at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void acceptNeedsBothBoxesAndThenTheSplashOpensTheList() {
        PrivacyPolicyShorttsssAhm terms = setupActivity(PrivacyPolicyShorttsssAhm.class);
        assertEquals("file:///android_asset/ppandtu.html", shadowOf(terms.termsWebView).getLastLoadedUrl());
        terms.firstCheckBox.setChecked(true);
        terms.acceptButton.performClick();
        assertEquals("Check above options to continue", getTextOfLatestToast());
        assertFalse(terms.getSharedPreferences("MyPrefs", 0).contains("Privacy") || terms.isFinishing());
        terms.secondCheckBox.setChecked(true);
        terms.acceptButton.performClick();
        assertEquals("accept", terms.getSharedPreferences("MyPrefs", 0).getString("Privacy", null));
        assertEquals(".Activity.ImageListActivityShorttsssAhm", next(terms));
        // A fresh splash now reads the stored accept and goes straight to the list.
        assertEquals(".Activity.ImageListActivityShorttsssAhm", next(setupActivity(Splash_ScreenShorttsssAhm.class)));
    }

    @Test
    public void backTwiceLeavesTheTermsAndDropsTheKeptList() {
        // Seeds the shared list so the second back press can be shown to clear it.
        Constants.mediaObjects.add(new MediaObject("Blue", "Blue.mp4", "Blue.png"));
        PrivacyPolicyShorttsssAhm terms = setupActivity(PrivacyPolicyShorttsssAhm.class);
        terms.onBackPressed();
        assertEquals("Press back again to exit", getTextOfLatestToast());
        assertFalse(terms.isFinishing());
        // The second press finishes the screen and empties the shared list.
        terms.onBackPressed();
        assertTrue(terms.isFinishing() && Constants.mediaObjects.isEmpty());
    }

    @Test
    public void listShowsTheFeedWithABannerAndATapOpensThePlayerThere() throws Exception {
        ImageListActivityShorttsssAhm list = list();
        // Waits for three rows and a decoded thumbnail in the third, so both the JSON and an image
        // have arrived.
        idleUntil(() -> list.recyclerView.getChildCount() == 3 && ((ImageView) list.recyclerView.getChildAt(2)).getDrawable() != null);
        // The server sorts entries by file name, so index 1 is Green, between Blue and Red.
        assertEquals("Green", list.items.get(1).title);
        assertEquals(feed + "Green.mp4", Constants.mediaObjects.get(1).mediaUrl);
        // The banner container's first child must be the banner ad view the list adds.
        assertTrue(((ViewGroup) list.findViewById(R.id.adMobView11)).getChildAt(0) instanceof AdView);
        list.recyclerView.getChildAt(1).performClick();
        // peek leaves the intent in place so next can still check its target.
        assertEquals(1, shadowOf(list).peekNextStartedActivity().getIntExtra("videoLink", -1));
        assertEquals(".Activity.Main_ActivityShorttsssAhm", next(list));
    }

    @Test
    public void aFailedOrMalformedFeedIsReported() throws Exception {
        // A missing path gives a 404 and the PNG gives a body that is not JSON; both must end in
        // the same toast and an empty list.
        for (String url : new String[] {feed + "missing", feed + "Blue.png"}) {
            // Reset so the wait below sees only this round's toast.
            ShadowToast.reset();
            Constants.dataUrl = url;
            ImageListActivityShorttsssAhm list = list();
            idleUntil(() -> getTextOfLatestToast() != null);
            // The URL is the failure message, naming which case broke.
            assertEquals(url, "The videos could not be loaded", getTextOfLatestToast());
            assertTrue(list.items.isEmpty());
        }
    }

    @Test
    public void noticeShowsUntilAccepted() {
        ImageListActivityShorttsssAhm list = list();
        list.noticeDialog.findViewById(R.id.accept).performClick();
        assertFalse(list.noticeDialog.isShowing());
        // A second list screen reads the stored acceptance and creates no notice dialog.
        assertNull(list().noticeDialog);
    }

    @Test
    public void exitDialogShowsItsAdAndItsButtonsWork() throws Exception {
        ImageListActivityShorttsssAhm list = list();
        list.onBackPressed();
        Dialog exit = ImageListActivityShorttsssAhm.exitDialog;
        // Runs the posted ad load callback so the ad view fills the placeholder.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) exit.findViewById(R.id.fl_adplaceholder)).getChildCount());
        exit.findViewById(R.id.ivNo).performClick();
        // No closes the dialog and keeps the list; the next back press opens a new dialog whose
        // yes finishes the list.
        assertFalse(exit.isShowing() || list.isFinishing());
        list.onBackPressed();
        ImageListActivityShorttsssAhm.exitDialog.findViewById(R.id.ivYes).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void menuSharesRatesAndOpensThePolicy() {
        ImageListActivityShorttsssAhm list = list();
        // With this set, starting an activity that nothing resolves throws, so the rate intent
        // needs the match registered below.
        shadowOf(list.getApplication()).checkActivities(true);
        String page = "https://play.google.com/store/apps/details?id=" + list.getPackageName();
        shadowOf(list.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
        list.onOptionsItemSelected(new RoboMenuItem(R.id.shareappShorttsssAhm));
        // With the share target not installed, sharing only shows a toast.
        assertEquals("Whatsapp have not been installed.", getTextOfLatestToast());
        list.onOptionsItemSelected(new RoboMenuItem(R.id.rateappShorttsssAhm));
        assertEquals(page, shadowOf(list).getNextStartedActivity().getDataString());
        list.onOptionsItemSelected(new RoboMenuItem(R.id.policyShorttsssAhm));
        assertEquals(".Activity.WebviewwShorttsssAhm", next(list));
        WebView policy = setupActivity(WebviewwShorttsssAhm.class).findViewById(R.id.policyweb);
        assertEquals("file:///android_asset/ppandtu.html", shadowOf(policy).getLastLoadedUrl());
    }

    @Test
    public void offlineDialogRestartsOnlyOnceOnline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // No active network makes the list show its offline dialog at creation.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ImageListActivityShorttsssAhm list = list();
        Dialog offline = ShadowDialog.getLatestDialog();
        offline.findViewById(R.id.exit).performClick();
        // While still offline the dialog's button only toasts and keeps the dialog open.
        assertEquals("Turn on internet first", getTextOfLatestToast());
        assertTrue(offline.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        offline.findViewById(R.id.exit).performClick();
        // Once the network is back the same button restarts at the splash and closes both the
        // dialog and the list.
        assertEquals(".Activity.Splash_ScreenShorttsssAhm", next(list));
        assertTrue(list.isFinishing() && !offline.isShowing());
    }

    // The player as a tap on the list's second video opens it.
    static ActivityController<Main_ActivityShorttsssAhm> player() throws Exception {
        ImageListActivityShorttsssAhm list = list();
        // Waits for the rows so the second can be tapped; the tap's intent, carrying videoLink 1,
        // builds the player.
        idleUntil(() -> list.recyclerView.getChildCount() == 3);
        list.recyclerView.getChildAt(1).performClick();
        ActivityController<Main_ActivityShorttsssAhm> player = Robolectric.buildActivity(
                Main_ActivityShorttsssAhm.class, shadowOf(list).getNextStartedActivity()).setup();
        // Returns once the player has a current item, so playback of the opened index has begun.
        idleUntil(() -> playing(player.get()) != null);
        return player;
    }

    static String playing(Main_ActivityShorttsssAhm player) {
        com.google.android.exoplayer2.MediaItem item = player.videoRecyclerView.videoPlayer.getCurrentMediaItem();
        // localConfiguration holds the URI the item was built from; null means no item is set yet.
        return item == null ? null : item.localConfiguration.uri.toString();
    }

    @Test
    public void playerPlaysTheTappedVideoThenTheOneScrolledToAndFollowsTheScreen() throws Exception {
        ActivityController<Main_ActivityShorttsssAhm> controller = player();
        Main_ActivityShorttsssAhm player = controller.get();
        // The tapped second item plays first, so the screen opened at index 1.
        assertEquals(feed + "Green.mp4", playing(player));
        assertTrue(player.videoRecyclerView.videoPlayer.getPlayWhenReady());
        // Letting the scroll settle on the last item makes the idle scroll state start that row's
        // video.
        player.videoRecyclerView.smoothScrollToPosition(2);
        idleUntil(() -> (feed + "Red.mp4").equals(playing(player)));
        // Pausing and resuming the screen toggle playWhenReady, not the loaded item.
        controller.pause();
        assertFalse(player.videoRecyclerView.videoPlayer.getPlayWhenReady());
        controller.resume();
        assertTrue(player.videoRecyclerView.videoPlayer.getPlayWhenReady());
        // Back releases the player, leaving the field null, and finishes the screen.
        player.onBackPressed();
        assertTrue(player.videoRecyclerView.videoPlayer == null && player.isFinishing());
        controller.destroy();
    }

    @Test
    public void reportDialogClosesOrBlocks() throws Exception {
        Main_ActivityShorttsssAhm player = player().get();
        // The report button opens a dialog; no dismisses it and keeps the player.
        player.findViewById(R.id.privacyy_short_videoAhm).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.reno).performClick();
        assertFalse(report.isShowing() || player.isFinishing());
        player.findViewById(R.id.privacyy_short_videoAhm).performClick();
        // Yes blocks: a toast, a return to the list and the player finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.reyes).performClick();
        assertEquals("User Blocked", getTextOfLatestToast());
        assertEquals(".Activity.ImageListActivityShorttsssAhm", next(player));
        assertTrue(player.isFinishing());
    }
}
