/*
 * Stand-in for com.apradanas.prismoji.PrismojiEditText, which is not served: a plain EditText that
 * the emoji popup types into.
 */
package com.apradanas.prismoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class PrismojiEditText extends EditText {

    public PrismojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
