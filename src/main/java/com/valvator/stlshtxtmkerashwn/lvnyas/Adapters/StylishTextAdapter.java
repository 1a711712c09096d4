/*
 * Shows the same per-style rows as the dialog list, with share and copy buttons on each row.
 * Binding lowercases the current text and maps each letter from a to z through
 * DataConstants.nameStyle at the row's position; setName replaces the text and rebinds every row.
 * Share hands the row's displayed text to DataConstants.shareAll. Copy puts that text on the
 * clipboard and shows a toast. A click elsewhere on the row goes to the supplied listener with the
 * row's position.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas.Adapters;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.apradanas.prismoji.PrismojiTextView;
import com.valvator.stlshtxtmkerashwn.lvnyas.MMT_StylishTexts;
import com.valvator.stlshtxtmkerashwn.lvnyas.R;
import com.valvator.stlshtxtmkerashwn.lvnyas.Utilities.DataConstants;
import com.valvator.stlshtxtmkerashwn.lvnyas.Utilities.RecyclerViewClickListener;
import com.valvator.stlshtxtmkerashwn.lvnyas.Views.CustomBoldTextView;
import com.muddzdev.styleabletoast.StyleableToast;

public class StylishTextAdapter extends RecyclerView.Adapter<StylishTextAdapter.MyViewHolder> {

    private String[][] font;
    private String[] ascii;
    String text;
    private RecyclerViewClickListener mListener;
    Activity context;

    /**
     * The activity passed in must be an MMT_StylishTexts, because the share button casts it to
     * that type; any other activity throws ClassCastException on the first share tap.
     */
    public StylishTextAdapter(Activity activity,
                              String[][] font, String[] ascii, String text, RecyclerViewClickListener listener) {
        this.context = activity;
        this.font = font;
        this.ascii = ascii;
        this.text = text;
        this.mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_fancytext, parent, false);
        return new MyViewHolder(itemView, mListener);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.index.setText("" + (position + 1));
        holder.textView.setText(StyleMaker(text.toLowerCase().toCharArray(), DataConstants.nameStyle[position]));
        // The listeners are set again on every bind and read holder.textView only when clicked, so
        // a recycled row shares and copies the text it shows now, not the text it showed when it
        // was created.
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataConstants.shareAll((MMT_StylishTexts) context, holder.textView.getText().toString());
            }
        });
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the android.content ClipboardManager, whose setText replaces the clipboard
                // content with the row's styled text.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(holder.textView.getText());
                StyleableToast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT, R.style.MyToast).show();
            }
        });
    }


    @Override
    public int getItemCount() {
        return font.length;
    }

    /**
     * Stores the new text and calls notifyDataSetChanged, so every row is rebound with it. An
     * empty string would give empty rows; the activity replaces empty input with its sample text
     * before calling this.
     */
    public void setName(String str) {
        this.text = str;
        System.out.println("new text=" + text);
        notifyDataSetChanged();
    }


    /**
     * Example: "Hi 2" is lowercased to "hi 2" and becomes style[7] + style[8] + " 2", because only
     * codes 97 to 122 are mapped; style must hold at least 26 entries.
     */
    private String StyleMaker(char[] characters, String[] style) {
        StringBuffer converted = new StringBuffer();
        for (int i = 0; i < characters.length; i++) {
            if ((characters[i] - 97) >= 0 && (characters[i] - 97) <= 25) {
                converted.append(style[characters[i] - 97]);
            } else {
                converted.append(characters[i]);

            }

        }
        return converted.toString();

    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public PrismojiTextView textView;
        CustomBoldTextView index;
        ImageView share,copy;
        LinearLayout shareLayout;
        private RecyclerViewClickListener mListener;

        public MyViewHolder(View view, RecyclerViewClickListener listener) {
            super(view);
            textView = view.findViewById(R.id.textView);
            index = view.findViewById(R.id.index);
            share = view.findViewById(R.id.iv_share);
            copy = view.findViewById(R.id.iv_copy);
            shareLayout = view.findViewById(R.id.sharelayout);
            mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            mListener.onClick(view, getAdapterPosition());
        }
    }
}
