/*
 * Passes the view's current offer to its onDetails listener when invoked. It does this only if the
 * weakly referenced OfferDetailsView still exists, holds an offer and has a listener set. If any
 * of these is missing, it simply returns Unit.
 */
package app.ui.widget;

import com.yandex.mobile.drive.model.entity.Offer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

public final class OfferDetailsCallback extends Lambda implements Function0 {
    public final WeakReference viewRef;

    public OfferDetailsCallback(WeakReference viewRef) {
        super(0);
        this.viewRef = viewRef;
    }

    @Override
    public Object invoke() {
        // Because the reference is weak, the callback does not keep a discarded view alive and
        // must expect get to return null.
        OfferDetailsView view = (OfferDetailsView) viewRef.get();
        if (view != null) {
            Offer offer = view.offer;
            if (offer != null) {
                OfferDetailsView current = (OfferDetailsView) viewRef.get();
                if (current != null) {
                    Function1<Offer, Unit> onDetails = current.getOnDetails();
                    if (onDetails != null) {
                        onDetails.invoke(offer);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
