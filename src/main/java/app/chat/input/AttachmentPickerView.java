package app.chat.input;

/**
 * The chat's input as the attachment picker sees it (ChatInputView); initialize also casts the
 * view to ChatInputView.
 */
public interface AttachmentPickerView {
    /** Hides the soft keyboard of the free input. */
    void hideKeyboard();
}
