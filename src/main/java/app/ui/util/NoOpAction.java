package app.ui.util;

import n1.Unit;
import n1.w.c.Lambda;
import n1.w.b.Function0;

/**
 * A stateless shared instance, used as the default for hide$default.
 */
public final class NoOpAction extends Lambda implements Function0<Unit> {
    public static final NoOpAction noOpAction = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override // n1.w.b.Function0
    public Unit invoke() {
        return Unit.a;
    }
}
