/*
 * No-op string callback that DiscountListView passes to TagFormatter.format. It returns Unit for
 * any non-null string and throws Kotlin's null-parameter exception on null.
 */
package app.offers.discount.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyStringListener extends Lambda implements Function1 {
    public static final EmptyStringListener INSTANCE = new EmptyStringListener();

    public EmptyStringListener() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        if (((String) obj) != null) {
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
