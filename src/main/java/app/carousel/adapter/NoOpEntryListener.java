/*
 * Default ChoiceAdapter click listener: a shared one-argument function that ignores the entry it
 * gets and returns Unit.
 */
package app.carousel.adapter;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpEntryListener extends Lambda implements Function1 {

    public static final NoOpEntryListener INSTANCE = new NoOpEntryListener();

    public NoOpEntryListener() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument throws through Kotlin's parameter check instead of returning.
        if ((Map.Entry) obj != null)
            return Unit.INSTANCE;
        else
            Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
