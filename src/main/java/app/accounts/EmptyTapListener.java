package app.accounts;

import app.location.ui.Actionable;
import com.yandex.mobile.drive.view.AlertButtonView;

import n1.Unit;
import n1.w.b.Function2;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

/**
 * Singleton instance for empty on tap listener in [AlertButtonConfig].
 */
public final class EmptyTapListener extends Lambda implements Function2<Actionable, AlertButtonView, Unit> {
    public static final EmptyTapListener INSTANCE = new EmptyTapListener();

    public EmptyTapListener() {
        super(2);
    }

    @Override
    public Unit invoke(Actionable actionable, AlertButtonView view) {
        // Does nothing, but still rejects a null receiver or view. Callers must pass both even to
        // this default.
        if (actionable == null) {
            Intrinsics.a("$receiver");
            throw null;
        }
        if (view == null) {
            Intrinsics.a("it");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
