/*
 * One-argument callback that accepts a String and ignores it, returning Unit. A null argument is
 * still rejected by the Kotlin parameter check, and one INSTANCE is shared.
 */
package app.car.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreStringAction extends Lambda implements Function1 {
    public static final IgnoreStringAction INSTANCE = new IgnoreStringAction();

    public IgnoreStringAction() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        if ((String) it == null) {
            Intrinsics.checkNotNullParameter(null, "it");

        }

        return Unit.INSTANCE;
    }

}
