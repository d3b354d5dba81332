package app.car.preview;

import n1.Unit;
import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

/**
 * One-string callback that does nothing and always returns Unit, usable where a handler is
 * required.
 */
public final class IgnoreStringAction extends Lambda implements Function1 {
    public static final IgnoreStringAction INSTANCE = new IgnoreStringAction();

    public IgnoreStringAction() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        if ((String) it == null) {
            Intrinsics.a("it");

        }

        return Unit.INSTANCE;
    }

}
