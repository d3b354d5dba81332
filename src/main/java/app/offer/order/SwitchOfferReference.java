/*
 * Kotlin function reference to switchOffer on the bound API config, used as the switch manager's
 * order acceptor. The name, owner and signature methods describe the target for reflection. invoke
 * forwards the offer id and completion and rejects a null completion.
 */
package app.offer.order;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class SwitchOfferReference extends FunctionReference implements Function2 {
	public SwitchOfferReference(app.api.ApiConfig apiConfig) {
		super(2, apiConfig);
	}

	@Override
	public final String getName() {
		return "switchOffer";
	}

	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(app.api.ApiConfig.class);
	}

	@Override
	public final String getSignature() {
		return "switchOffer(Ljava/lang/String;Lkotlin/jvm/functions/Function1;)Lkotlinx/coroutines/Job;";
	}

	@Override
	public Object invoke(Object object, Object object1) {
		String offerId = (String) object;
		Function1 completion = (Function1) object1;
		if (completion == null) {
			Intrinsics.checkNotNullParameter(null, "p2");
			throw null;
		}
		return ((app.api.ApiConfig) this.receiver).switchOffer(offerId, completion);
	}
}
