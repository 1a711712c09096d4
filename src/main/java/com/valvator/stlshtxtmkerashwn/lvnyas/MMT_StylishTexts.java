/*
 * Runs the screen where the user types text and sees it in every letter style at once. Each edit
 * to the input sends the text to StylishTextAdapter, which rebinds all rows; when the input is
 * empty, the sample "Font" is sent instead. Tapping a row stores its position under
 * "selectedstyle" and opens MMT_ShowTextAct. An emoji popup bound to the root view and the input
 * is toggled by the smiley button, whose icon is switched to match the popup's state. Back first
 * closes the popup, otherwise it returns to MMT_HomePage. On first run, a tutorial queue
 * highlights four views.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.apradanas.prismoji.PrismojiEditText;
import com.apradanas.prismoji.PrismojiPopup;
import com.apradanas.prismoji.listeners.OnSoftKeyboardCloseListener;
import com.valvator.stlshtxtmkerashwn.lvnyas.Adapters.StylishTextAdapter;
import com.valvator.stlshtxtmkerashwn.lvnyas.Utilities.DataConstants;
import com.valvator.stlshtxtmkerashwn.lvnyas.Utilities.RecyclerViewClickListener;
import com.valvator.stlshtxtmkerashwn.lvnyas.Utilities.StorageClass;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;

public class  MMT_StylishTexts extends AppCompatActivity {
    private PrismojiPopup prismojiPopup;
    PrismojiEditText editTextInput;
    RecyclerView rv_stylishText;
    ImageView smiley_button;
    String Defaulttext = "Font";
    /**
     * Starts equal to the sample text, so the list shows rendered samples before anything is
     * typed; the adapter receives this value when it is created.
     */
    String name = Defaulttext;
    private ViewGroup rootView;
    StorageClass storage;
    String currentVersion;
    ImageView back, rate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fancy_text);
        try {
            // The update task starts only if the installed versionName was found; on
            // NameNotFoundException, currentVersion stays null and the task is not launched.
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            new GetVersionCode().execute();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        storage = new StorageClass(getApplicationContext());
        rootView = findViewById(R.id.main_activity_root_view);
        editTextInput = findViewById(R.id.edit_input);
        smiley_button = findViewById(R.id.smileybutton);
        rv_stylishText = findViewById(R.id.rv_stylishText);
        back = findViewById(R.id.back);
        rate = findViewById(R.id.rate);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Must run after rootView and editTextInput are looked up, because the popup builder binds
        // to both.
        setUpPrismojiPopup();
        rv_stylishText.setLayoutManager(new LinearLayoutManager(this));
        // nameStyle is passed as the font array, so the row count equals nameStyle.length and
        // matches the style index used when each row is bound.
        mViewTextStyleAdapter = new StylishTextAdapter(this, DataConstants.nameStyle, DataConstants.myArray, name, new StyleClickListener());
        rv_stylishText.setAdapter(mViewTextStyleAdapter);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MMT_Use().rateMe(MMT_StylishTexts.this);
            }
        });

        editTextInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Runs on every character change, and each call rebuilds all rows through setName;
                // it relies on mViewTextStyleAdapter, which is assigned before this watcher is
                // registered.
                name = s.toString();
                // Fall back to the sample text when the input is empty
                if (s.length() == 0) {
                    name = Defaulttext;
                }
                mViewTextStyleAdapter.setName(name);
            }
        });

        editTextInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input while the emoji popup is open closes it through toggle. The
                // icon is then chosen from the resulting state: the keyboard icon if the popup is
                // still showing, the smiley otherwise.
                if (prismojiPopup.isShowing()) {
                    prismojiPopup.toggle();
                }
                smiley_button.setImageResource(prismojiPopup.isShowing()
                        ? R.drawable.ic_keyboard : R.drawable.ic_smiling_emoticon_square_face);
            }
        });
        smiley_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling first means the icon is chosen from the new state: the keyboard icon
                // while the emoji panel is open, the smiley when it is closed.
                prismojiPopup.toggle();
                if (prismojiPopup.isShowing()) {
                    smiley_button.setImageResource(R.drawable.ic_keyboard);
                } else {
                    smiley_button.setImageResource(R.drawable.ic_smiling_emoticon_square_face);
                }
            }
        });

        initKeyBoardListener();
        Appintro();

    }

    private void initKeyBoardListener() {
        // Минимальное значение клавиатуры
        final int MIN_KEYBOARD_HEIGHT_PX = 150;
        // Окно верхнего уровня view
        final View decorView = getWindow().getDecorView();
        // Регистрируем глобальный слушатель
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Видимый прямоугольник внутри окна
            private final Rect windowVisibleDisplayFrame = new Rect();
            // Последняя видимая высота decor view
            private int lastVisibleDecorViewHeight;

            @Override
            public void onGlobalLayout() {
                // Получаем размер видимой области
                decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
                final int visibleDecorViewHeight = windowVisibleDisplayFrame.height();
                // Detect the keyboard hiding from a growing decor view height.
                if (lastVisibleDecorViewHeight != 0
                        && lastVisibleDecorViewHeight <= visibleDecorViewHeight + MIN_KEYBOARD_HEIGHT_PX
                        && lastVisibleDecorViewHeight + MIN_KEYBOARD_HEIGHT_PX < visibleDecorViewHeight) {
                    // Example with MIN_KEYBOARD_HEIGHT_PX of 150: a height change from 1000 to
                    // 1800 passes both checks (1000 <= 1950 and 1150 < 1800) and is logged. A
                    // change from 1000 to 1100 fails 1150 < 1100 and is ignored. The first layout,
                    // with the last height still 0, never logs. The only effect is this debug
                    // line.
                    Log.d("Pasha", "HIDE");
                }
                // Сохраняем текущую высоту view до следующего вызова
                lastVisibleDecorViewHeight = visibleDecorViewHeight;
            }
        });
    }

    // Скрываем клавиатуру
    private void hideKeyboard() {
        // Проверяем то, что view редактирования текста активен (в фокусе)
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void showKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The KeyboardCloseListener given here dismisses the popup whenever the library reports that
     * the soft keyboard has closed, so the emoji panel does not stay open on its own.
     */
    private void setUpPrismojiPopup() {
        prismojiPopup = PrismojiPopup.Builder.fromRootView(rootView)
                .setOnSoftKeyboardCloseListener(new KeyboardCloseListener())
                .into(editTextInput)
                .build();
    }

    /**
     * Assigned in onCreate before the text watcher is added; the watcher calls setName on it for
     * every edit.
     */
    StylishTextAdapter mViewTextStyleAdapter;

    private void exitDialog() {
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(getString(R.string.exit_title))
                .setContentText(getString(R.string.exit_message))
                .setCancelText(getString(R.string.exit_no))
                .setConfirmText(getString(R.string.exit_yes))
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // While the popup is open, back only closes it and refreshes the icon; the activity stays.
        if (prismojiPopup != null && prismojiPopup.isShowing()) {
            prismojiPopup.dismiss();
            smiley_button.setImageResource(prismojiPopup.isShowing()
                    ? R.drawable.ic_keyboard : R.drawable.ic_smiling_emoticon_square_face);
        } else {
            // CLEAR_TOP together with SINGLE_TOP reuses an existing MMT_HomePage in the task:
            // activities above it are cleared and the intent goes to its onNewIntent instead of
            // creating a new instance. This screen then finishes.
            startActivity(new Intent(getApplicationContext(), MMT_HomePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
        }

    }


    @Override
    protected void onStop() {
        // Dismisses the popup whenever the activity stops, so it is not left attached while the
        // screen is hidden.
        if (prismojiPopup != null) {
            prismojiPopup.dismiss();
        }
        super.onStop();
    }

    class KeyboardCloseListener implements OnSoftKeyboardCloseListener {
        @Override
        public void onKeyboardClose() {
            prismojiPopup.dismiss();
        }
    }

    class StyleClickListener implements RecyclerViewClickListener {
        @Override
        public void onClick(View view, int position) {
            StorageClass st = new StorageClass(getApplicationContext());
            // The position is stored as a string, for example "3" for the fourth row, and is read
            // back from preferences.
            st.saveInpreference("selectedstyle", "" + position);
            Intent intent = new Intent(MMT_StylishTexts.this, MMT_ShowTextAct.class);
            // The text is sent as the "textstyle" extra only when the input is non-empty. With
            // empty input no extra is sent, even though the list here shows the sample "Font".
            if (editTextInput.getText().length() > 0)
                intent.putExtra("textstyle", editTextInput.getText().toString());
            startActivity(intent);
        }
    }


    /**
     * Builds four highlight steps and shows them one after another through the queue. Each
     * showOnce id lets the library skip a step that has already been shown, so each step appears
     * only once.
     */
    public void Appintro() {
        FancyShowCaseView view1 = new FancyShowCaseView.Builder(this)
                .focusOn(findViewById(R.id.edit_input))
                .title(getString(R.string.tutorial_1))
                .showOnce("tutorial1")
                .build();
        FancyShowCaseView view2 = new FancyShowCaseView.Builder(this)
                .focusOn(findViewById(R.id.smileybutton))
                .title(getString(R.string.tutorial_2))
                .showOnce("tutorial2")
                .build();
        FancyShowCaseView view3 = new FancyShowCaseView.Builder(this)
                .focusOn(findViewById(R.id.view))
                .title(getString(R.string.tutorial_3))
                .showOnce("tutorial3")
                .build();
        FancyShowCaseView view4 = new FancyShowCaseView.Builder(this)
                .focusOn(findViewById(R.id.view2))
                .title(getString(R.string.tutorial_4))
                .showOnce("tutorial4")
                .build();
        FancyShowCaseQueue queue = new FancyShowCaseQueue();

        queue.add(view1);
        queue.add(view2);
        queue.add(view3);
        queue.add(view4);

        queue.show();
    }
    private class GetVersionCode extends AsyncTask<Void, String, String> {
        @Override
        protected String doInBackground(Void... voids) {
            String newVersion = null;
            return newVersion;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null && !result.isEmpty()) {
                // Shows the update dialog only when the result is non-empty and parses as a larger
                // float than the installed version. For example, installed "1.2" against "1.3"
                // gives 1.2 >= 1.3 false, so the dialog appears; equal or lower values only reach
                // the log line.
                if (!(Float.valueOf(currentVersion) >= Float.valueOf(result)))
                    updateDialog();
            }
            Log.d("update", "Current version " + currentVersion + "playstore version " + result);
        }

        /**
         * Confirm goes to OkClickListener, which opens a store page; cancel only closes the
         * dialog.
         */
        private void updateDialog() {
            new SweetAlertDialog(MMT_StylishTexts.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(getString(R.string.exit_title))
                    .setContentText(getString(R.string.exit_message))
                    .setCancelText(getString(R.string.exit_no))
                    .setConfirmText(getString(R.string.exit_yes))
                    .showCancelButton(true)
                    .setCancelClickListener(new CancelClickListener())
                    .setConfirmClickListener(new OkClickListener())
                    .show();
        }

        class OkClickListener implements SweetAlertDialog.OnSweetClickListener {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
                // Builds a market: details URI from this app's own package name, so the page
                // opened is this app's listing in whichever app handles that scheme.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }
        }

        class CancelClickListener implements SweetAlertDialog.OnSweetClickListener {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
            }
        }
    }
}
