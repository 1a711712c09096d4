/*
 * Text view whose constructors each store the context and call init; when built from XML it reads
 * a textType attribute to pick a preset text size and loads a Times font from the app's assets.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas.Views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valvator.stlshtxtmkerashwn.lvnyas.R;

@SuppressLint("AppCompatCustomView")
public class CustomBoldTextView extends TextView {

    Context context;


    public CustomBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        init(attrs);
    }

    public CustomBoldTextView(Context context) {
        super(context);
        this.context=context;
        init(null);
    }

    public CustomBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init(attrs);
    }


    public void init(AttributeSet attrs) {
        // A view built in code passes null, so it keeps its default size and typeface.
        if (attrs!=null) {

            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            String fontName = typedArray.getString(R.styleable.CustomTextView_textType);
            if(fontName!=null){
                if (fontName.equals("TITLE_TEXT")) {
                    // One-argument setTextSize uses scaled pixels; a missing or unmatched textType
                    // leaves the size as it was.
                    setTextSize(5.8f);
                } else if (fontName.equals("DES_TEXT")) {
                    setTextSize(4.5f);
                } else if (fontName.equals("NORMAL_TEXT")) {
                    setTextSize(5f);
                }

            }

            Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/times.ttf");
            setTypeface(myTypeface);
            // Releases the TypedArray once its values have been read.
            typedArray.recycle();


        }


    }


    /**
     * Adds nothing to the default drawing.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }
}
