/*
 * Wraps the app's default shared preferences to store and read string and boolean values by key,
 * through the context given to the constructor.
 */
package com.valvator.stlshtxtmkerashwn.lvnyas.Utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class StorageClass {

    Context mcontext;

    public StorageClass (Context mcontext){this.mcontext=mcontext;}

    public void saveInpreference(String KEY,String Value){
        SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(mcontext).edit();
        editor.putString(KEY, Value);
        // commit writes synchronously, so the value is saved before the method returns.
        editor.commit();
    }

    public void saveInBooleanpreference(String KEY,boolean Value){
        SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(mcontext).edit();
        editor.putBoolean(KEY, Value);
        // Uses the same synchronous commit as the string setter.
        editor.commit();
    }

    /**
     * Returns defaultValue when KEY has no stored boolean.
     */
    public boolean getBooleanFrompreference(String KEY,boolean defaultValue){
        return PreferenceManager.getDefaultSharedPreferences(mcontext).getBoolean(KEY,defaultValue);
    }

    /**
     * defaultValue is returned only when KEY has no stored value.
     */
    public String getFrompreference(String KEY,String defaultValue){
        return  PreferenceManager.getDefaultSharedPreferences(mcontext).getString(KEY, defaultValue);
    }
}
