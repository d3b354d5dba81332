/*
 * A stateless singleton Function0 that returns Boolean false on every call, behaving the same as
 * FalseFlagProvider.
 */
package app.address.picker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseProvider extends Lambda implements Function0 {
    public static final FalseProvider INSTANCE = new FalseProvider();

    public FalseProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return false;
    }
}
