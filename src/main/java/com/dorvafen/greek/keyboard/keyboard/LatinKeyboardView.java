/*
 * Extends the platform keyboard view for a Greek layout. A long press on a lowercase or uppercase
 * vowel sends its tonos form to the action listener, and each redraw paints that tonos form as a
 * small hint on the vowel's key. Both paths use the same fourteen vowels, but onLongPress matches
 * on the key's primary code while onDraw matches on its label. A key therefore needs the plain
 * vowel as both code and label to get both behaviours.
 */
package com.dorvafen.greek.keyboard.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.Keyboard.Key;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import java.util.List;

public class LatinKeyboardView extends KeyboardView {
    static final int KEYCODE_HUSNEGUFTAR = -14;
   
    static final int KEYCODE_ENGLISH = -15;
    static final int KEYCODE_SETTING = -16;
    static final int KEYCODE_THEMES = -17;
    
    static final int KEYCODE_CHANGE = -100;
    static final int KEYCODE_OPTIONS = -100;
    static final int KEYCODE_ENGLISH_SYMBOLS = -200;
    
    static final int KEYCODE_ENGLISH_BACK = -12;
    static final int KEYCODE_ENGLISH_SHIFT = -11;
    
    static final int KEYCODE_ALT_LEFT = -57;
    static final int KEYCODE_CTRL_LEFT =  -113;
    static final int KEYCODE_META_LEFT = -117;
    static final int ENABLE_MIKE = -786;
    
    static final int KEYCODE_URDU = KEYCODE_HUSNEGUFTAR;
   
    
    
    private static final String TAG = "PF/LatinKeyboardView";

    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public LatinKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * The return type is narrowed by a cast, which throws ClassCastException if the view holds a
     * keyboard that is not a LatinKeyboard, so whoever sets the keyboard must supply one.
     */
    @Override
    public LatinKeyboard getKeyboard() {
       
    	return (LatinKeyboard) super.getKeyboard();
    }
    
    /**
     * Returning true after sending a code marks the press as consumed, so the base view opens no
     * popup for these keys.
     */
    @Override
   protected boolean onLongPress(Key key) {
            // Long press on a vowel types its accented (tonos) form
            switch(key.codes[0]){
 
            // Long press on the cancel key sends KEYCODE_CHANGE to the listener instead of
            // repeating or opening a popup.
            case Keyboard.KEYCODE_CANCEL : getOnKeyboardActionListener().onKey(KEYCODE_CHANGE, null); return true;
            // The 'ε' case has no body and falls through to the 'έ' case, so holding either key
            // sends έ.
            case 'ε' : 
            case 'έ' : getOnKeyboardActionListener().onKey('έ', null); return true;
            case 'υ' : getOnKeyboardActionListener().onKey('ύ', null); return true;
            case 'ι' : getOnKeyboardActionListener().onKey('ί', null); return true;
            case 'ο' : getOnKeyboardActionListener().onKey('ό', null); return true;
            case 'α' : getOnKeyboardActionListener().onKey('ά', null); return true;
            case 'η' : getOnKeyboardActionListener().onKey('ή', null); return true;
            case 'ω' : getOnKeyboardActionListener().onKey('ώ', null); return true;
            case 'Ε' : getOnKeyboardActionListener().onKey('Έ', null); return true;
            case 'Υ' : getOnKeyboardActionListener().onKey('Ύ', null); return true;
            case 'Ι' : getOnKeyboardActionListener().onKey('Ί', null); return true;
            case 'Ο' : getOnKeyboardActionListener().onKey('Ό', null); return true;
            case 'Α' : getOnKeyboardActionListener().onKey('Ά', null); return true;
            case 'Η' : getOnKeyboardActionListener().onKey('Ή', null); return true;
            case 'Ω' : getOnKeyboardActionListener().onKey('Ώ', null); return true;
        }
       
       // Any key not matched above gets the base view's long-press handling, such as a popup if
       // the key defines one.
       return super.onLongPress(key);
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        // The base keys are drawn first so the hints painted below land on top of them.
        super.onDraw(canvas);
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        // The context is cast to a preference-change listener, so the view must be hosted in a
        // context that implements that interface or this line throws on every draw.
        prefs.registerOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) this.getContext());

        prefs.getInt("INPUT_LANGUAGE", 0);
        // The hint sits right of the key's centre by this many pixels; a key at x=100 with width
        // 60 gets its hint centred at 100+30+10=140.
        int offsetX = 10;
        
        // Draws the accented form as a hint next to each vowel key
        Paint p = new Paint();
		p.setTextAlign(Paint.Align.CENTER);
		
        // Text size and the baseline offset used below are plain pixel values passed straight to
        // Paint and Canvas.
        p.setTextSize(28);
        p.setColor(Color.WHITE);
		List<Key> keys = this.getKeyboard().getKeys();
		for(Key key: keys) {
		// Keys without a label, such as icon keys, are skipped, and a vowel key whose label
		// differs from the plain vowel gets no hint even though its long press still works.
		if(key.label != null){
			if(key.label.toString().equals("ε")){
			    // With centre alignment, the glyph is centred on the computed x, and its baseline
			    // is 37 pixels below the key's top edge.
			    canvas.drawText("έ", key.x + (key.width / 2)+offsetX, key.y + 37, p);
			} else if(key.label.toString().equals("υ")){
				canvas.drawText("ύ", key.x + (key.width / 2)+offsetX, key.y + 37, p);
			} else if(key.label.toString().equals("ι")){
				canvas.drawText("ί", key.x + (key.width / 2)+offsetX, key.y + 37, p);
			} else if(key.label.toString().equals("ο")){
				canvas.drawText("ό", key.x + (key.width / 2)+offsetX, key.y + 37, p);
			} else if(key.label.toString().equals("α")){
				canvas.drawText("ά", key.x + (key.width / 2)+offsetX, key.y + 37, p);
			} else if(key.label.toString().equals("η")){
				canvas.drawText("ή", key.x + (key.width / 2)+offsetX, key.y + 37, p);
			} else if(key.label.toString().equals("ω")){
				canvas.drawText("ώ", key.x + (key.width / 2)+offsetX, key.y + 37, p);
			} else if(key.label.toString().equals("Ε")){
				canvas.drawText("Έ", key.x + (key.width / 2)+offsetX, key.y + 37, p);
			} else if(key.label.toString().equals("Υ")){
				canvas.drawText("Ύ", key.x + (key.width / 2)+offsetX, key.y + 37, p);
			} else if(key.label.toString().equals("Ι")){
				canvas.drawText("Ί", key.x + (key.width / 2)+offsetX, key.y + 37, p);
			} else if(key.label.toString().equals("Ο")){
				canvas.drawText("Ό", key.x + (key.width / 2)+offsetX, key.y + 37, p);
			} else if(key.label.toString().equals("Α")){
				canvas.drawText("Ά", key.x + (key.width / 2)+offsetX, key.y + 37, p);
			} else if(key.label.toString().equals("Η")){
				canvas.drawText("Ή", key.x + (key.width / 2)+offsetX, key.y + 37, p);
			} else if(key.label.toString().equals("Ω")){
				canvas.drawText("Ώ", key.x + (key.width / 2)+offsetX, key.y + 37, p);

			}
			
			
		}
      }
		
	
        
        
        
    }
    
    
}
