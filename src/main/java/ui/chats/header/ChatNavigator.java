package ui.chats.header;

/**
 * Where the chat list leads (ChatRouter): the chat screens it builds and the support phone it
 * dials.
 */
public interface ChatNavigator {
    void dialPhone(String phone);
}
