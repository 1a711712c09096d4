/*
 * Stand-in for com.muddzdev.styleabletoast.StyleableToast, which is not served: a Toast of the
 * text whose view takes its background and text colours from the given style.
 */
package com.muddzdev.styleabletoast;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.TextView;
import android.widget.Toast;

public class StyleableToast {

    private final Toast toast;

    private StyleableToast(Toast toast) {
        this.toast = toast;
    }

    public static StyleableToast makeText(Context context, String text, int length, int style) {
        Toast toast = Toast.makeText(context, text, length);
        // Sorted as obtainStyledAttributes wants them.
        TypedArray colours = context.obtainStyledAttributes(style,
                new int[]{android.R.attr.colorBackground, android.R.attr.textColor});
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(32, 16, 32, 16);
        view.setBackgroundColor(colours.getColor(0, 0xFF333333));
        view.setTextColor(colours.getColor(1, 0xFFFFFFFF));
        colours.recycle();
        toast.setView(view);
        return new StyleableToast(toast);
    }

    public void show() {
        toast.show();
    }
}
