/*
 * One-argument function that receives a Unit event and routes it to the scanner screen. Kind 0
 * closes the screen, kind 1 shows a ManualCodeScreen through the screen's activity, and kind 2
 * opens permission settings. Each kind rejects a null argument before acting and returns Unit.
 */
package unnamed;

import app.ScreenActivity;
import app.mitetix.unlink.ScannerPresenter;
import app.mitetix.unlink.ManualCodeScreen;
import app.mitetix.unlink.ScannerScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The scanner's button callbacks. Owner must be a ScannerPresenter whose navigator is a
 * ScannerScreen, or the casts throw.
 */
public final class SheetActionHandler
        extends Lambda
        implements Function1 {

    // Selects which of the merged lambda bodies this instance runs
    public final int kind;
    public final Object owner;


    public SheetActionHandler(final int kind, final Object owner) {
        // Arity 1 matches the Function1 interface this class implements.
        super(1);

        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final Object invoke(final Object o) {
        switch(kind) {
            case 0: {
                Unit unit = (Unit) o;
                // The argument carries no data and is only checked for null; a null argument
                // throws through checkNotNullParameter.
                if(unit == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                ((ScannerScreen) ((ScannerPresenter) owner).navigator).closeScreen();
                return Unit.INSTANCE;
            }
            case 1: {
                Unit u = (Unit) o;
                if(u == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                // When activity() returns null, no manual-entry screen is shown and the call still
                // returns Unit.
                ScreenActivity activity = ((ScannerScreen) ((ScannerPresenter) owner).navigator).activity();
                if(activity != null) {
                    // The new screen is built with the same activity that then shows it.
                    activity.showScreen(new ManualCodeScreen(activity), true);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Unit u = (Unit) o;
                if(u == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                ((ScannerScreen) ((ScannerPresenter) owner).navigator).openPermissionSettings();
                return Unit.INSTANCE;
            }
        }
        // Kinds other than 0, 1 and 2 throw a NullPointerException.
        throw null;
    }

}
