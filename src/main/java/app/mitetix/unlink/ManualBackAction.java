/*
 * Back navigation for the manual code screen, run from its toolbar through a click debouncer. It
 * holds the screen only weakly, so it does nothing once the screen has been collected or has no
 * activity, and otherwise asks the activity to go back.
 */
package app.mitetix.unlink;

import app.ScreenActivity;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ManualBackAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final WeakReference $reference;

    public ManualBackAction(WeakReference weakReference) {
        super(0);
        this.$reference = weakReference;
    }

    @Override
    public Object invoke() {
        ManualCodeScreen manualCodeScreen = (ManualCodeScreen) this.$reference.get();
        if (manualCodeScreen != null) {
            ScreenActivity activity = manualCodeScreen.getActivity();
            if (activity != null) {
                activity.goBack(true);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
