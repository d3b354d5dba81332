package app.chat.bubble;

import n1.w.b.Function0;
import n1.w.c.Lambda;

/**
 * Supplies the media bubble's target. getTarget runs on each invoke, not at construction.
 */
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
