/*
 * A one-argument Kotlin function that takes a list, throws if it is null, and otherwise ignores it
 * and returns Unit; callers can share the static instance.
 */
package app.camera;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpListConsumer extends Lambda<Unit> implements Function1<List<?>, Unit> {

    public static final NoOpListConsumer instance = new NoOpListConsumer();

    public NoOpListConsumer() {
        super(1);
    }

    @Override
    public Unit invoke(List<?> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Unit.INSTANCE;
    }
}
