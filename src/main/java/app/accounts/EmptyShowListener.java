/*
 * Default onShow handler that AlertButtonConfig substitutes when bit 0x80 of its defaults mask is
 * set; it does nothing but reject a null view.
 */
package app.accounts;

import com.yandex.mobile.drive.view.AlertButtonView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton instance for empty on show listener in [AlertButtonConfig].
 */
public final class EmptyShowListener extends Lambda<Unit> implements Function1<AlertButtonView, Unit> {
    /**
     * One instance is shared by every config, since the handler holds no state.
     */
    public static final EmptyShowListener INSTANCE = new EmptyShowListener();

    public EmptyShowListener() {
        super(1);
    }

    @Override
    public Unit invoke(AlertButtonView view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
