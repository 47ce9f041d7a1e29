/*
 * Tests the input method end to end under Robolectric, with Start typing keys by label into a real
 * text field. The tests cover taps, shift, delete, long-press tonos, the cancel key, hint drawing
 * and the redraw after a preference change.
 */
package com.dorvafen.greek.keyboard.keyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.preference.PreferenceManager;

import java.text.Normalizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardTest {
    private final Start mStart = new Start();

    @Test
    public void tapsTypeShiftSwitchesLayoutsAndDeleteRemoves() {
        // α types α, ⇧ switches to capitals for Α, ⇧ switches back, and ⌫ deletes β, leaving space
        // and newline.
        assertEquals("αΑ \n", mStart.type("α ⇧ Α ⇧ β ⌫ ␣ ↵"));
    }

    @Test
    public void holdingVowelTypesTonosAndOtherKeysKeepDefault() {
        assertFalse(mStart.mView.onLongPress(mStart.key("κ")));
        assertEquals("έάΈ", mStart.type("ε* α* ⇧ Ε*"));
    }

    @Test
    public void holdingCancelKeyTypesNothing() {
        assertTrue(mStart.mView.onLongPress(mStart.key("⌨")));
        assertEquals("", mStart.mField.getText().toString());
    }

    @Test
    public void drawPutsTonosHintsBesideVowelsAndPreferenceChangeRedraws() {
        for (String vowels : new String[] {"ευιοαηω", "ΕΥΙΟΑΗΩ"}) {
            Canvas canvas = new Canvas();
            mStart.mView.draw(canvas);
            // Expects exactly one drawn hint per vowel, in the order the vowels are listed.
            assertEquals(vowels.length(), shadowOf(canvas).getTextHistoryCount());
            for (int i = 0; i < vowels.length(); i++) {
                var key = mStart.key(vowels.substring(i, i + 1));
                var hint = shadowOf(canvas).getDrawnTextEvent(i);
                assertEquals(key.label + "\u0301", Normalizer.normalize(hint.text, Normalizer.Form.NFD));
                // Each hint must sit 10 px right of the key's centre and 37 px below its top.
                assertEquals(key.x + key.width / 2 + 10, hint.x, 0);
                assertEquals(key.y + 37, hint.y, 0);
            }
            // Shifts, so that the second pass checks the capital vowels.
            mStart.type("⇧");
        }
        shadowOf(mStart.mView).clearWasInvalidated();
        PreferenceManager.getDefaultSharedPreferences(mStart.mIme).edit().putInt("INPUT_LANGUAGE", 1).commit();
        assertTrue(shadowOf(mStart.mView).wasInvalidated());
    }
}
