/*
 * One-argument callback that passes a CurrentCarAreaInfo to OfferSheetView.showZonesFor, placed
 * between the two stored texts, for a sheet it holds only weakly.
 */
package app.address.picker;

import java.lang.ref.WeakReference;

import app.welledex.model.CurrentCarAreaInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WeakCallback extends Lambda implements Function1 {
    public final WeakReference ownerRef;
    public final String firstText;
    public final String secondText;
    
    public WeakCallback(final WeakReference ownerRef, final String firstText, final String secondText) {
        super(1);
        this.ownerRef = ownerRef;
        this.firstText = firstText;
        this.secondText = secondText;
    }
    
    @Override
    public Object invoke(final Object value) {
        final CurrentCarAreaInfo currentCarAreaInfo = (CurrentCarAreaInfo)value;
        // If the sheet has already been garbage-collected, the value is dropped and Unit is still
        // returned.
        final OfferSheetView offerSheetView = (OfferSheetView)this.ownerRef.get();
        if (offerSheetView != null) {
            OfferSheetView.showZonesFor(offerSheetView, this.firstText, currentCarAreaInfo, this.secondText);
        }
        return Unit.INSTANCE;
    }
}
