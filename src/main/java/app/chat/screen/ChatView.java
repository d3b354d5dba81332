package app.chat.screen;

/**
 * Marker type for chat views. bind casts it to ChatScreenView.
 */
public interface ChatView {
}
