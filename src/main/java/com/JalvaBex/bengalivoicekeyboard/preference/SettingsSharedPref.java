/*
 * Stores app settings as key-value pairs: the front screen index, a URI string and a confirm PIN
 * value go to a private file named IN_APP, while the language choice lives in the app's default
 * shared preferences. The constructor opens the file and one editor that every IN_APP setter
 * reuses, committing after each put so the value is written before the setter returns.
 */
package com.JalvaBex.bengalivoicekeyboard.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SettingsSharedPref {

    public static String ImageIndex = "imageIndex";


    public static final String Confirm_Pin_Password = "ConfirmPinPassword";
    public static final String front_screen = "front_screen";

    private final String PREFS_NAME = "IN_APP";
    private boolean Purchased = false;
    public String UriString = "uri";
    private Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    public SettingsSharedPref(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }


    public int Get_FrontScreen() {
        return sharedPreferences.getInt(front_screen, 0);
    }

    public void set_FrontScreen(int frontScreen) {
        editor.putInt(front_screen, frontScreen);
        editor.commit();
    }


    public String getUriString() {
        return sharedPreferences.getString(UriString, "");
    }

    public void setUriString(String value) {
        editor.putString(UriString, value);
        editor.commit();
    }

    public int Get_ConfirmPinPassword() {
        return sharedPreferences.getInt(Confirm_Pin_Password, 0);
    }

    public void set_ConfirmPinPassword(int ConfirmPassword) {
        editor.putInt(Confirm_Pin_Password, ConfirmPassword);
        editor.commit();
    }


    public void setLanguagePrefs(Integer check) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putInt("Language", check).apply();
    }
    public int getLanguageprefs() {
        // When no language was ever saved this returns 18; the matching setter writes to the
        // default preferences with apply, asynchronously, unlike the commit-based setters above.
        return PreferenceManager.getDefaultSharedPreferences(this.context).getInt("Language", 18);
    }
}
