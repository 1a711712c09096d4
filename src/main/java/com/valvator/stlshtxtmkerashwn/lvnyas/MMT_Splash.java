/*
 * Shows a full-screen splash image for two seconds, then sets the "startOnce" flag, opens
 * MMT_LastAct and finishes itself. Back presses are ignored while the splash is shown.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

public class MMT_Splash extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mt__splash);

/* Splash Screen */
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.splash_screen);
        // FIT_XY stretches the image to fill the whole screen, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        setContentView(imageView);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Set before starting MMT_LastAct, which reads it in onCreate to decide whether to
                // open the About page.
                new MMT_Use().sharedPreferenceAcceptingBoolean(MMT_Splash.this, "startOnce", true);
                Intent intent = new Intent(MMT_Splash.this, MMT_LastAct.class);
                startActivity(intent);
                MMT_Splash.this.finish();

            }
        }, 2000L);
    }

    @Override
    public void onBackPressed() {
        return;
    }
}
