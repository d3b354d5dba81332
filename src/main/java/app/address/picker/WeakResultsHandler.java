/*
 * Search-result callback that reaches its OfferSheetView only through a WeakReference, so a
 * pending callback does not keep the view reachable. Once the view has been collected, the results
 * are dropped.
 */
package app.address.picker;

import java.lang.ref.WeakReference;
import java.util.List;

public final class WeakResultsHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final WeakReference controllerRef;
    public final String query;

    public WeakResultsHandler(WeakReference weakReference, String str) {
        super(1);
        this.controllerRef = weakReference;
        this.query = str;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        OfferSheetView offerSheetView = (OfferSheetView) this.controllerRef.get();
        if (offerSheetView != null) {
            // Results are shown with the query captured at construction, not with the field's
            // current text.
            OfferSheetView.showOffersFor$default(offerSheetView, list, this.query);
        }
        return kotlin.Unit.INSTANCE;
    }
}
