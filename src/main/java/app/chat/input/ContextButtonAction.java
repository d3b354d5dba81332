package app.chat.input;

import app.resources.CaptureState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tap on the context button under the chat: an upload step opens the scan screen for its photos
 * (PhotoSelectionAction), a card step loads and binds the card (RetryLoadAction). Other steps only
 * show their message there, and the tap does nothing.
 */
public final class ContextButtonAction extends Lambda implements Function1 {
    public final AttachmentPickerPresenter chat;
    public final ChatInputView view;

    public ContextButtonAction(AttachmentPickerPresenter chat, ChatInputView view) {
        super(1);
        this.chat = chat;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        CaptureState.Step step = view.getCurrentStep();
        if (step instanceof CaptureState.Step.MessageStep.Upload) {
            new PhotoSelectionAction(chat, (CaptureState.Step.MessageStep.Upload) step).invoke(obj);
        } else if (step instanceof CaptureState.Step.MessageStep.CreditCardBind) {
            new RetryLoadAction(chat, view).invoke(obj);
        }
        return Unit.INSTANCE;
    }
}
