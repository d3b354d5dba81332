/*
 * Forwards the phone entry's completeness flag to setNextVisible on the weakly held PhoneScreen,
 * and does nothing once the screen is gone; SetPhoneScreen's override runs when that is the
 * screen.
 */
package app.ui.phone;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScreenBoolCallback extends Lambda implements Function1 {
    public final WeakReference viewRef;

    public ScreenBoolCallback(WeakReference weakReference) {
        super(1);
        this.viewRef = weakReference;
    }

    @Override
    public Object invoke(Object obj) {
        PhoneScreen phoneScreen;
        // Unboxes the argument, so a null Boolean would throw here.
        boolean full = ((Boolean) obj).booleanValue();
        phoneScreen = (PhoneScreen) this.viewRef.get();
        if (phoneScreen != null) {
            phoneScreen.setNextVisible(full);
        }
        return Unit.INSTANCE;
    }
}
