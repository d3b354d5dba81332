/*
 * When invoked, registers a HideAction as the tap handler of the sheet's arrowLayout, so a later
 * arrow tap expands the panel.
 */
package app.address.picker;

import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadAction extends Lambda implements Function0
{
    public final OfferSheetView sheet;

    public LoadAction(OfferSheetView sheet) {
        super(0);
        this.sheet = sheet;
    }
    
    @Override
    public Object invoke() {
        ViewUtilsKt.tap(this.sheet.arrowLayout, new HideAction(this));
        return Unit.INSTANCE;
    }
}
