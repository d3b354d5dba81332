package unnamed;

import promocode.scan.PromoCodePresenter;
import promocode.scan.PromoScannerScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a Unit event for PromoCodePresenter. Id 0 (the close button) hands on a null code, which
 * only closes the scanner, and id 1 (the settings button) opens the app's settings. The presenter's navigator must be a PromoScannerScreen or the cast fails.
 */
public final class ClientResetAction extends Lambda implements Function1 {

    public final int id;
    public final Object target;

    public ClientResetAction(int id, Object target) {
        super(1);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.id;
        if (i == 0) {
            Unit unit = (Unit) value;
            if (unit != null) {
                ((PromoScannerScreen) ((PromoCodePresenter) this.target).navigator).onCodeScanned((String) null);
                return Unit.INSTANCE;
            }
            // A null event never navigates. The branch ends in an exception.
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (i == 1) {
            Unit unit2 = (Unit) value;
            if (unit2 != null) {
                ((PromoScannerScreen) ((PromoCodePresenter) this.target).navigator).openSettings();
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            throw null;
        }
    }
}
