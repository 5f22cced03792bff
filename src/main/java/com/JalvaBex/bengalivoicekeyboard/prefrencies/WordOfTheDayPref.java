/*
 * Saves and reloads the word of the day, with its ID, word, hint and favorite value, in the
 * private preferences file named tamil, along with a last-update time. Saving a new word also
 * calls SwapingTempPref.saveQuiz, which rotates the quiz slots in the same file and queues this
 * word as the next pending quiz.
 */
package com.JalvaBex.bengalivoicekeyboard.prefrencies;

import android.content.Context;
import android.content.SharedPreferences;

import com.JalvaBex.bengalivoicekeyboard.activity.DictionaryData;

public class WordOfTheDayPref {
    public static final String PREFS_NAME = "tamil";
    public static final String ID = "id";
    public static final String WORD = "eword";
    public static final String HINT = "hword";
    public static final String FAV = "favorite";
    
    Context context;
    SharedPreferences sharedPreferences;

    public WordOfTheDayPref(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }


    public void setWordOfTheDay(DictionaryData quiz) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(ID, quiz.getId());
        editor.putString(WORD, quiz.getWord());
        editor.putString(HINT, quiz.getHint());
        editor.putInt(FAV, quiz.getFavorite());
        editor.apply();
        SwapingTempPref pref = new SwapingTempPref(context);
        pref.saveQuiz();
    }

    /**
     * Before anything is saved this returns an object with ID 0, null word and hint, and favorite
     * 0; exist tells that case apart by checking for the ID key.
     */
    public DictionaryData getWordOfTheDay() {
        DictionaryData quiz = new DictionaryData();
        quiz.setId(sharedPreferences.getInt(ID, 0));
        quiz.setWord(sharedPreferences.getString(WORD, null));
        quiz.setHint(sharedPreferences.getString(HINT, null));
        quiz.setFavorite(sharedPreferences.getInt(FAV, 0));
        return quiz;
    }

    public boolean exist() {
        return sharedPreferences.contains(ID);
    }

    public void setTimeLastUpdated(long hours) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("LastTime", hours);
        editor.apply();
    }

    public long getTimeLastUpdated() {
        // Returns 24 when no time has been stored.
        return sharedPreferences.getLong("LastTime", 24);
    }
}
