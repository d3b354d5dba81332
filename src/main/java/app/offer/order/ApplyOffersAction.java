/*
 * Applies an offer-list API response to the switch manager's carousel, then hides its loading
 * state; a null response passes a null list to setOffers.
 */
package app.offer.order;

import com.yandex.mobile.drive.model.entity.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyOffersAction extends Lambda implements Function0 {
	public final ScrollIfCurrent owner;
	public final app.api.ApiResult response;

	public ApplyOffersAction(ScrollIfCurrent scrollIfCurrent, app.api.ApiResult apiResult) {
		super(0);
		this.owner = scrollIfCurrent;
		this.response = apiResult;
	}

	@Override
	public Object invoke() {
		// The carousel is read through the static accessor on each use, and both reads return the
		// same final field.
		app.ui.widget.OffersCarouselView offersView = OfferSwitchManager.getOfferView(owner.manager);
		app.api.ApiResult response = this.response;
		Offer.List list = response != null ? (Offer.List) response.value : null;
		offersView.setOffers(list);
		OfferSwitchManager.getOfferView(owner.manager).hideLoading();
		return Unit.INSTANCE;
	}
}
