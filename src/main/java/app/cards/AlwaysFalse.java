/*
 * A shared zero-argument function object whose invoke always returns false, so one INSTANCE serves
 * every caller.
 */
package app.cards;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysFalse extends Lambda<Boolean> implements Function0<Boolean> {
    public static final AlwaysFalse INSTANCE = new AlwaysFalse();

    public AlwaysFalse() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return false;
    }
}
