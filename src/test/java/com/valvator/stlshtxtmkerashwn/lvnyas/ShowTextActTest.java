/*
 * Opens MMT_ShowTextAct the way the list does: the chosen style index is saved under selectedstyle
 * and the typed text goes in an optional textstyle extra. The styled result is then read from
 * text_input. The checks cover the placeholder word, restyling as the edit text changes, the share
 * chooser, the clipboard, the store link, and back closing the emoji popup before leaving.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvator.stlshtxtmkerashwn.lvnyas.Utilities.DataConstants;
import com.valvator.stlshtxtmkerashwn.lvnyas.Utilities.StorageClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * One style shown alone: its text, live editing, share, copy, rate, the emoji popup and back.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowTextActTest {

    private static MMT_ShowTextAct open(String style, String text) {
        // The style index is stored as a string such as "5" and must be saved before setup, since
        // the activity reads it when it is created.
        new StorageClass(RuntimeEnvironment.getApplication()).saveInpreference("selectedstyle", style);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MMT_ShowTextAct.class);
        // A null text leaves the extra out entirely, which is what the list sends when its input
        // is empty.
        if (text != null) {
            intent.putExtra("textstyle", text);
        }
        return Robolectric.buildActivity(MMT_ShowTextAct.class, intent).setup().get();
    }

    private static String shown(MMT_ShowTextAct activity) {
        return ((TextView) activity.findViewById(R.id.text_input)).getText().toString();
    }

    @Test
    public void showsFontInSavedStyleWithoutTextAndRestylesWhileTyping() {
        MMT_ShowTextAct activity = open("5", null);
        String[] style = DataConstants.nameStyle[5];
        // With no text, the word "font" is shown; f, o, n and t are letters 5, 14, 13 and 19
        // counted from zero.
        assertEquals(style[5] + style[14] + style[13] + style[19], shown(activity));

        EditText input = activity.findViewById(R.id.edit_input);
        input.setText("Go 2");
        // For "Go 2", G is lowered and maps to style[6], o maps to style[14], and the space and
        // digit pass through unchanged.
        assertEquals(style[6] + style[14] + " 2", shown(activity));
        input.setText("");
        // Clearing the input brings the placeholder back instead of an empty line.
        assertEquals(style[5] + style[14] + style[13] + style[19], shown(activity));
    }

    @Test
    public void sharesCopiesAndRatesTheShownText() {
        MMT_ShowTextAct activity = open("1", "ok");
        // o and k are letters 14 and 10.
        String text = DataConstants.nameStyle[1][14] + DataConstants.nameStyle[1][10];
        assertEquals(text, shown(activity));

        activity.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Only the chooser is started; the shared text sits in the Intent held in its
        // EXTRA_INTENT.
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesEmojiPopupFirstThenLeaves() {
        MMT_ShowTextAct activity = open("0", "x");
        ImageView smiley = activity.findViewById(R.id.smileybutton);
        smiley.performClick();
        // Opening the popup swaps the button to the keyboard icon.
        assertEquals(R.drawable.ic_keyboard, shadowOf(smiley.getDrawable()).getCreatedFromResId());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // The first back tap only closes the popup and restores the smiley; the activity finishes
        // only on the second tap.
        activity.findViewById(R.id.back).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(R.drawable.ic_smiling_emoticon_square_face, shadowOf(smiley.getDrawable()).getCreatedFromResId());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
