/*
 * Drives the input method for tests and for a manual run. The field initialisers build the
 * service, a text field and the input view. The constructor then binds the field's input
 * connection and lays out the view, so typing and drawing work. type finds each labelled key on
 * the current layout and long-presses it or sends its codes to onKey.
 */
package com.dorvafen.greek.keyboard.keyboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard.Key;
import android.view.View.MeasureSpec;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The host: types -Dkeys by label ("ε*" holds ε) into a text field and draws the keyboard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    SoftKeyboard mIme = Robolectric.setupService(SoftKeyboard.class);
    EditText mField = new EditText(mIme);
    LatinKeyboardView mView = (LatinKeyboardView) mIme.onCreateInputView();

    public Start() {
        EditorInfo info = new EditorInfo();
        mIme.onCreateInputMethodInterface().startInput(mField.onCreateInputConnection(info), info);
        // Width is at most 4000 px, and a height spec of 0 is UNSPECIFIED.
        mView.measure(MeasureSpec.makeMeasureSpec(4000, MeasureSpec.AT_MOST), 0);
        mView.layout(0, 0, mView.getMeasuredWidth(), mView.getMeasuredHeight());
    }

    Key key(String label) {
        // Throws NoSuchElementException when no key on the current layout has this label.
        return mView.getKeyboard().getKeys().stream().filter(k -> label.equals(String.valueOf(k.label))).findFirst().get();
    }

    String type(String keys) {
        for (String label : keys.split(" +")) {
            // A lone "*" is a key label, not a hold.
            boolean hold = label.length() > 1 && label.endsWith("*");
            // Leading spaces yield an empty first token, which is skipped.
            if (!label.isEmpty()) {
                Key key = key(hold ? label.substring(0, label.length() - 1) : label);
                // An unconsumed long press, as with κ*, falls back to a normal tap.
                if (!hold || !mView.onLongPress(key)) {
                    mIme.onKey(key.codes[0], key.codes);
                }
            }
        }
        return mField.getText().toString();
    }

    @Test
    public void run() throws Exception {
        // An empty property types nothing and only renders the keyboard.
        String text = type(System.getProperty("keys", ""));
        Bitmap bitmap = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.ARGB_8888);
        mView.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/keyboard.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Field: " + text);
    }
}
