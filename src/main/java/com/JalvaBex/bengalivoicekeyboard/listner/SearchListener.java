/*
 * Callback interface that delivers one string result through searchResult.
 */
package com.JalvaBex.bengalivoicekeyboard.listner;

public interface SearchListener {
    void searchResult(String data);
}
