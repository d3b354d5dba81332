package app.accept.views;

import n1.Unit;
import n1.w.b.Function0;
import n1.w.c.Lambda;

/**
 * Stateless shared no-op. It is the default onLayoutChanged.
 */
public final class NoOpAction
extends Lambda
implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction() {
        super(0);
    }
}
