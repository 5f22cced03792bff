/*
 * Callback interface that passes one string to its Translation method.
 */
package com.JalvaBex.bengalivoicekeyboard.listner;

public interface Translatesearchbutton {
    void Translation(String data);
}
