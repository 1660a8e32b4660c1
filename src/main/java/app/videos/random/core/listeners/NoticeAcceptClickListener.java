/*
 * Handles the accept button of the list screen's notice dialog: records the acceptance in private
 * preferences, then closes the dialog.
 */
package app.videos.random.core.listeners;

import android.content.Context;
import android.view.View;

import com.solbeVo.videeo.randdom.Activity.ImageListActivityShorttsssAhm;

public class NoticeAcceptClickListener implements View.OnClickListener {

    private final ImageListActivityShorttsssAhm activity;

    public NoticeAcceptClickListener(ImageListActivityShorttsssAhm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // apply saves in the background without blocking the click; the flag is the string true,
        // not a boolean.
        activity.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE).edit()
                .putString("notice", "true").apply();
        activity.noticeDialog.dismiss();
    }
}
