package com.JalvaBex.bengalivoicekeyboard.selmeren.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.JalvaBex.bengalivoicekeyboard.helper.KeyCodes;

/**
 * Static helpers over the app's default SharedPreferences. Setters that use commit() write to disk
 * before returning; those that use apply() update memory at once and write to disk later.
 */
public class PreferenceClass {


    // Method to set default Helper Language Position
    public static void setDefaultInputLangPosition(Context cntx, int lang_position) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KeyCodes.PREF_DEFAULT_INPUT_POSITION, lang_position);
        // commit() is synchronous, so the position is stored before the caller goes on. Its
        // boolean result is ignored.
        editor.commit();
    }

    // Method to get default Helper Language Position
    public static int getDefaultInputLangPosition(Context cntx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
        // Returns 0 until a value has been stored.
        return prefs.getInt(KeyCodes.PREF_DEFAULT_INPUT_POSITION, 0);
    }

    // Method to set default Helper Language Position
    public static void setDefaultOutputLangPosition(Context cntx, int lang_position) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KeyCodes.PREF_DEFAULT_OUTPUT_POSITION, lang_position);
        editor.commit();
    }

    // Method to get default Helper Language Position
    public static int getDefaultOutputLangPosition(Context cntx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
        return prefs.getInt(KeyCodes.PREF_DEFAULT_OUTPUT_POSITION, 0);
    }

    // Method to set Helper Language Position for maintaining user search Position
    public static void setInputLangPosition(Context cntx, int lang_position) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KeyCodes.PREF_INPUT_LANG_POSITON, lang_position);
        editor.commit();
    }

    // Method to get Helper Language Positon for maintaining user search Position
    public static int getInputLangPosition(Context cntx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
        // Returns 63 until a value has been stored, unlike the default-position getters, which
        // return 0.
        return prefs.getInt(KeyCodes.PREF_INPUT_LANG_POSITON, 63);
    }

    // Method to set Helper Language Positon for maintaining user search Position
    public static void setOutputLangPosition(Context cntx, int lang_position) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KeyCodes.PREF_OUTPUT_LANG_POSITON, lang_position);
        editor.commit();
    }

    // Method to get Helper Language Positon for maintaining user search Position
    public static int getOutputLangPosition(Context cntx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
        // Returns 15 until a value has been stored.
        return prefs.getInt(KeyCodes.PREF_OUTPUT_LANG_POSITON, 15);
    }

    public static int getFavoritesCounter(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Starts at 1 when "fav_count" has never been written.
        return prefs.getInt("fav_count", 1);
    }


    /**
     * Cycles the stored value 1 → 2 → 1. When unset, it reads 1 and stores 2. When 2, it resets to
     * 0 and stores 1. A value of 3 or more also wraps to 1.
     */
    public static void incrementFavoritesCounter(Context context) {
        int count = getFavoritesCounter(context);
        if (count >= 2) count = 0;  // reset it back to 0 once it is more or equal to 2
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() updates the in-memory map right away, so the next getFavoritesCounter call sees
        // the new count.
        prefs.edit().putInt("fav_count", ++count).apply();
    }

    public static boolean isSpeechSettingClicked(Context cntx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
        return prefs.getBoolean(KeyCodes.PREF_IS_SPEECH_CLICKED, false);
    }

    // Method for storing speech setting flag
    public static void setSpeechSettingClicked(Context cntx, Boolean isClicked) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KeyCodes.PREF_IS_SPEECH_CLICKED, isClicked);
        editor.apply();
    }
    // Method to get star flag
    public static boolean isStarClicked(Context cntx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
        return prefs.getBoolean(KeyCodes.PREF_IS_STAR_CLICKED, false);
    }

    // Method for storing star flag
    public static void setStarClicked(Context cntx, Boolean isNotClicked) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KeyCodes.PREF_IS_STAR_CLICKED, isNotClicked);
        editor.apply();
    }
    // Method to get star flag
    public static boolean isStarClicked2(Context cntx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
        return prefs.getBoolean(KeyCodes.PREF_IS_STAR_CLICKED2, false);
    }

    // Method for storing star flag
    public static void setStarClicked2(Context cntx, Boolean isNotClicked2) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KeyCodes.PREF_IS_STAR_CLICKED2, isNotClicked2);
        editor.apply();
    }

    // Method to get flag for history
    public static boolean isHistoryClicked(Context cntx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
        return prefs.getBoolean(KeyCodes.PREF_IS_HISTORY_CLICKED, false);
    }

    // Method for storing flag for history
    public static void setHistoryClicked(Context cntx, Boolean isHistoryClicked) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KeyCodes.PREF_IS_HISTORY_CLICKED, isHistoryClicked);
        editor.apply();
    }

    public static boolean isNewThemeClick(Context cntx) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
        // The key is a literal here rather than a KeyCodes constant, so reads and writes must go
        // through these two methods to stay in step.
        return prefs.getBoolean("themeclick", false);
    }

    public static void setisNewThemeClick(Context cntx, Boolean isThemeClick) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("themeclick", isThemeClick);
        editor.apply();
    }




}
