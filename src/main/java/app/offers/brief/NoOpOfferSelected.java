/*
 * Default offer-selection callback that does nothing with the offer and returns Unit.
 */
package app.offers.brief;

import com.yandex.mobile.drive.model.entity.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpOfferSelected extends Lambda<Unit> implements Function1<Offer, Unit> {
	/**
	 * A single shared instance, used as OfferSwitcherView's initial onSelected.
	 */
	public static final NoOpOfferSelected INSTANCE = new NoOpOfferSelected();
	
	public NoOpOfferSelected() {
		super(1);
	}
	
	@Override
	public Unit invoke(final Offer offer) {
		// A null offer fails the Kotlin parameter check, which throws. Any non-null offer is
		// ignored.
		if (offer == null) {
			Intrinsics.checkNotNullParameter(null, "it");
			throw null;
		}
		return Unit.INSTANCE;
	}
}
