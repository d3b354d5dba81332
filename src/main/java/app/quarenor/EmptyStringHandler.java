package app.quarenor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Ignores its string and returns Unit. A null argument is accepted.
 */
public final class EmptyStringHandler extends Lambda implements Function1 {
    public static final EmptyStringHandler INSTANCE = new EmptyStringHandler();

    public EmptyStringHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        return Unit.INSTANCE;
    }
}
