package app.accounts;

import com.yandex.mobile.drive.view.AlertButtonView;

import n1.Unit;
import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

/**
 * Singleton instance for empty on show listener in [AlertButtonConfig].
 */
public final class EmptyShowListener extends Lambda implements Function1<AlertButtonView, Unit> {
    public static final EmptyShowListener INSTANCE = new EmptyShowListener();

    public EmptyShowListener() {
        super(1);
    }

    @Override
    public Unit invoke(AlertButtonView view) {
        // A no-op apart from the null check. A null view throws even though nothing uses it.
        if (view == null) {
            Intrinsics.a("it");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
