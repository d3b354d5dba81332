/*
 * A shared, stateless no-argument function that performs no action and returns Unit each time it
 * is invoked.
 */
package app.address.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitRunnable extends Lambda implements Function0 {
    public static final UnitRunnable INSTANCE = new UnitRunnable();

    public UnitRunnable(){
        super(0);
    }

    @Override
    public Object invoke(){
        return Unit.INSTANCE;
    }
}
