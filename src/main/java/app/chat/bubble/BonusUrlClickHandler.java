/*
 * A one-argument callback that BonusViewHolder.bind hands to the tag formatter. When a link in the
 * bonus text is tapped, the url is passed through a helper and the result is dispatched on the
 * holder's urlClicks.
 */
package app.chat.bubble;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BonusUrlClickHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final BonusViewHolder holder;


    public BonusUrlClickHandler(BonusViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(String url) {
        if (url == null) {
            Intrinsics.checkNotNullParameter(null, "url");
            throw null;
        }
        this.holder.urlClicks.dispatch(d.i.a.b.e.r.f.j(url));
        return Unit.INSTANCE;
    }
}
