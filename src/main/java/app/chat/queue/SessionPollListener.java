/*
 * Carries a ChatSession to the poller; ChatPoller and PollResultHandler cast their listener to it.
 */
package app.chat.queue;

public final class SessionPollListener implements ChatPollListener {
    public final ChatSession session;

    public SessionPollListener(ChatSession session) {
        this.session = session;
    }
}
