/*
 * Wires two buttons to explicit Intents, one for the stylish-texts list and one for the previews.
 * Each click starts another screen without finishing this one.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Home page reached from the start page; it leads to the stylish texts and the previews.
 */
public class MMT_HomePage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        findViewById(R.id.stylish_texts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StylishTextsTest and NavigationTest expect the screens opened here to start the
                // home page again when back is pressed.
                startActivity(new Intent(getApplicationContext(), MMT_StylishTexts.class));
            }
        });

        findViewById(R.id.previews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MMT_Previews.class));
            }
        });
    }
}
