/*
 * Function1 that accepts any single argument, discards it and returns Unit; the INSTANCE singleton
 * lets callers share one stateless consumer.
 */
package app.car.preview;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoopMethodsConsumer extends Lambda implements Function1 {
    @NonNull
    @Override
    public Object invoke(Object it) {
        return Unit.INSTANCE;
    }

    public static final NoopMethodsConsumer INSTANCE = new NoopMethodsConsumer();

    public NoopMethodsConsumer() {
        super(1);
    }
}
