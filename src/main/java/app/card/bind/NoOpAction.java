/*
 * Shared Kotlin function with no arguments that does nothing and returns Unit; INSTANCE is its
 * single copy.
 */
package app.card.bind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
