/*
 * Time-label filter for driving routes: it reads the route length as a number and returns true for
 * any value.
 */
package app.offer.order;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlwaysShowTime extends Lambda implements Function1 {
    public static final AlwaysShowTime INSTANCE = new AlwaysShowTime();

    public AlwaysShowTime() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).doubleValue();
        return true;
    }
}
