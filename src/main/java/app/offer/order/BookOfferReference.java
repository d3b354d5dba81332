/*
 * Wraps the bookOffer method of one ApiConfig instance as a two-argument Kotlin function reference
 * bound to that instance. A booking controller can then call it with an offer id and a completion
 * callback and get back the coroutine Job. The name, owner and JVM signature overrides describe
 * the target method for Kotlin reflection.
 */
package app.offer.order;

import app.api.ApiConfig;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class BookOfferReference extends FunctionReference implements Function2 {

    /**
     * Arity 2 matches the two arguments of invoke, and apiConfig becomes the receiver that invoke
     * calls bookOffer on.
     */
    public BookOfferReference(ApiConfig apiConfig) {
        super(2, apiConfig);
    }

    @Override
    public final String getName() {
        return "bookOffer";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ApiConfig.class);
    }

    @Override
    public final String getSignature() {
        return "bookOffer(Ljava/lang/String;Lkotlin/jvm/functions/Function1;)Lkotlinx/coroutines/Job;";
    }

    @Override
    public Object invoke(Object o, Object o1) {
        String offerId = (String) o;
        Function1 completion = (Function1) o1;
        // A null completion is rejected with a NullPointerException; the offer id is passed on
        // without a check.
        if (completion == null) {
            Intrinsics.checkNotNullParameter(null, "");
            throw null;
        }
        return ((ApiConfig) this.receiver).bookOffer(offerId, completion);
    }
}
