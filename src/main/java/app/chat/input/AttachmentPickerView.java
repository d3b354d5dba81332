package app.chat.input;

/**
 * Has no members. initialize also casts the view to ChatInputView.
 */
public interface AttachmentPickerView {
}
