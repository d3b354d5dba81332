/*
 * Starts loading the chat's card id. It puts the input view into a busy state, then asks the
 * ChatPresenter to load with a LoadCallbackAction that undoes that state when the result arrives.
 */
package app.chat.input;

import com.yandex.mobile.drive.view.Loader;

import chat.menu.ChatActions;
import app.support.chat.ChatPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetryLoadAction extends Lambda implements Function1 {
    public final AttachmentPickerPresenter chat;
    public final AttachmentPickerView photoState;

    public RetryLoadAction(AttachmentPickerPresenter chat, AttachmentPickerView photoState) {
        super(1);
        this.chat = chat;
        this.photoState = photoState;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        if (((Unit) obj) == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        ChatInputView chatInputView = (ChatInputView) this.photoState;
        // The view stays not ready, with options and context buttons hidden, until
        // LoadCallbackAction sets isReady back and renders again.
        chatInputView.isReady = false;
        chatInputView.optionsBlock.hide();
        chatInputView.contextButtons.hide();
        // The loader keeps running until LoadCallbackAction stops it.
        Loader.startWithDelay$default(chatInputView.interactionLoader, 0L, 1);
        ChatActions chatActions = this.chat.navigator;
        LoadCallbackAction loadCallbackAction = new LoadCallbackAction(this);
        ((ChatPresenter) chatActions).loadCardId(loadCallbackAction);
        return Unit.INSTANCE;
    }
}
