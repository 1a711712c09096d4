/*
 * Stand-in for the MobMatrix app wall (com.mobmatrix.mobmatrixappwall), an app wall of ads: it
 * hands out an empty strip for the start page to add.
 */
package com.mobmatrix.mobmatrixappwall.AppWall;

import android.app.Activity;
import android.widget.LinearLayout;

public class MobMatrixAppWall {

    public void MobMatrixAppWall(Activity activity, String packageName, String type) {
    }

    public LinearLayout layout_recycle(Activity activity) {
        return new LinearLayout(activity);
    }
}
