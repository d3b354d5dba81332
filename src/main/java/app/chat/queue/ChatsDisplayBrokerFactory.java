/*
 * Function0 that builds a new UserChatResolver on each invoke; ChatDependencies puts INSTANCE
 * behind the Lazy that getChatsDisplayBroker reads.
 */
package app.chat.queue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatsDisplayBrokerFactory extends Lambda implements Function0 {
    public static final ChatsDisplayBrokerFactory INSTANCE;

    public ChatsDisplayBrokerFactory() {
        super(0);
    }

    public final Object invoke() {
        return new UserChatResolver();
    }

    static {

        ChatsDisplayBrokerFactory chatsDisplayBrokerFactory = new ChatsDisplayBrokerFactory();
        INSTANCE = chatsDisplayBrokerFactory;
    }
}
