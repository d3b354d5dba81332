/*
 * Wraps a ChatSession for the message sender; ChatSession.start installs it as the sender's
 * listener.
 */
package app.chat.queue;

public final class SessionCallback implements MessageHandler {
    public final ChatSession session;

    public SessionCallback(ChatSession session) {
        this.session = session;
    }
}
