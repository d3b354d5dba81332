/*
 * Two-argument Kotlin function that forwards its first argument, as a Float, to a one-argument
 * listener and ignores the value of the second. A null first argument fails the not-null check; a
 * second argument that is not a Number fails the cast.
 */
package app.location.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AlphaUpdateListener
        extends Lambda
        implements Function2 {

    @Override
    public Object invoke(Object progress, Object value) {
        ((Number)value).floatValue();
        if(progress == null) {
            Intrinsics.checkNotNullParameter(null, "p");
            throw null;
        } else {
            Float current = (Float)progress;
            this.listener.invoke(current);
            return Unit.INSTANCE;
        }
    }

    public AlphaUpdateListener(Function1 listener) {
        // Arity 2 for Kotlin's Lambda base, matching Function2.
        super(2);
        this.listener = listener;
    }
    public final Function1 listener;
}
