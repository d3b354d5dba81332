/*
 * A shared, stateless no-argument function whose invoke returns Boolean false on every call.
 */
package app.address.picker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseFlagProvider extends Lambda implements Function0 {
    public static final FalseFlagProvider INSTANCE = new FalseFlagProvider();

    public FalseFlagProvider() {
        super(0);
    }

    @Override
    public Object invoke(){
        return false;
    }
}
