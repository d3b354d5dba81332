package app.car.preview;

import n1.Unit;
import n1.w.b.Function0;
import n1.w.c.Lambda;

/**
 * Shared callback that does nothing; reuse the instance rather than making new ones.
 */
public final class NoOpAction2 extends Lambda implements Function0 {

    public static final NoOpAction2 instance = new NoOpAction2();

    public NoOpAction2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
