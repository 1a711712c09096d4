/*
 * Displays the privacy policy page in a WebView. Pressing back finishes this screen and brings the
 * About page forward, reusing an existing instance through CLEAR_TOP and SINGLE_TOP.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class MMT_PrivacyPolicy extends AppCompatActivity {
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo__privacy);

        webView = findViewById(R.id.privphoto);
        webView.loadUrl("https://policy.example/privacy");
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MMT_AboutPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
