package com.valvator.stlshtxtmkerashwn.lvnyas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valvator.stlshtxtmkerashwn.lvnyas.Utilities.StorageClass;

/**
 * Small helpers shared by the screens: flags kept in StorageClass's preferences, the store page
 * and the package name.
 */
public class MMT_Use {

    /**
     * False when KEY was never saved.
     */
    public boolean sharedPreferenceReturningBoolean(Context context, String KEY) {
        return new StorageClass(context).getBooleanFrompreference(KEY, false);
    }

    public void sharedPreferenceAcceptingBoolean(Context context, String KEY, boolean Value) {
        new StorageClass(context).saveInBooleanpreference(KEY, Value);
    }

    /**
     * Opens this package's page in the store.
     */
    public void rateMe(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MyPackageName(activity))));
    }

    public String MyPackageName(Context context) {
        return context.getPackageName();
    }
}
