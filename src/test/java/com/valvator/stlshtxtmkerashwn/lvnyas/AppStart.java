/*
 * Runs the launch path without checking anything. Since it has no assertion, it fails only if an
 * activity throws while being created, or if a started Intent names a class that cannot be loaded
 * or is not an Activity.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


/**
 * Starts the app as Android does: launches MMT_Splash, lets its delay pass and follows each
 * activity that is started, printing every screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(MMT_Splash.class).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        // Runs the main-looper tasks due within two seconds, so a delayed start posted by the
        // splash has fired before the loop looks for it.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        Intent next;
        // The walk stops at the first screen whose creation starts nothing. Later screens get no
        // looper time of their own.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
        }
    }
}
