/*
 * Builds a RecyclerView list in which each row shows the same text in a different letter style,
 * numbered from 1. Each row is rendered when it is bound: the stored text is lowercased, and each
 * letter from a to z is replaced by the matching entry of DataConstants.nameStyle at that row's
 * position. setName replaces the text and rebinds every row. A click anywhere on a row is passed
 * to the supplied listener along with the row's adapter position.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas.Adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apradanas.prismoji.PrismojiTextView;
import com.valvator.stlshtxtmkerashwn.lvnyas.R;
import com.valvator.stlshtxtmkerashwn.lvnyas.Utilities.DataConstants;
import com.valvator.stlshtxtmkerashwn.lvnyas.Utilities.RecyclerViewClickListener;
import com.valvator.stlshtxtmkerashwn.lvnyas.Views.CustomBoldTextView;

public class DialogStylishTextAdapter extends RecyclerView.Adapter<DialogStylishTextAdapter.MyViewHolder> {

    private String[][] font;
    private String[] ascii;
    String text;
    private RecyclerViewClickListener mListener;
    Activity context;

    public DialogStylishTextAdapter(Activity activity,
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
                .inflate(R.layout.listitem_fancytextdialog, parent, false);
        return new MyViewHolder(itemView, mListener);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.index.setText("" + (position + 1));
        holder.textView.setText(StyleMaker(text.toLowerCase().toCharArray(), DataConstants.nameStyle[position]));
    }


    @Override
    public int getItemCount() {
        return font.length;
    }

    public void setName(String str) {
        this.text = str;
        System.out.println("new text=" + text);
        notifyDataSetChanged();
    }


    /**
     * Letters 'a' to 'z' (codes 97 to 122) map to style[c - 97], so style needs at least 26
     * entries; every other character, such as digits, spaces or emoji, is copied unchanged.
     * Example: "Font" is lowercased to "font" and becomes style[5] + style[14] + style[13] +
     * style[19].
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
        private RecyclerViewClickListener mListener;

        public MyViewHolder(View view, RecyclerViewClickListener listener) {
            super(view);
            textView = view.findViewById(R.id.textView);
            index = view.findViewById(R.id.index);
            mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout pass is
            // pending, and that value is passed on unchanged.
            mListener.onClick(view, getAdapterPosition());
        }
    }
}
