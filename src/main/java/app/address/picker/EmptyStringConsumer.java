/*
 * A shared one-argument callback that accepts a string and ignores it; OfferDetailView gives it to
 * TagFormatter for the confirm button text.
 */
package app.address.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringConsumer extends Lambda implements Function1 {

    public static final EmptyStringConsumer INSTANCE = new EmptyStringConsumer();

    public EmptyStringConsumer(){
        super(1);
    }

    @Override
    public Object invoke(Object arg){
        // Although the value is unused, a null argument still makes checkNotNullParameter throw.
        if((String) arg == null){
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
