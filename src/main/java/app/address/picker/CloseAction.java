/*
 * A no-argument callback bound to one OfferSheetView; each call passes that view to the static
 * OfferSheetView.dismiss and returns Unit.
 */
package app.address.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseAction extends Lambda implements Function0 {
    public final OfferSheetView sheetView;

    public CloseAction(OfferSheetView offerSheetView){
        super(0);
        sheetView = offerSheetView;
    }

    @Override
    public Object invoke() {
        OfferSheetView.dismiss(this.sheetView);
        return Unit.INSTANCE;
    }
}
