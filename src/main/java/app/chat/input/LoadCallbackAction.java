/*
 * Finishes a card-id load that RetryLoadAction started. It receives the success flag and the card
 * id, restores the input view, and binds the card on success.
 */
package app.chat.input;

import app.resources.CaptureState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoadCallbackAction extends Lambda implements Function2 {
    public final RetryLoadAction holder;

    public LoadCallbackAction(RetryLoadAction retryLoadAction) {
        super(2);
        this.holder = retryLoadAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        boolean success = ((Boolean) obj).booleanValue();
        String cardId = (String) obj2;
        // photoState must be a ChatInputView at runtime.
        ChatInputView chatInputView = (ChatInputView) this.holder.photoState;
        // The view is marked ready before render, so the current step is redrawn in the ready
        // state; with no current step, only the loader stops.
        chatInputView.isReady = true;
        CaptureState.Step step = chatInputView.getCurrentStep();
        if (step != null) {
            chatInputView.render(step);
        }
        chatInputView.interactionLoader.stop();
        // The card is bound to the chat only on success with a non-null id.
        if (success && cardId != null) {
            this.holder.chat.chatMessagingService.bindCard(cardId);
        }
        return Unit.INSTANCE;
    }
}
