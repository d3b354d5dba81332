package app.chat.queue;

import app.resources.Chat;

import java.util.List;

/**
 * Hears a chat session (ChatSession.notifyListeners): the chat as loaded and the user's messages
 * still in the send queue.
 */
public interface ChatSessionListener extends QueueObserver {
    void onChatUpdated(Chat chat, List<LocalMessageState> localMessages);

    /** A poll of the chat's history failed (ChatPoller's PollResultHandler). */
    void onLoadFailed();
}
