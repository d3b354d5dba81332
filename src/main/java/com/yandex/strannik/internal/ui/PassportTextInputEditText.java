/*
 * An edit text that changes only how its hint is read. On devices whose manufacturer name contains
 * the checked string and whose API level is below P, getHint reads TextView's stored hint by
 * reflection instead of asking the superclass. Every other device uses the inherited getHint.
 */
package com.yandex.strannik.internal.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.yandex.strannik.internal.Logger;

import java.lang.reflect.Field;

public class PassportTextInputEditText extends TextInputEditText {
    public static final String TAG = PassportTextInputEditText.class.getSimpleName();

    public PassportTextInputEditText(Context context) {
        super(context);
    }

    public PassportTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PassportTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Reads TextView's private hint field directly.
    private CharSequence getHintHack() throws NoSuchFieldException, IllegalAccessException {
        // The lookup goes through TextView.class because the field is declared there, not in this
        // subclass. setAccessible is needed because the field is private.
        Field hint = TextView.class.getDeclaredField("mHint");
        hint.setAccessible(true);
        return (CharSequence) hint.get(this);
    }

    @Override
    public CharSequence getHint() {
        // The manufacturer name is upper-cased before the substring test so any letter case
        // matches. An SDK_INT below P means API 27 or lower takes the reflective path.
        if (Build.MANUFACTURER.toUpperCase().contains("MEIZU") && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            try {
                return getHintHack();
            } catch (Exception e) {
                Logger.debug(TAG, "TextInputEditTextFixedForMeizu.getHint()", e);
                return super.getHint();
            }
        } else {
            return super.getHint();
        }
    }
}
