/*
 * Runs an input method that shows a Greek layout and types into the current input connection.
 * onCreateInputView builds the plain and shifted layouts and the view. It must run before onKey or
 * onSharedPreferenceChanged, which both use the fields it sets. Each key tap reaches onKey, which
 * deletes, toggles the layout, hides the keyboard, opens the system input picker or commits the
 * key's code as one character.
 */
package com.dorvafen.greek.keyboard.keyboard;

import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorvafen.greek.keyboard.R;

public class SoftKeyboard extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, SharedPreferences.OnSharedPreferenceChangeListener {
    private LatinKeyboardView mInputView;
    private LatinKeyboard mGreekKeyboard;
    private LatinKeyboard mGreekShiftedKeyboard;

    @Override
    public View onCreateInputView() {
        mGreekKeyboard = new LatinKeyboard(this, R.xml.greek);
        mGreekShiftedKeyboard = new LatinKeyboard(this, R.xml.greek_shift);
        mInputView = new LatinKeyboardView(this, null);
        mInputView.setOnKeyboardActionListener(this);
        mInputView.setKeyboard(mGreekKeyboard);
        return mInputView;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Removes one character before the cursor and none after it.
            getCurrentInputConnection().deleteSurroundingText(1, 0);
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            // The toggle compares by identity, so any layout other than the plain one switches
            // back to plain.
            mInputView.setKeyboard(mInputView.getKeyboard() == mGreekKeyboard ? mGreekShiftedKeyboard : mGreekKeyboard);
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            requestHideSelf(0);
        } else if (primaryCode == LatinKeyboardView.KEYCODE_CHANGE) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
        } else if (primaryCode > 0) {
            // A positive code is cast to a char and committed with the cursor placed after it.
            // Zero and negative codes not matched above do nothing.
            getCurrentInputConnection().commitText(String.valueOf((char) primaryCode), 1);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Redraws every key when any preference changes, whatever the key.
        mInputView.invalidateAllKeys();
    }

    /**
     * Press, release, text and swipe callbacks are no-ops, so only onKey acts on input.
     */
    @Override public void onPress(int primaryCode) {}

    @Override public void onRelease(int primaryCode) {}

    @Override public void onText(CharSequence text) {}

    @Override public void swipeLeft() {}

    @Override public void swipeRight() {}

    @Override public void swipeDown() {}

    @Override public void swipeUp() {}
}
