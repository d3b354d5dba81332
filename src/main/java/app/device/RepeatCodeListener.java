/*
 * Adapts the code view's three-argument repeat callback to resendCode: the first argument is the
 * view, the third is the success callback, and the second is ignored.
 */
package app.device;

import app.location.ui.CodeEntryView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class RepeatCodeListener extends Lambda implements Function3 {
    public final WeakReference screenRef;

    public RepeatCodeListener(WeakReference screenRef) {
        super(3);
        this.screenRef = screenRef;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        CodeEntryView entryView = (CodeEntryView) o1;
        Function1 onSuccess = (Function1) o3;
        // If the screen was collected, no resend is sent and onSuccess is never called.
        VerifyDeviceScreen screen = (VerifyDeviceScreen) screenRef.get();
        if (screen != null) {
            screen.resendCode(entryView, onSuccess);
        }
        return Unit.INSTANCE;
    }
}
