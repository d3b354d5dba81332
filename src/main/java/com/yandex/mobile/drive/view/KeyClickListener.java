/*
 * Handles a tap on one keypad key: it turns the key's value into a digit string, or null, and
 * passes it to the receiving PhoneView's onTapped callback.
 */
package com.yandex.mobile.drive.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyClickListener implements View.OnClickListener {
    public final PhoneKey key;
    public final PhoneView receiver;

    public KeyClickListener(PhoneKey key, PhoneView phoneView) {
        this.key = key;
        this.receiver = phoneView;
    }

    // Reports the digit of the tapped key, or null for a non-digit key.
    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so a later setOnTapped also takes effect for keys
        // that are already wired.
        Function1<? super String, Unit> onTapped = this.receiver.getOnTapped();
        Integer keyValue = Integer.valueOf(this.key.getValue());
        String digit = null;
        // Any key whose value is outside 0..9, such as one left at PhoneKey's default of -1,
        // yields null.
        PhoneKey phoneKey = (0 > keyValue.intValue() || 9 < keyValue.intValue()) ? null : this.key;
        if (phoneKey != null) {
            digit = String.valueOf(phoneKey.getValue());
        }
        onTapped.invoke(digit);
    }
}
