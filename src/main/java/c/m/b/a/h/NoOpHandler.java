package c.m.b.a.h;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * view.EnterPhone's onNext until one is set: takes the entered phone and does nothing.
 */
public final class NoOpHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    public NoOpHandler() {
        super(1);
    }

    @Override
    public Unit invoke(String phone) {
        return Unit.INSTANCE;
    }
}
