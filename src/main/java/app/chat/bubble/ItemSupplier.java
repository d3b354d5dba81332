/*
 * A zero-argument function that returns the target of the media bubble it was built with. The
 * bubble is captured once, and getTarget is called again on each invoke.
 */
package app.chat.bubble;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemSupplier extends Lambda<Object> implements Function0<Object> {
    public final MessageBubble.MediaBubble source;

    public ItemSupplier(MessageBubble.MediaBubble mediaBubble) {
        super(0);
        this.source = mediaBubble;
    }

    @Override
    public Object invoke() {
        return this.source.getTarget();
    }
}
