/*
 * Single shared String callback that ignores its argument, null included, and returns Unit.
 */
package app.quarenor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public static final EmptyStringHandler INSTANCE = new EmptyStringHandler();

    public EmptyStringHandler() {
        super(1);
    }

    @Override
    public Unit invoke(String str) {
        return Unit.INSTANCE;
    }
}
