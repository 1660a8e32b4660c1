/*
 * Shows the policy page bundled in the app's assets in a WebView; nothing else happens on this
 * screen.
 */
package com.solbeVo.videeo.randdom.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.solbeVo.videeo.randdom.R;

public class WebviewwShorttsssAhm extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_shorttsss_ahm);
        WebView policyWebView = findViewById(R.id.policyweb);
        policyWebView.loadUrl("file:///android_asset/ppandtu.html");
    }
}
