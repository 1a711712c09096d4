/*
 * Entry screen whose two buttons both open the home page and close this screen. When a network
 * connection is available, an app wall of promoted apps is added below; when offline, its
 * container is hidden instead. Back leads to the About page.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;
import com.mobmatrix.mobmatrixappwall.rest.AppStatus;

public class MMT_Start_Page extends Activity {
    MobMatrixAppWall mobMatrixAppWall = new MobMatrixAppWall();
    MMT_Use Util = new MMT_Use();
    RelativeLayout onlinelayout;
    LinearLayout strip_ad, layout_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_startpage);


        fullPageAd();
        onlinelayout = findViewById(R.id.onlinelayout);
        showAppwall();

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP brings an existing home page forward rather than
                // stacking another copy.
                startActivity(new Intent(getApplicationContext(), MMT_HomePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();

            }
        });

        findViewById(R.id.next1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MMT_HomePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });


    }

    /**
     * Initializes the wall with this app's package name before asking it for the view to insert
     * into the recyclerView_layout container.
     */
    private void showAppwall() {
        if (AppStatus.getInstance(this).isOnline()) {

            mobMatrixAppWall.MobMatrixAppWall(this, Util.MyPackageName(this), "PME");
            layout_ad = findViewById(R.id.recyclerView_layout);

            strip_ad = mobMatrixAppWall.layout_recycle(this);
            layout_ad.addView(strip_ad);

        } else {
            LinearLayout llayout = findViewById(R.id.recyclerView_layout);
            // Hidden when offline so the empty container takes no space.
            llayout.setVisibility(View.GONE);
        }
    }

    private void fullPageAd() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes this activity, then the About page is started in front with the same
        // reuse flags.
        startActivity(new Intent(getApplicationContext(), MMT_AboutPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

}
