/*
 * Manages a two-slot quiz rotation in the private preferences file named tamil, which it shares
 * with WordOfTheDayPref. A pending hint and word sit under the _questionnew and _answernew keys;
 * saveQuiz moves them to the current slot, adds three option words fetched by random ID from
 * DBManager, and refills the pending slot from the hword and eword keys.
 */
package com.JalvaBex.bengalivoicekeyboard.prefrencies;

import android.content.Context;
import android.content.SharedPreferences;

import com.JalvaBex.bengalivoicekeyboard.Database.DBManager;
import com.JalvaBex.bengalivoicekeyboard.activity.DictionaryData;

import java.util.Random;

public class SwapingTempPref {

    private final String  TEMP_QUESTION= "_question";
    private final String  TEMP_ANSWER = "_answer";
    private final String  TEMP_OPT1 = "_opt1";
    private final String  TEMP_OPT2 = "_opt2";
    private final String  TEMP_OPT3 = "_opt3";
    
    private final String TEMP_QUESTION_NEW = "_questionnew";
    private final String TEMP_ANSWER_NEW = "_answernew";
    private final static String PREFS_NAME = "tamil";
    Context context;
    SharedPreferences sharedPreferences;

    public SwapingTempPref(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setTempPref(DictionaryData mQuiz) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TEMP_QUESTION_NEW,mQuiz.getHint());
        editor.putString(TEMP_ANSWER_NEW,mQuiz.getWord());
        editor.apply();

    }

    // Promotes the pending quiz to the current one with random options, then queues the stored word of the day.
    public void saveQuiz() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TEMP_QUESTION, sharedPreferences.getString(TEMP_QUESTION_NEW,null));
        editor.putString(TEMP_ANSWER, sharedPreferences.getString(TEMP_ANSWER_NEW,null));
        editor.putString(TEMP_OPT1,getOption());
        editor.putString(TEMP_OPT2,getOption());
        editor.putString(TEMP_OPT3,getOption());
        // Reading hword and eword here picks up the word WordOfTheDayPref just saved, because
        // apply updates the shared in-memory values at once.
        editor.putString(TEMP_QUESTION_NEW, sharedPreferences.getString("hword",null));
        editor.putString(TEMP_ANSWER_NEW, sharedPreferences.getString("eword",null));
        editor.apply();
    }

    public String getOption(){
        DBManager db = new DBManager(context);
        db.open();
        DictionaryData data = db.getDailyWord(getRandomNumber());
        db.close();
        return data.getWord();
    }
    public int getRandomNumber(){
        Random random = new Random();
        // nextInt(11767) yields 0 to 11766, so the shift gives IDs 1 to 11767; each option is
        // drawn on its own, so options can coincide.
        return  random.nextInt(11767)+1;

    }
}
