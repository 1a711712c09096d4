/*
 * Stand-in for com.apradanas.prismoji.PrismojiTextView, which is not served: a plain TextView,
 * since the platform draws emoji itself.
 */
package com.apradanas.prismoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class PrismojiTextView extends TextView {

    public PrismojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
