/*
 * Tap handler that calls OfferSheetView.dismiss on the sheet held by the SubscribeAction that
 * created it.
 */
package app.address.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0
{
    public final SubscribeAction action;

    public RefreshAction(SubscribeAction action) {
        super(0);
        this.action = action;
    }
    
    @Override
    public Object invoke() {
        OfferSheetView.dismiss(this.action.sheet);
        return Unit.INSTANCE;
    }
}
