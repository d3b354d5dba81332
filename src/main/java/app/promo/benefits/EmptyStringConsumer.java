/*
 * A stateless string listener shared through INSTANCE and used by DiscountViewHolder for
 * description links: invoke rejects null with the name it and otherwise only returns Unit.
 */
package app.promo.benefits;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringConsumer extends Lambda implements Function1 {

    public static final EmptyStringConsumer INSTANCE = new EmptyStringConsumer();

    public EmptyStringConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        if ((String) obj == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
