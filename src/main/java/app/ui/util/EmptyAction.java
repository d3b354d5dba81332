package app.ui.util;

import n1.Unit;
import n1.w.c.Lambda;
import n1.w.b.Function0;

/**
 * A stateless shared instance, used as the default completion in show$default.
 */
public final class EmptyAction extends Lambda implements Function0<Unit> {
    public static final EmptyAction noOpAction = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override // n1.w.b.Function0
    public Unit invoke() {
        return Unit.a;
    }
}
