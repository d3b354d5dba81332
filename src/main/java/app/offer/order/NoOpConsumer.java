/*
 * A shared one-argument callback for landings. It rejects a null landing with a
 * NullPointerException and otherwise does nothing; showLandings passes it to the overlay
 * controller.
 */
package app.offer.order;

import app.quarenor.LandingInfo.CommonLanding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpConsumer extends Lambda implements Function1 {

    public static final NoOpConsumer instance = new NoOpConsumer();

    public NoOpConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object o1) {
        if ((CommonLanding) o1 == null) {
            Intrinsics.checkNotNullParameter(null, "");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
