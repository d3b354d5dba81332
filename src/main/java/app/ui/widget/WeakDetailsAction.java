/*
 * Delayed tap action for the details button of OfferDetailsView2: it fetches the view through a
 * weak reference and passes the view's current offer to its onDetails callback.
 */
package app.ui.widget;

import com.yandex.mobile.drive.model.entity.Offer;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WeakDetailsAction extends Lambda<Unit> implements Function0<Unit> {
    public final WeakReference receiver$0;

    public WeakDetailsAction(WeakReference weakReference) {
        super(0);
        this.receiver$0 = weakReference;
    }

    public Unit invoke() {
        OfferDetailsView2 view = (OfferDetailsView2) this.receiver$0.get();
        // Nothing happens if the view has been collected, onDetails is null or no offer is bound;
        // both values are read at tap time, not when the action was built.
        if (view != null) {
            Function1<Offer, Unit> onDetails = view.getOnDetails();
            if (onDetails != null) {
                OfferDetailsView2 view2 = (OfferDetailsView2) this.receiver$0.get();
                if (view2 != null) {
                    Offer offer = view2.offer;
                    if (offer != null) {
                        onDetails.invoke(offer);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
