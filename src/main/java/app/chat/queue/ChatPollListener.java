/*
 * Marker type for the poller's listener slot; SessionPollListener implements it and callers cast
 * it back.
 */
package app.chat.queue;

public interface ChatPollListener {
}
