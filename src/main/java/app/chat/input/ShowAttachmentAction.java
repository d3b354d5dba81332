/*
 * Replaces the current chat screen with a new one. When an activity is attached, it builds a fresh
 * ChatPresenter from the current presenter's dependencies and identity, wraps it in a
 * ChatScreenImpl and swaps the screens.
 */
package app.chat.input;

import app.ScreenActivity;
import chat.menu.ChatActions;
import chat.menu.ChatScreenImpl;
import app.support.chat.ChatPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowAttachmentAction extends Lambda implements Function1 {
    public final AttachmentPickerPresenter chat;

    public ShowAttachmentAction(AttachmentPickerPresenter attachmentPickerPresenter) {
        super(1);
        this.chat = attachmentPickerPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        if (((Unit) obj) == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        ChatActions chatActions = this.chat.navigator;
        ChatPresenter chatPresenter = (ChatPresenter) chatActions;
        ScreenActivity screenActivity = chatPresenter.activity;
        if (screenActivity != null) {
            // The copy gets only the listed dependencies and ids; fields such as activity and
            // subscription are not passed in.
            ChatPresenter copy = new ChatPresenter(chatPresenter.chatsServiceProvider, chatPresenter.tripsServiceProvider, chatPresenter.walletDataProvider, chatPresenter.creditCardIconProvider, chatPresenter.screenMover, chatPresenter.userDetails, chatPresenter.accountId, chatPresenter.chatId, chatPresenter.chatContainer);
            ChatScreenImpl chatScreenImpl = new ChatScreenImpl(screenActivity, copy, chatPresenter.chatsServiceProvider, chatPresenter.tripsServiceProvider, chatPresenter.creditCardIconProvider, null, chatPresenter.userDetails, chatPresenter.accountId, chatPresenter.chatId, true);
            // The current screen is popped before the new one is shown, so the new screen takes
            // its place instead of stacking above it.
            screenActivity.popScreen(true);
            screenActivity.showScreen(chatScreenImpl, true);
        }
        return Unit.INSTANCE;
    }
}
