/*
 * A two-way action for MitetixScreen, chosen by id: the toolbar uses id 0 to leave the screen and
 * the link button uses id 1 to open the barcode scanner. What the target object must be depends on
 * the id, so a mismatched pair fails with a ClassCastException when invoked.
 */
package app.mitetix.unlink;

import app.ScreenActivity;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Id 0 goes back and expects a WeakReference to MitetixScreen. Id 1 opens the scanner and expects a
 * ScreenActivity.
 */
public final class MitetixClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Object $c;
    public final int $id;

    public MitetixClickAction(int id, Object target) {
        super(0);
        this.$id = id;
        this.$c = target;
    }

    @Override
    public final Object invoke() {
        int id = this.$id;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            ScreenActivity screenActivity = (ScreenActivity) this.$c;
            // The activity is held strongly here, unlike the weak screen reference used for id 0.
            screenActivity.open(new ScannerScreen(screenActivity), true);
            return kotlin.Unit.INSTANCE;
        }
        MitetixScreen mitetixScreen = (MitetixScreen) ((WeakReference) this.$c).get();
        if (mitetixScreen != null) {
            ScreenActivity activity = mitetixScreen.getActivity();
            if (activity != null) {
                activity.goBack(true);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
