/*
 * Default onTap handler that AlertButtonConfig uses when bit 4 of its defaults mask is set; it
 * ignores the tap apart from the null checks.
 */
package app.accounts;

import app.location.ui.Actionable;
import com.yandex.mobile.drive.view.AlertButtonView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton instance for empty on tap listener in [AlertButtonConfig].
 */
public final class EmptyTapListener extends Lambda<Unit> implements Function2<Actionable, AlertButtonView, Unit> {
    public static final EmptyTapListener INSTANCE = new EmptyTapListener();

    public EmptyTapListener() {
        super(2);
    }

    @Override
    public Unit invoke(Actionable actionable, AlertButtonView view) {
        // Both arguments must be non-null even though neither is read; a null actionable or view
        // throws.
        if (actionable == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
