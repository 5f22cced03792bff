/*
 * Declares an empty class with no fields or methods.
 */
package com.JalvaBex.bengalivoicekeyboard.helper;

public class CustomKeyboardView
{
}
