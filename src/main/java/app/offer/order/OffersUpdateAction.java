/*
 * FetchCarCallback has the scroll panel's open call run this. It puts the response's offer list
 * into the car preview, or clears it when there is no response, then collapses the preview that
 * fetchCar expanded.
 */
package app.offer.order;

import com.yandex.mobile.drive.model.entity.Offer;

import app.car.preview.PreviewContainer;
import app.api.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OffersUpdateAction extends Lambda implements Function0 {

    public final BookingPresenter.FetchCarCallback parent;
    public final ApiResult result;

    public OffersUpdateAction(BookingPresenter.FetchCarCallback parent, ApiResult result) {
        super(0);
        this.parent = parent;
        this.result = result;
    }

    @Override
    public Object invoke() {
        PreviewContainer view = this.parent.presenter.carPreviewPresenter;
        ApiResult offers = this.result;
        view.setOffers(offers != null ? (Offer.List) offers.value : null);
        this.parent.presenter.carPreviewPresenter.collapseCarPreview();
        return Unit.INSTANCE;
    }

}
