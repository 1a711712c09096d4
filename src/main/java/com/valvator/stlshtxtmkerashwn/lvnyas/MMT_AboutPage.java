/*
 * Wires two buttons to explicit Intents built on the application context, one for the start page
 * and one for the privacy policy. The activity never calls finish, so it stays under whichever
 * screen it starts. NavigationTest checks both targets.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * About page opened after the splash; it leads to the start page and the privacy policy.
 */
public class MMT_AboutPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_page);

        findViewById(R.id.start_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent is started from the activity itself, not from the application
                // context, so it needs no new-task flag.
                startActivity(new Intent(getApplicationContext(), MMT_Start_Page.class));
            }
        });

        findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MMT_PrivacyPolicy.class));
            }
        });
    }
}
