/*
 * Answers whether any input method in the system's enabled list belongs to the calling app, by
 * comparing each entry's package name with the context's package name; the class only holds this
 * static check and cannot be instantiated.
 */
package com.JalvaBex.bengalivoicekeyboard.helper;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Reads the enabled input methods afresh from the system, with no cached answer.
 */
public final class UncachedInputMethodManagerUtils {

    private UncachedInputMethodManagerUtils() {
    }

    public static boolean isThisImeEnabled(Context context, InputMethodManager imm) {
        String packageName = context.getPackageName();
        for (InputMethodInfo imi : imm.getEnabledInputMethodList()) {
            if (packageName.equals(imi.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
