/*
 * A shared one-argument callback that takes an Address and does nothing with it, for places that
 * require an address handler with no reaction.
 */
package app.address.picker;

import com.yandex.mobile.drive.model.entity.Address;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpAddressConsumer extends Lambda implements Function1 {
    public static final NoOpAddressConsumer INSTANCE = new NoOpAddressConsumer();

    public NoOpAddressConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        // Even though the address is unused, a null one makes checkNotNullParameter throw.
        if ((Address) arg == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
