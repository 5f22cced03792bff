/*
 * Keeps a database version number and a user counter in a private preferences file named
 * learnIslam, plus an in-memory purchased flag that is never written to storage. The context sits
 * in a static field set by the constructor, so the static version methods work only after an
 * instance exists, and each new instance replaces the context every method uses.
 */
package com.JalvaBex.bengalivoicekeyboard.prefrencies;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SettingsSharedPref {

    public final static String PREFS_NAME = "learnIslam";
    public final static String PREFS_KEY = "DBVersion";

    public static final String USER_COUNTER = "user_counter";
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private boolean Purchased;


    public SettingsSharedPref(Context context) {
        Purchased = false;
        this.context = context;
    }
    public static int chkDbVersion() 
    {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(PREFS_KEY, 0);
    }
    public static void setDbVersion( int DBVersion ) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(PREFS_KEY, DBVersion);
        editor.commit();
    }

    public void setUserCounter(int number) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(USER_COUNTER, number);
        editor.commit();
    }

    public int getUserCounter() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A counter that was never set reads as 1, while an unset database version reads as 0.
        return prefs.getInt(USER_COUNTER, 1);
    }


    public boolean isPurchased() {
        return Purchased;
    }

    public void setPurchased(boolean purchased) {
        Purchased = purchased;
    }

}
