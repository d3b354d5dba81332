/*
 * Function0 whose every invoke returns a new ChatsApi; ChatDependencies wraps INSTANCE in a Lazy,
 * so each dependencies object reads one ChatsApi.
 */
package app.chat.queue;

import app.chat.mapper.ChatsApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatsApiFactory extends Lambda implements Function0 {
    public static final ChatsApiFactory INSTANCE;

    public ChatsApiFactory() {
        super(0);
    }

    public final Object invoke() {
        return new ChatsApi();
    }

    static {
        ChatsApiFactory chatsApiFactory = new ChatsApiFactory();
        INSTANCE = chatsApiFactory;
    }
}
