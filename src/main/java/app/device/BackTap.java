/*
 * Toolbar back handler for the code-entry screen: it reads the screen through a weak reference
 * and, if the screen still exists, runs its back handling.
 */
package app.device;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackTap extends Lambda implements Function0 {
    public final WeakReference screenRef;

    public BackTap(WeakReference screenRef) {
        super(0);
        this.screenRef = screenRef;
    }

    @Override
    public Object invoke() {
        // Nothing happens once the screen has been collected.
        VerifyDeviceScreen screen = (VerifyDeviceScreen) screenRef.get();
        if (screen != null) {
            screen.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
