/*
 * Predicate for CarPropertyFilter.filterFeatures that keeps every non-null CarProperty; a null
 * argument fails with a NullPointerException from checkNotNullParameter instead of returning
 * false.
 */
package app.car.filter;

import com.yandex.mobile.drive.model.entity.CarProperty;

public final class AcceptAllPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final AcceptAllPredicate INSTANCE = new AcceptAllPredicate();

    public AcceptAllPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        if (((CarProperty) obj) != null) {
            return true;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
