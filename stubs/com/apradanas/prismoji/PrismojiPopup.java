/*
 * Stand-in for com.apradanas.prismoji.PrismojiPopup, which is not served: a PopupWindow of emoji
 * at the bottom of the root view; a tapped emoji is typed at the edit text's cursor. The listener
 * hears of the soft keyboard closing when the visible part of the root view grows back.
 */
package com.apradanas.prismoji;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.apradanas.prismoji.listeners.OnSoftKeyboardCloseListener;

public class PrismojiPopup {

    /**
     * This stub offers only these eight emoji in a single row, unlike Prismoji, whose popup pages
     * through whole emoji categories.
     */
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE0E",
            "\uD83D\uDC4D", "\u2764\uFE0F", "\uD83C\uDF89", "\uD83D\uDD25"};
    private static final int MIN_KEYBOARD_HEIGHT_PX = 150;

    private final View rootView;
    private final PopupWindow window;

    private PrismojiPopup(View rootView, final PrismojiEditText editText,
                          final OnSoftKeyboardCloseListener closeListener) {
        this.rootView = rootView;
        LinearLayout row = new LinearLayout(rootView.getContext());
        for (final String emoji : EMOJI) {
            TextView key = new TextView(rootView.getContext());
            key.setText(emoji);
            key.setTextSize(28);
            key.setPadding(12, 12, 12, 12);
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int start = Math.max(editText.getSelectionStart(), 0);
                    int end = Math.max(editText.getSelectionEnd(), 0);
                    editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
                }
            });
            row.addView(key);
        }
        window = new PopupWindow(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (closeListener != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private final Rect visible = new Rect();
                private int lastHeight;

                @Override
                public void onGlobalLayout() {
                    PrismojiPopup.this.rootView.getWindowVisibleDisplayFrame(visible);
                    int height = visible.height();
                    if (lastHeight != 0 && height > lastHeight + MIN_KEYBOARD_HEIGHT_PX) {
                        closeListener.onKeyboardClose();
                    }
                    lastHeight = height;
                }
            });
        }
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void toggle() {
        if (window.isShowing()) {
            dismiss();
        } else {
            window.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismiss() {
        window.dismiss();
    }

    public static final class Builder {
        private final View rootView;
        private OnSoftKeyboardCloseListener closeListener;
        private PrismojiEditText editText;

        private Builder(View rootView) {
            this.rootView = rootView;
        }

        public static Builder fromRootView(View rootView) {
            return new Builder(rootView);
        }

        public Builder setOnSoftKeyboardCloseListener(OnSoftKeyboardCloseListener listener) {
            closeListener = listener;
            return this;
        }

        public Builder into(PrismojiEditText editText) {
            this.editText = editText;
            return this;
        }

        public PrismojiPopup build() {
            return new PrismojiPopup(rootView, editText, closeListener);
        }
    }
}
