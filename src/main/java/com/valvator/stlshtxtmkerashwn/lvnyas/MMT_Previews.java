/*
 * Lets the user swipe between a fixed list of preview images. A swipe is judged only by the x
 * position at finger down versus finger up: a move to the left goes forward and anything else goes
 * back. position stays within 0..lastIndex, and a toast appears at either end. Back returns to the
 * home page and closes this screen.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;

public class MMT_Previews extends AppCompatActivity {
    /**
     * Order here is the order of swiping.
     */
    int[] previews = {R.drawable.preview_screen_1, R.drawable.preview_screen_2};
    float downX;
    ImageSwitcher imageSwitcher;
    ImageView imageView;
    /**
     * Computed once from previews, so with two images lastIndex is 1.
     */
    int lastIndex = previews.length - 1;
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo__previews);

        imageView = findViewById(R.id.img);
        imageSwitcher = findViewById(R.id.poswi);
        // Starts on the first image because position begins at 0.
        imageView.setBackgroundResource(previews[position]);

    }

    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        switch (touchEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Remembered so the matching ACTION_UP can tell the swipe direction.
                downX = touchEvent.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
                float currentX = touchEvent.getX();
                // Example: down at x=300 and up at x=100 is a leftward swipe and moves from 0 to
                // 1. An up at the same x as the down counts as a backward swipe.
                if (downX > currentX) {
                    if (position < lastIndex) {
                        imageSwitcher.showNext();
                        position = position + 1;
                        // The image view's background is updated along with the switcher so the
                        // shown picture follows position.
                        imageView.setBackgroundResource(previews[position]);
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "No more Images", Toast.LENGTH_LONG).show();
                    }
                } else if (position > 0) {
                    imageSwitcher.showPrevious();
                    position = position - 1;
                    imageView.setBackgroundResource(previews[position]);
                } else {
                    Toast.makeText(getApplicationContext(), "No more Images",
                            Toast.LENGTH_LONG).show();
                }
                break;
            }

        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // CLEAR_TOP with SINGLE_TOP brings an existing home page to the front and removes screens
        // above it, instead of stacking a new copy.
        startActivity(new Intent(getApplicationContext(), MMT_HomePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

}
