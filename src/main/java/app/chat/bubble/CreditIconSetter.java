/*
 * Callback that CreditCardViewHolder.bind passes to fetchBinInfo. A non-null icon url is handed,
 * together with the owner's iconView, to a helper; a null url leaves the view as bind set it.
 */
package app.chat.bubble;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreditIconSetter extends Lambda<Unit> implements Function1<String, Unit> {
    public final CreditCardViewHolder owner;

    public CreditIconSetter(CreditCardViewHolder creditCardViewHolder) {
        super(1);
        this.owner = creditCardViewHolder;
    }

    @Override
    public Unit invoke(String iconUrl) {
        if (iconUrl != null) {
            d.i.a.b.e.r.f.a(this.owner.iconView, iconUrl);
        }
        return Unit.INSTANCE;
    }
}
