/*
 * Routes at launch: to the list screen when the stored Privacy choice is accept, otherwise to the
 * privacy policy screen, then finishes so back does not return here.
 */
package com.solbeVo.videeo.randdom.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solbeVo.videeo.randdom.R;

public class Splash_ScreenShorttsssAhm extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_shorttsss_ahm);

        // A missing value defaults to empty, which routes to the policy screen.
        String privacy = getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("Privacy", "");
        Class<?> next = privacy.equals("accept") ? ImageListActivityShorttsssAhm.class : PrivacyPolicyShorttsssAhm.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
