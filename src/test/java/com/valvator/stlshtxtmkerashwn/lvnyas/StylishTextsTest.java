/*
 * Exercises the list that shows the typed text once per style, using its views: row text and
 * index, each row's share and copy buttons, tapping a row to open MMT_ShowTextAct, the rate
 * button, back with the emoji popup open, and the ShowcaseView tutorial. Expected strings are
 * built by styled from DataConstants.nameStyle. Rows are reached by laying out the RecyclerView by
 * hand. Tutorial steps are found by walking the window's view tree.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.valvator.stlshtxtmkerashwn.lvnyas.Utilities.DataConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The list of styles: typing, share, copy, opening a style, the emoji popup and the tutorial.
 */
@RunWith(RobolectricTestRunner.class)
public class StylishTextsTest {

    /**
     * Indexes by the distance from 'a', so only lower-case a to z are valid. For example, "font"
     * in style 3 takes entries 5, 14, 13 and 19, while an upper-case letter or a space would give
     * an out-of-range index and throw.
     */
    private static String styled(int style, String letters) {
        StringBuilder out = new StringBuilder();
        for (char c : letters.toCharArray()) {
            out.append(DataConstants.nameStyle[style][c - 'a']);
        }
        return out.toString();
    }

    private static View row(MMT_StylishTexts activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_stylishText);
        // Measure and layout are redone on every call so that rows rebound after a text change are
        // current; without layout, the holder lookup gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(MMT_StylishTexts activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.textView)).getText().toString();
    }

    private static int icon(Activity activity) {
        // The icon is identified by the drawable resource the smiley button's image was created
        // from.
        return shadowOf(((ImageView) activity.findViewById(R.id.smileybutton)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsShowTypedTextInEveryStyleAndFontWhenEmpty() {
        MMT_StylishTexts activity = Robolectric.buildActivity(MMT_StylishTexts.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_stylishText);
        assertEquals(DataConstants.nameStyle.length, list.getAdapter().getItemCount());
        // With empty input, each row shows the word "font" in its own style.
        assertEquals(styled(3, "font"), rowText(activity, 3));

        EditText input = activity.findViewById(R.id.edit_input);
        // The input mixes upper case, a space, a digit and a surrogate pair. The expected rows
        // keep everything except letters as typed and lower-case A before styling it.
        input.setText("Ab 1\uD83D\uDE00z");
        int last = DataConstants.nameStyle.length - 1;
        assertEquals(styled(0, "ab") + " 1\uD83D\uDE00" + styled(0, "z"), rowText(activity, 0));
        assertEquals(styled(last, "ab") + " 1\uD83D\uDE00" + styled(last, "z"), rowText(activity, last));
        // The last row's index is its position plus one, which equals the number of styles.
        assertEquals(String.valueOf(last + 1), ((TextView) row(activity, last).findViewById(R.id.index)).getText().toString());

        input.setText("");
        assertEquals(styled(0, "font"), rowText(activity, 0));
    }

    @Test
    public void rowSharesAndCopiesItsStyledText() {
        MMT_StylishTexts activity = Robolectric.buildActivity(MMT_StylishTexts.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_input)).setText("hi");
        // The row is fetched after typing, so its buttons act on the styled "hi".
        View row = row(activity, 2);

        row.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started Intent is a chooser, as DataConstants.shareAll builds it; the send Intent
        // carrying the text is inside EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(styled(2, "hi"), send.getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(styled(2, "hi"), clipboard.getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappedStyleOpensInShowTextWithTypedText() {
        MMT_StylishTexts list = Robolectric.buildActivity(MMT_StylishTexts.class).setup().get();
        row(list, 0).performClick();
        // With empty input, the tapped row starts the show screen with no textstyle extra at all,
        // rather than an empty one.
        assertFalse(shadowOf(list).getNextStartedActivity().hasExtra("textstyle"));

        ((EditText) list.findViewById(R.id.edit_input)).setText("Hello");
        row(list, 4).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(MMT_ShowTextAct.class.getName(), intent.getComponent().getClassName());
        // Building the show screen from the very Intent the list started checks the handover:
        // style 4 must already be saved and "Hello" passed along, which gives style 4's "hello".
        MMT_ShowTextAct show = Robolectric.buildActivity(MMT_ShowTextAct.class, intent).setup().get();
        assertEquals(styled(4, "hello"), ((TextView) show.findViewById(R.id.text_input)).getText().toString());
    }

    @Test
    public void rateOpensStorePage() {
        MMT_StylishTexts activity = Robolectric.buildActivity(MMT_StylishTexts.class).setup().get();
        activity.findViewById(R.id.rate).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The package name is written out in full, so this test also pins the application id.
        assertEquals("market://details?id=com.valvator.stlshtxtmkerashwn.lvnyas", intent.getDataString());
    }

    @Test
    public void backClosesEmojiPopupFirstThenReturnsHome() {
        MMT_StylishTexts activity = Robolectric.buildActivity(MMT_StylishTexts.class).setup().get();
        activity.findViewById(R.id.smileybutton).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(R.drawable.ic_keyboard, icon(activity));

        // The first back only closes the popup and restores the smiley; nothing is started and the
        // activity stays open.
        activity.onBackPressed();
        assertFalse(popup.isShowing());
        assertEquals(R.drawable.ic_smiling_emoticon_square_face, icon(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertEquals(MMT_HomePage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static ShowcaseView shownStep(Activity activity) {
        return findShowing((ViewGroup) activity.getWindow().getDecorView());
    }

    /**
     * Searches the tree depth-first and returns the first showing ShowcaseView in child order, or
     * null when none is showing.
     */
    private static ShowcaseView findShowing(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ShowcaseView && ((ShowcaseView) child).isShowing()) {
                return (ShowcaseView) child;
            }
            ShowcaseView inside = child instanceof ViewGroup ? findShowing((ViewGroup) child) : null;
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    /**
     * Clicks every Button inside the step, then runs two seconds of main-looper time so that
     * posted work, such as showing the next step, gets done.
     */
    private static void dismiss(ShowcaseView step) {
        for (int i = 0; i < step.getChildCount(); i++) {
            if (step.getChildAt(i) instanceof Button) {
                step.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * The step's showcase point must equal the target's centre in window coordinates: left plus
     * half the width, and top plus half the height.
     */
    private static void assertFocusesOn(ShowcaseView step, View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        assertEquals(location[0] + view.getWidth() / 2, step.getShowcaseX());
        assertEquals(location[1] + view.getHeight() / 2, step.getShowcaseY());
    }

    @Test
    public void tutorialShowsEachStepOnce() {
        MMT_StylishTexts first = Robolectric.buildActivity(MMT_StylishTexts.class).setup().get();
        // The first step is expected only after main-looper time has passed; one second is enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShowcaseView step = shownStep(first);
        assertFocusesOn(step, first.findViewById(R.id.edit_input));
        dismiss(step);
        step = shownStep(first);
        assertFocusesOn(step, first.findViewById(R.id.smileybutton));

        // A new instance resumes at the smiley step, so progress survives between instances. Being
        // shown without being dismissed does not count as done.
        MMT_StylishTexts again = Robolectric.buildActivity(MMT_StylishTexts.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFocusesOn(shownStep(again), again.findViewById(R.id.smileybutton));
        // Three more dismissals finish the tutorial, making four steps in all: the edit input
        // first, then the smiley button, then two more.
        for (int shown = 0; shown < 3; shown++) {
            dismiss(shownStep(again));
        }
        assertNull(shownStep(again));

        // A third instance shows nothing, so the finished tutorial is remembered too.
        MMT_StylishTexts last = Robolectric.buildActivity(MMT_StylishTexts.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shownStep(last));
    }
}
