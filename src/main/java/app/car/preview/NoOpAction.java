/*
 * Stateless shared zero-argument action whose invoke does nothing and returns Unit.
 */
package app.car.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    public Object invoke() {
        return Unit.INSTANCE;
    }
}
