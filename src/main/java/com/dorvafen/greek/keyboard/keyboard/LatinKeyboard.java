/*
 * Loads a keyboard layout from an XML resource and adds nothing to the platform Keyboard.
 */
package com.dorvafen.greek.keyboard.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;

public class LatinKeyboard extends Keyboard {

    public LatinKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }
}
