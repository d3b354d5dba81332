/*
 * Callback run with each saved message: it records the message as the last one for its chat in the
 * store's chat info map and starts the store's polling once. The BooleanRef is shared with whoever
 * created it, so the start happens only on the first invocation among all handlers holding that
 * same ref.
 */
package app.chat.queue;

import app.resources.ChatId;
import app.resources.Message;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class MessageSaveHandler extends Lambda implements Function1 {
    public final ChatMessageSender2 store;
    public final ChatId chatId;
    public final Ref.BooleanRef flushedOnce;

    public MessageSaveHandler(ChatMessageSender2 store, ChatId chatId, Ref.BooleanRef flushedOnce) {
        super(1);
        this.store = store;
        this.chatId = chatId;
        this.flushedOnce = flushedOnce;
    }

    @Override
    public Object invoke(Object o) {
        Message message = (Message) o;
        if (message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
        }
        Map currentChat = store.chatInfos;
        // Skipped while the store has no chat info map; polling still starts below.
        if (currentChat != null) {
            store.updateLastMessage(
                    currentChat,
                    chatId,
                    message
            );
        }
        Ref.BooleanRef flushed = flushedOnce;
        if (!flushed.element) {
            flushed.element = true;
            store.startPolling();
        }
        return Unit.INSTANCE;
    }
}
