/*
 * Link-tap callback that EventViewHolder.bind builds for the tag formatter. The tapped url is
 * passed through a helper and the result is dispatched on the holder's urlClicks. A null url
 * throws instead of dispatching.
 */
package app.chat.bubble;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventUrlClickHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final EventViewHolder holder;

    public EventUrlClickHandler(EventViewHolder eventViewHolder) {
        super(1);
        this.holder = eventViewHolder;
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
