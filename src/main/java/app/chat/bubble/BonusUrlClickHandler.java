package app.chat.bubble;

import n1.Unit;
import n1.w.b.Function1;
import n1.w.c.Intrinsics;
import n1.w.c.Lambda;

/**
 * Tap callback given to TagFormatter. Each tapped URL is passed through f.j and pushed into the
 * holder's urlClicks relay.
 */
public final class BonusUrlClickHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final BonusViewHolder holder;


    public BonusUrlClickHandler(BonusViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(String url) {
        if (url == null) {
            Intrinsics.throwParameterIsNullException("url");
            throw null;
        }
        this.holder.urlClicks.accept(d.i.a.b.e.r.f.j(url));
        return Unit.INSTANCE;
    }
}
