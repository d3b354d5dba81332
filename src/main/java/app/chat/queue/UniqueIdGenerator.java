package app.chat.queue;

import app.resources.ChatId;

/**
 * Builds ChatIds from the current time. When the clock has not moved past the last value, it adds
 * one millisecond, so successive ids strictly increase.
 */
public final class UniqueIdGenerator {
    public long lastTimestamp;

    public final ChatId nextId() {
        long ts = System.currentTimeMillis();
        ts = ts > this.lastTimestamp ? ts : this.lastTimestamp + 1L;
        this.lastTimestamp = ts;
        return ChatId.Companion.getSupport(ts);
    }
}
