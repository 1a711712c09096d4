/*
 * Drives each screen through Robolectric and reads the Intents it starts from the shadow activity.
 * This checks which class each button, back press, delay or swipe leads to. Two helpers hold the
 * repeated checks: a click must start a given class, and back must start a given class with
 * CLEAR_TOP. Shared preferences and the connectivity shadow set up the state some screens read.
 * The main looper is advanced by hand to get past timed steps.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The screens from the splash to the home page, and the previews.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private static void assertOpens(Activity from, int control, Class<?> expected) {
        // Each call consumes one Intent from the shadow's queue, so several calls on the same
        // activity check successive clicks in order.
        from.findViewById(control).performClick();
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertBackBringsToFront(Activity from, Class<?> expected) {
        // Back is expected to start the earlier screen, not merely finish this one.
        from.onBackPressed();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The bitwise AND isolates FLAG_ACTIVITY_CLEAR_TOP from any other flags that are set.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void splashOpensClosingScreenAfterTwoSeconds() {
        MMT_Splash splash = Robolectric.buildActivity(MMT_Splash.class).setup().get();
        // The only check on the splash layout is that the content view's first child is an
        // ImageView.
        assertTrue(((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
        // Nothing has started at 1900 ms, but something has after 100 ms more. Together these pin
        // the delay between 1900 and 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MMT_LastAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // startOnce is expected to be true after the splash hands over; this is what makes
        // MMT_LastAct open the about page, as the next test shows.
        assertTrue(new MMT_Use().sharedPreferenceReturningBoolean(splash, "startOnce"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void closingScreenOpensAboutPageOnlyOnceAfterSplash() {
        Context context = RuntimeEnvironment.getApplication();
        // Saving startOnce first imitates a launch that came through the splash.
        new MMT_Use().sharedPreferenceAcceptingBoolean(context, "startOnce", true);
        MMT_LastAct first = Robolectric.buildActivity(MMT_LastAct.class).setup().get();
        assertEquals(MMT_AboutPage.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The flag is expected to be cleared after one use, which is why the second MMT_LastAct
        // below starts nothing.
        assertFalse(new MMT_Use().sharedPreferenceReturningBoolean(context, "startOnce"));

        MMT_LastAct later = Robolectric.buildActivity(MMT_LastAct.class).setup().get();
        assertNull(shadowOf(later).getNextStartedActivity());
        // Back on this screen is expected not to finish it; only the close button does.
        later.onBackPressed();
        assertFalse(later.isFinishing());
        later.findViewById(R.id.close).performClick();
        assertTrue(later.isFinishing());
    }

    @Test
    public void aboutPageOpensStartPageAndPrivacyPolicy() {
        MMT_AboutPage about = Robolectric.buildActivity(MMT_AboutPage.class).setup().get();
        assertOpens(about, R.id.start_page, MMT_Start_Page.class);
        assertOpens(about, R.id.privacy_policy, MMT_PrivacyPolicy.class);
    }

    @Test
    public void privacyPolicyLoadsPolicyAndBackReturnsToAboutPage() {
        MMT_PrivacyPolicy policy = Robolectric.buildActivity(MMT_PrivacyPolicy.class).setup().get();
        WebView webView = policy.findViewById(R.id.privphoto);
        // The WebView is expected to have loaded the fixed policy address during creation.
        assertEquals("https://policy.example/privacy", shadowOf(webView).getLastLoadedUrl());
        assertBackBringsToFront(policy, MMT_AboutPage.class);
    }

    @Test
    public void startPageShowsAppWallOnlineAndOpensHomePage() {
        MMT_Start_Page start = Robolectric.buildActivity(MMT_Start_Page.class).setup().get();
        ViewGroup wall = start.findViewById(R.id.recyclerView_layout);
        // Robolectric reports a connected network by default, so here the app wall is expected to
        // be visible and to hold exactly one child.
        assertEquals(View.VISIBLE, wall.getVisibility());
        assertEquals(1, wall.getChildCount());
        assertOpens(start, R.id.start, MMT_HomePage.class);
        // The start and next1 buttons both lead to the home page; the Intents are read in click
        // order.
        assertOpens(start, R.id.next1, MMT_HomePage.class);
        assertBackBringsToFront(start, MMT_AboutPage.class);
    }

    @Test
    public void startPageHidesAppWallOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info before creation makes the page see no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        MMT_Start_Page start = Robolectric.buildActivity(MMT_Start_Page.class).setup().get();
        ViewGroup wall = start.findViewById(R.id.recyclerView_layout);
        assertEquals(View.GONE, wall.getVisibility());
        // Offline, the container is expected to be gone and empty, so nothing is added to it at
        // all.
        assertEquals(0, wall.getChildCount());
    }

    @Test
    public void homePageOpensStylishTextsAndPreviews() {
        MMT_HomePage home = Robolectric.buildActivity(MMT_HomePage.class).setup().get();
        assertOpens(home, R.id.stylish_texts, MMT_StylishTexts.class);
        assertOpens(home, R.id.previews, MMT_Previews.class);
    }

    private static void swipe(Activity activity, float fromX, float toX) {
        // DOWN and UP share one timestamp and the same y of 100, so only the x distance separates
        // one gesture from another.
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    private static int shownPreview(MMT_Previews previews) {
        ImageView image = previews.findViewById(R.id.img);
        // The shown preview is identified by the resource its background was created from, not by
        // an image source.
        return shadowOf(image.getBackground()).getCreatedFromResId();
    }

    @Test
    public void previewsSwipeBetweenImagesAndToastAtEitherEnd() {
        MMT_Previews previews = Robolectric.buildActivity(MMT_Previews.class).setup().get();
        assertEquals(R.drawable.preview_screen_1, shownPreview(previews));
        // A swipe with no horizontal movement on the first image is expected to show "No more
        // Images" and to keep that image.
        swipe(previews, 100, 100);
        assertEquals("No more Images", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.preview_screen_1, shownPreview(previews));

        // Resetting clears the latest toast, so the null check after the next swipe proves that
        // swipe made none.
        ShadowToast.reset();
        // Moving left by 150, from 200 to 50, advances to the next image. A second such swipe on
        // the last of the two images gives the toast instead.
        swipe(previews, 200, 50);
        assertEquals(R.drawable.preview_screen_2, shownPreview(previews));
        assertNull(ShadowToast.getTextOfLatestToast());
        swipe(previews, 200, 50);
        assertEquals("No more Images", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.preview_screen_2, shownPreview(previews));

        // Moving right, from 50 to 200, steps back to the first image.
        swipe(previews, 50, 200);
        assertEquals(R.drawable.preview_screen_1, shownPreview(previews));
        assertBackBringsToFront(previews, MMT_HomePage.class);
    }
}
