package c.m.b.a.h.f;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callback view.menu.InputView starts with before setOnFull: it drops the full/not-full flag.
 */
public final class Callbacks {
    public static final Function1<Boolean, Unit> NONE = new Function1<Boolean, Unit>() {
        @Override
        public Unit invoke(Boolean full) {
            return Unit.INSTANCE;
        }
    };

    private Callbacks() {
    }
}
