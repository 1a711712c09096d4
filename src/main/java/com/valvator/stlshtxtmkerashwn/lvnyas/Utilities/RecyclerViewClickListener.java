/*
 * Callback that hands a clicked view and its list position to a handler.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas.Utilities;

import android.view.View;

public interface RecyclerViewClickListener {
    public void onClick(View view, int position);
}
