package chat.menu;

/**
 * Handed to the presenters; the menu handlers cast it to app.support.chat.ChatPresenter.
 */
public interface ChatActions {
    /**
     * The two choices for a local message: resend it or remove it.
     */
    enum RetryAction {
        Resend, Remove
    }
}
