/*
 * Tap handler that calls OfferSheetView.expandPanel on the sheet held by the LoadAction that
 * created it.
 */
package app.address.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideAction extends Lambda implements Function0
{
    public final LoadAction action;

    public HideAction(LoadAction action) {
        super(0);
        this.action = action;
    }
    
    @Override
    public Object invoke() {
        OfferSheetView.expandPanel(this.action.sheet);
        return Unit.INSTANCE;
    }
}
