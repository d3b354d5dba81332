package app.card.bind;

import n1.Unit;
import n1.w.b.Function0;
import n1.w.c.Lambda;

/**
 * Shared Function0 that does nothing and returns Unit.
 */
public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
