package app.chat.screen;

/**
 * The view of a chat's messages (ChatScreenView); bind casts it to ChatScreenView for the rest.
 */
public interface ChatView {
    /** Ends the loading placeholder; an empty chat then offers a retry. */
    void hideShimmer();
}
