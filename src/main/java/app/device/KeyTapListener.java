/*
 * Forwards each tap from the on-screen keypad to the code-entry screen by passing the tapped key
 * string to the screen's code view through updatePhone.
 */
package app.device;

import app.location.ui.CodeEntryView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeyTapListener extends Lambda implements Function1 {
    public final WeakReference screenRef;

    public KeyTapListener(WeakReference screenRef) {
        super(1);
        this.screenRef = screenRef;
    }

    @Override
    public Object invoke(Object o1) {
        String key = (String) o1;
        // If the screen has been collected, the key is ignored.
        VerifyDeviceScreen screen = (VerifyDeviceScreen) screenRef.get();
        if (screen != null) {
            CodeEntryView codeView = screen.codeView;
            if (codeView != null) {
                codeView.updatePhone(key);
            }
        }
        return Unit.INSTANCE;
    }
}
