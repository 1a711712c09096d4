/*
 * Shows the user's text rewritten in a stored decorative letter style and lets them edit, copy and
 * share it, with an emoji popup over the input field. onCreate reads the style index, renders the
 * intent's text or the default through StyleMaker, and adds a watcher so each edit re-renders the
 * preview. The popup is built before the input and smiley click handlers use it, and it is
 * dismissed on back and in onStop. The smiley icon is kept in step with whether the popup is
 * showing.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas;

import android.content.ClipboardManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import com.apradanas.prismoji.PrismojiEditText;
import com.apradanas.prismoji.PrismojiPopup;
import com.apradanas.prismoji.PrismojiTextView;
import com.apradanas.prismoji.listeners.OnSoftKeyboardCloseListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.valvator.stlshtxtmkerashwn.lvnyas.Utilities.DataConstants;
import com.valvator.stlshtxtmkerashwn.lvnyas.Utilities.StorageClass;
import com.muddzdev.styleabletoast.StyleableToast;

public class MMT_ShowTextAct extends AppCompatActivity {
    PrismojiTextView inputText;
    ImageView share, copy, back, rate;
    /**
     * Shown whenever there is no input, both at start and after the user clears the field.
     */
    String Defaulttext = "Font";
    /**
     * Current source text; it is lowercased only when rendered.
     */
    String name = Defaulttext;
    PrismojiEditText editTextInput;
    /**
     * Index into DataConstants.nameStyle, loaded from storage in onCreate.
     */
    int selectedStyle = 0;
    ImageView smiley_button;
    private PrismojiPopup prismojiPopup;
    private ViewGroup rootView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mt__show_text);

        AdRequest adRequest = new AdRequest.Builder().build();
        MobileAds.initialize(MMT_ShowTextAct.this, getResources().getString(R.string.idd));
        NativeExpressAdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        editTextInput = findViewById(R.id.edit_input);
        smiley_button = findViewById(R.id.smileybutton);
        rootView = findViewById(R.id.main_activity_root_view);
        share = findViewById(R.id.iv_share);
        back = findViewById(R.id.back);
        copy = findViewById(R.id.iv_copy);
        rate = findViewById(R.id.rate);

        inputText = findViewById(R.id.text_input);
        // The stored value must be a decimal integer that indexes DataConstants.nameStyle; the
        // default "0" picks the first style when nothing was saved.
        selectedStyle = Integer.parseInt(new StorageClass(getApplicationContext()).getFrompreference("selectedstyle", "0"));
        inputText.setMovementMethod(new ScrollingMovementMethod());

        // An absent or empty extra keeps the default text.
        String temp = getIntent().getStringExtra("textstyle");
        if(temp!=null && temp.length()>0)
            name = temp; // for default display text
        // Lowercasing first lets StyleMaker map capitals too, e.g. "Font" becomes "font" before
        // each letter is looked up.
        inputText.setText(StyleMaker(name.toLowerCase().toCharArray(), DataConstants.nameStyle[selectedStyle]));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MMT_Use().rateMe(MMT_ShowTextAct.this);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the rendered styled text, not the raw input.
                DataConstants.shareAll(MMT_ShowTextAct.this,inputText.getText().toString());
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                // Copies the styled preview rather than the edited input.
                clipboard.setText(inputText.getText());
                StyleableToast.makeText(getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT, R.style.MyToast).show();
            }
        });

        editTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole preview is rebuilt from the full current input on each change, not
                // just the changed range.
                name = s.toString();
                // An emptied field falls back to the default text so the preview never goes blank.
                if(s.length() == 0 )
                    name = Defaulttext;
                runOnUiThread(new Runnable() {
                    public void run() {
                        inputText.setText(StyleMaker(name.toLowerCase().toCharArray(), DataConstants.nameStyle[selectedStyle]));
                    }
                });

            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        // The popup must exist before the click listeners below call toggle and isShowing on it.
        setUpPrismojiPopup();
        initKeyBoardListener();
        editTextInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field closes an open emoji popup so the keyboard takes over, and the
                // icon then reflects the new state.
                if (prismojiPopup.isShowing())
                    prismojiPopup.toggle();
                smiley_button.setImageResource(prismojiPopup.isShowing() ? R.drawable.ic_keyboard : R.drawable.ic_smiling_emoticon_square_face);
            }
        });

        smiley_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon shows a keyboard while the emoji popup is open and a smiley face while
                // it is closed.
                prismojiPopup.toggle();
                if (prismojiPopup.isShowing()) {
                    smiley_button.setImageResource(R.drawable.ic_keyboard);
                } else {
                    smiley_button.setImageResource(R.drawable.ic_smiling_emoticon_square_face);
                }
            }
        });
    }

    /**
     * Records the visible window height on every layout pass of the decor view.
     */
    private void initKeyBoardListener() {
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Reused so that no new Rect is allocated on every layout pass.
            private final Rect windowVisibleDisplayFrame = new Rect();
            // Last visible height
            private int lastVisibleDecorViewHeight;

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
                final int visibleDecorViewHeight = windowVisibleDisplayFrame.height();
                lastVisibleDecorViewHeight = visibleDecorViewHeight;
            }
        });
    }

    /**
     * Binds the popup to the root view and the input field, and closes it whenever the soft
     * keyboard closes.
     */
    private void setUpPrismojiPopup() {
        prismojiPopup = PrismojiPopup.Builder.fromRootView(rootView)
                .setOnSoftKeyboardCloseListener(new OnSoftKeyboardCloseListener() {
                    @Override
                    public void onKeyboardClose() {
                        prismojiPopup.dismiss();
                    }
                }).into(editTextInput).build();
    }

    /**
     * Maps each lowercase ASCII letter to the entry of values at its alphabet position (char minus
     * 97, so 'a' is 0 and 'z' is 25) and copies every other character unchanged. For "hi 2" the
     * result is values[7] + values[8] + " 2". values therefore needs at least 26 entries, and an
     * empty input gives an empty string.
     */
    private String StyleMaker(char[] userInput, String[] values) {

        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < userInput.length; i++) {
            if ((userInput[i] - 97 >= 0) && (userInput[i] - 97 <= 25))
                stringBuffer.append(values[userInput[i] - 97]);
            else
                stringBuffer.append(userInput[i]);
        }
        return stringBuffer.toString();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open emoji popup and stays on this screen; only a back press with
        // no popup showing leaves.
        if (prismojiPopup != null && prismojiPopup.isShowing()) {
            prismojiPopup.dismiss();
            smiley_button.setImageResource(prismojiPopup.isShowing() ? R.drawable.ic_keyboard : R.drawable.ic_smiling_emoticon_square_face);
        } else
            super.onBackPressed();
    }

    @Override
    protected void onStop() {
        // The popup is closed whenever the activity stops, so it is not showing when the user
        // returns.
        if (prismojiPopup != null)
            prismojiPopup.dismiss();
        super.onStop();
    }
}
