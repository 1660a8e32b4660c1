/*
 * Terms screen. It shows a bundled asset page in a WebView, with two checkboxes and an accept
 * button. Accepting requires both boxes to be checked; it then stores "Privacy"="accept" in the
 * "MyPrefs" file and moves on to the list screen. Back exits the app only on a second press within
 * 2 seconds.
 */
package com.solbeVo.videeo.randdom.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solbeVo.videeo.randdom.R;

public class PrivacyPolicyShorttsssAhm extends AppCompatActivity {

    public WebView termsWebView;
    public Button acceptButton;
    public CheckBox firstCheckBox,secondCheckBox;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Starts at 0, so the first back press always shows the toast.
     */
    public long lastBackPressTime;

    @Override
    public void onBackPressed() {

        // Example: a press at t=10000 followed by one at t=11500 gives 12000 > 11500, so the app
        // exits. A second press at t=12500 does not exit, and the time is updated for the next
        // try.
        if (this.lastBackPressTime + 2000 > System.currentTimeMillis()) {
            ExitHelper.beforeExit();
            finishAffinity();
        } else {
            Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_shorttsss_ahm);

        // This is a different preferences file from the "sharedPreferences" file read by the list
        // screen.
        SharedPreferences mPrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        prefsEditor = mPrefs.edit();

        //initialization
        termsWebView=findViewById(R.id.termsweb);
        acceptButton=findViewById(R.id.accept_button);
        firstCheckBox=findViewById(R.id.first_check);
        secondCheckBox=findViewById(R.id.second_check);

        //for first load
        termsWebView.loadUrl("file:///android_asset/ppandtu.html");
        termsWebView.getSettings().setJavaScriptEnabled(true);
        termsWebView.getSettings().setSaveFormData(true);
        termsWebView.getSettings().setBuiltInZoomControls(false);

        // With this client, links inside the terms page stay in this WebView instead of opening a
        // browser.
        termsWebView.setWebViewClient(new TermsWebViewClient());
        acceptButton.setOnClickListener(new AcceptClickListener());
    }

    public class AcceptClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Both boxes must be checked. Otherwise a toast is shown, nothing is stored and the
            // screen stays.
            if (firstCheckBox.isChecked()&&secondCheckBox.isChecked()){
                prefsEditor.putString("Privacy","accept");
                // apply writes the value in the background, so startActivity does not wait for the
                // disk write.
                prefsEditor.apply();

                startActivity(new Intent(PrivacyPolicyShorttsssAhm.this, ImageListActivityShorttsssAhm.class));
                finish();
            }else {
                Toast.makeText(getApplicationContext(), "Check above options to continue", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Every callback just calls super except URL loading.
     */
    public class TermsWebViewClient extends WebViewClient{
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true tells the WebView the app has handled the
            // navigation itself.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }
    }
}
