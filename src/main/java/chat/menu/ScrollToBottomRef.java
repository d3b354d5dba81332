/*
 * Kotlin function reference to ChatScreenView.scrollToBottom, bound to one message list. ChatView
 * gives it to ChatInputView so that the input can scroll the list down. getName, getOwner and
 * getSignature describe the target for reflection, and invoke calls it on the receiver given to
 * the constructor.
 */
package chat.menu;

import app.chat.screen.ChatScreenView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ScrollToBottomRef extends FunctionReference implements Function0 {
    public ScrollToBottomRef(ChatScreenView chatScreenView) {
        super(0, chatScreenView);
    }

    @Override public final String getName() {
        return "scrollToBottom";
    }

    @Override public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ChatScreenView.class);
    }

    @Override public final String getSignature() {
        return "scrollToBottom()V";
    }

    @Override public Object invoke() {
        ((ChatScreenView) receiver).scrollToBottom();
        return Unit.INSTANCE;
    }
}
