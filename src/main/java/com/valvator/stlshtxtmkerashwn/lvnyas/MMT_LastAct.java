/*
 * Shows a screen with a native ad and a close button that finishes it, while back presses are
 * ignored so the button is the way out. On creation it reads the "startOnce" flag that MMT_Splash
 * sets and, when it is true, opens the About page on top of this screen and then clears the flag.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;

public class MMT_LastAct extends AppCompatActivity {
    public static final String TAG_NAME = "name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exitpage_last);

        // Clearing the flag right after launching means a later re-creation of this activity, for
        // example on rotation, does not open the About page again.
        boolean startOnce = new MMT_Use().sharedPreferenceReturningBoolean(this, "startOnce");
        if (startOnce) {
            startActivity(new Intent(getApplicationContext(), MMT_AboutPage.class));
            new MMT_Use().sharedPreferenceAcceptingBoolean(MMT_LastAct.this, "startOnce", false);
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        MobileAds.initialize(MMT_LastAct.this, getResources().getString(R.string.idd));
        NativeExpressAdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Empty override: the back key does nothing here, so only the close button leaves.
        return;
    }
}
