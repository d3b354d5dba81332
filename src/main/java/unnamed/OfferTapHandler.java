/*
 * Two-argument function that handles a tap on an offer in the car preview, taking the Offer and a
 * PointLabel. Both kinds report an analytics event carrying the offer's type, then pass the offer
 * and label to the preview's listener as a BookingPresenter. Kind 0 reports
 * CarCardFastPickerOfferTap and kind 1 reports CarCardOffersOfferTap. The preview view is reached
 * through a WeakReference, so the selection is skipped once the view is gone or has no listener,
 * while the event is still reported.
 */
package unnamed;

import com.yandex.mobile.drive.model.entity.Offer;

import app.car.preview.CarPreviewView;
import app.drive.common.AnalyticsReporter;
import app.accounts.Metrica;
import app.welledex.model.PointLabel;
import app.offer.order.BookingPresenter;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferTapHandler
        extends Lambda
        implements Function2 {

    // Selects which of the merged lambda bodies this instance runs
    public final int kind;
    /**
     * Must be a WeakReference to a CarPreviewView for both kinds.
     */
    public final Object ref;


    public OfferTapHandler(final int kind, final Object ref) {
        // Arity 2 matches the Function2 interface this class implements.
        super(2);

        this.kind = kind;
        this.ref = ref;
    }


    @Override
    public final Object invoke(final Object first, final Object second) {
        switch(kind) {
            case 0: {
                Offer offer = (Offer) first;
                PointLabel label = (PointLabel) second;
                // A null offer fails at once through checkNotNullParameter, before any event is
                // sent; the label is never checked and may be null.
                if(offer == null) {
                    Intrinsics.checkNotNullParameter(null, "offer");
                    throw null;
                }
                String type = offer.type;
                // A missing offer type is reported as an empty string, e.g. a null type gives
                // {offer_type=""}.
                Map<String, String> details = Collections.singletonMap("offer_type", type == null ? "" : type);
                Intrinsics.checkNotNullExpressionValue(details, "java.util.Collections.si\u2026(pair.first, pair.second)");
                // Mask 6 sets bits 1 and 2, so the two parameters passed as null take their
                // default values, while the event and details are used as given.
                AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.CarCardFastPickerOfferTap, null, null, details, 6);
                CarPreviewView view = (CarPreviewView) ((WeakReference) ref).get();
                if(view != null) {
                    CarPreviewView.CarPreviewListener listener = view.getListener();
                    if(listener != null) {
                        // The cast assumes the listener is a BookingPresenter; any other listener
                        // type throws ClassCastException.
                        BookingPresenter displayView = (BookingPresenter) listener;
                        displayView.onOfferSelected(offer, label);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Offer offer = (Offer) first;
                PointLabel label = (PointLabel) second;
                if(offer == null) {
                    Intrinsics.checkNotNullParameter(null, "offer");
                    throw null;
                }
                String type = offer.type;
                Map<String, String> details = Collections.singletonMap("offer_type", type == null ? "" : type);
                Intrinsics.checkNotNullExpressionValue(details, "java.util.Collections.si\u2026(pair.first, pair.second)");
                // Identical to kind 0 apart from the event name.
                AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.CarCardOffersOfferTap, null, null, details, 6);
                CarPreviewView view = (CarPreviewView) ((WeakReference) ref).get();
                if(view != null) {
                    CarPreviewView.CarPreviewListener listener = view.getListener();
                    if(listener != null) {
                        BookingPresenter displayView = (BookingPresenter) listener;
                        displayView.onOfferSelected(offer, label);
                    }
                }
                return Unit.INSTANCE;
            }

        }

        // Kinds other than 0 and 1 end in a NullPointerException.
        throw null;
    }

}
