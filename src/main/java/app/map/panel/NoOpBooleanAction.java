/*
 * One-argument Kotlin function that unboxes its argument as a Boolean, ignores it and returns
 * Unit; a null or non-Boolean argument throws.
 */
package app.map.panel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanAction extends Lambda implements Function1 {
    public static final NoOpBooleanAction INSTANCE = new NoOpBooleanAction();

    public NoOpBooleanAction() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        ((Boolean)arg).booleanValue();
        return Unit.INSTANCE;
    }
}
