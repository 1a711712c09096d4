/*
 * Builds the style-list adapter by hand and lays out a real RecyclerView so its rows exist. It
 * then checks the row numbering, the styled sample text and the position passed to the click
 * listener. The second test inflates a single row layout and checks the typeface and text size of
 * its index view.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvator.stlshtxtmkerashwn.lvnyas.Adapters.DialogStylishTextAdapter;
import com.valvator.stlshtxtmkerashwn.lvnyas.Utilities.DataConstants;
import com.valvator.stlshtxtmkerashwn.lvnyas.Utilities.RecyclerViewClickListener;
import com.valvator.stlshtxtmkerashwn.lvnyas.Views.CustomBoldTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dialog's list of styles, and the numbered index view with its font and size.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsAndViewsTest {

    @Test
    public void dialogListNumbersStyledRowsAndReportsTappedPosition() {
        // The home page serves only as a themed host; setContentView below replaces its views.
        Activity activity = Robolectric.buildActivity(MMT_HomePage.class).setup().get();
        // The one-element array lets the anonymous listener record the tapped position; -1 means
        // no click arrived.
        final int[] tapped = {-1};
        DialogStylishTextAdapter adapter = new DialogStylishTextAdapter(activity, DataConstants.nameStyle,
                DataConstants.myArray, "Ab", new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                tapped[0] = position;
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Exact measure and layout bind the view holders. Without them,
        // findViewHolderForAdapterPosition returns null, and the tall height is what lets position
        // 6 be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);

        assertEquals(DataConstants.nameStyle.length, adapter.getItemCount());
        View row = list.findViewHolderForAdapterPosition(6).itemView;
        // The index shows the position plus one, so position 6 reads "7".
        assertEquals("7", ((TextView) row.findViewById(R.id.index)).getText().toString());
        // The sample "Ab" is expected to come out as the style's forms of 'a' and 'b': for row 6,
        // nameStyle[6][0] followed by nameStyle[6][1], with upper case folded first.
        assertEquals(DataConstants.nameStyle[6][0] + DataConstants.nameStyle[6][1],
                ((TextView) row.findViewById(R.id.textView)).getText().toString());
        // The listener must receive the adapter position, 6, not the displayed number 7.
        row.performClick();
        assertEquals(6, tapped[0]);
    }

    @Test
    public void indexTakesTimesFontAndSizeFromItsAttribute() {
        Activity activity = Robolectric.buildActivity(MMT_HomePage.class).setup().get();
        // Passing a parent with attachToRoot false applies the layout params without adding the
        // row; only its attributes matter here.
        View row = LayoutInflater.from(activity).inflate(R.layout.listitem_fancytext, new FrameLayout(activity), false);
        CustomBoldTextView index = row.findViewById(R.id.index);
        assertNotNull(index.getTypeface());
        // Differing from a plain TextView's default typeface shows that the view sets a font of
        // its own.
        assertNotEquals(new TextView(activity).getTypeface(), index.getTypeface());
        float fiveSp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, activity.getResources().getDisplayMetrics());
        // The expected size is 5 sp converted with the current display metrics; the 0.01 tolerance
        // absorbs float rounding.
        assertEquals(fiveSp, index.getTextSize(), 0.01);
    }
}
