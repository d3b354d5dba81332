/*
 * Default onDiscounts listener for DiscountsView. It takes the discount list and does nothing,
 * returning Unit. Only a null argument fails, throwing Kotlin's null-parameter exception.
 */
package app.offers.discount.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyDiscountsListener extends Lambda implements Function1 {
    public static final EmptyDiscountsListener INSTANCE = new EmptyDiscountsListener();

    public EmptyDiscountsListener() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        if (((List) obj) != null) {
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
