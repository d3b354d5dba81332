/*
 * Kotlin one-argument function that converts a clicked URL string to a Uri and dispatches it
 * through the holder's urlClicks relay.
 */
package app.chat.bubble;

import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LinkClickHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final MessageTextViewHolder holder;

    @Override
    public Unit invoke(@NotNull String url) {
        holder.urlClicks.dispatch(ViewUtilsKt.toUri(url));
        return Unit.INSTANCE;
    }

    public LinkClickHandler(MessageTextViewHolder holder) {
        super(1);
        this.holder = holder;
    }
}
