/*
 * Time-label filter for walking routes: it accepts a route length only when strictly between 60
 * and 1800, so 61 passes while 60 and 1800 are rejected.
 */
package app.offer.order;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowTimeInRange extends Lambda implements Function1 {
    public static final ShowTimeInRange INSTANCE = new ShowTimeInRange();

    public ShowTimeInRange() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        double t = ((Number) obj).doubleValue();
        return 60 < t && t < 1800;
    }
}
