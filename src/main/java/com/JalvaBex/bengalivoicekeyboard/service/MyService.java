/*
 * Waits on the IntentService worker thread until the enabled input method list includes an entry
 * from this app's package, then opens the settings screen. The loop fetches the enabled list again
 * on each pass and exits only once a match appears, so this handler does not return before that.
 */
package com.JalvaBex.bengalivoicekeyboard.service;

import android.app.IntentService;
import android.content.Intent;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.JalvaBex.bengalivoicekeyboard.activity.SettingsActivity;

import java.util.List;

public class MyService extends IntentService {

    public MyService() {
        super("MyService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Poll until this app's keyboard shows up among the enabled input methods.

        boolean isKeyboardEnabled=false;
        String pkg=getPackageName();

        while (!isKeyboardEnabled){
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            List<InputMethodInfo> ims=imm.getEnabledInputMethodList();

            for (InputMethodInfo method : ims) {
                if(method.getPackageName().equals(pkg)){
                    isKeyboardEnabled=true;
                }
            }
        }


        // Bring the app back to the foreground
        Intent i = new Intent(this, SettingsActivity.class);
        // NEW_TASK is needed because a service has no activity task of its own to launch into.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
}
