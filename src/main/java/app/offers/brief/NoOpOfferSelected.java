package app.offers.brief;

import com.yandex.mobile.drive.model.entity.Offer;

import n1.Unit;
import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

/**
 * Default onSelected listener: does nothing, and a null offer always ends in an exception.
 */
public final class NoOpOfferSelected extends Lambda implements Function1<Offer, Unit> {
	public static final NoOpOfferSelected INSTANCE = new NoOpOfferSelected();
	
	public NoOpOfferSelected() {
		super(1);
	}
	
	@Override
	public Unit invoke(final Offer offer) {
		if (offer == null) {
			Intrinsics.a("it");
			throw null;
		}
		return Unit.INSTANCE;
	}
}
