/*
 * For one user, this class keeps the latest chat list from the server, a listener list and one
 * MediaUploader per chat, and builds ChatSession objects that share them. startPolling runs
 * ScheduleListener through the throttler. ScheduleResultHandler then installs a fresh chatInfos
 * map and notifies the listeners. sendMessage opens a session for a known chat and edits that
 * chat's entry when the session commits a message. The throttler, the session debouncers and the
 * progress trackers all use the single dispatcher made in the constructor.
 */
package app.chat.queue;

import android.content.ContentResolver;
import android.content.Context;
import app.chat.mapper.ChatsApi;
import app.core.ui.Debouncer;
import app.core.ui.HandlerScheduler;
import d.a.a.a.j.user.UserId;
import app.resources.ChatId;
import app.resources.ChatInfo;
import app.resources.Message;
import app.resources.MessageInfo;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
    <p>
        Опрашивает сервер о чатах пользователя и создаёт сессии отдельных чатов.
 */
public final class ChatMessageSender2 {

    /**
     * Null until the first successful poll. Each successful poll installs a new map, so edits made
     * by sendMessage last only until the next server response.
     */
    public Map<ChatId, ChatInfo> chatInfos;
    /**
     * Filled on demand by getChatStore, one MediaUploader per chat; this class never removes an
     * entry.
     */
    public final HashMap<ChatId, MediaUploader> chatStores;
    /**
     * ScheduleResultHandler iterates this on every poll. The copy-on-write list gives that loop a
     * snapshot even if the list changes meanwhile.
     */
    public final CopyOnWriteArrayList<ChatEventListener> listeners;
    public final long pollIntervalMillis;
    public final Debouncer throttler;
    public final HandlerScheduler dispatcher;
    public final ChatsApi chatsApi;
    public final UniqueIdGenerator chatIdGenerator;
    public final ContentResolver contentResolver;
    public final UserId userId;

    /**
     * @param context Контекст.
     * @param pollIntervalMillis Интервал, с которым опрашиваем сервер, в миллисекундах.
     */
    public ChatMessageSender2(Context context,
                              ChatsApi chatsApi,
                              UniqueIdGenerator chatIdGenerator,
                              UserId userId,
                              long pollIntervalMillis,
                              int defaults) {
        // Bit 0x10 marks pollIntervalMillis as not given. With defaults 16 the passed value is
        // dropped and the interval becomes TimeUnit.SECONDS.toMillis(5) = 5000 ms; with defaults 0
        // the caller's value stays.
        if ((defaults & 0x10) != 0) {
            pollIntervalMillis = TimeUnit.SECONDS.toMillis(5L);

        }
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (chatsApi == null) {
            Intrinsics.checkNotNullParameter(null, "chatsApi");
            throw null;
        }
        if (chatIdGenerator == null) {
            Intrinsics.checkNotNullParameter(null, "chatIdGenerator");
            throw null;
        }
        if (userId == null) {
            Intrinsics.checkNotNullParameter(null, "userId");
            throw null;
        }
        this.chatsApi = chatsApi;
        this.chatIdGenerator = chatIdGenerator;
        this.userId = userId;
        this.pollIntervalMillis = pollIntervalMillis;
        this.listeners = new CopyOnWriteArrayList<>();
        this.dispatcher = new HandlerScheduler(null, false, 3);
        // The poll throttler and every session debouncer run on this one dispatcher.
        this.throttler = new Debouncer(dispatcher, 0L);
        this.contentResolver = context.getContentResolver();
        this.chatStores = new HashMap<ChatId, MediaUploader>();
    }

    public final ChatSession createChatSession(ChatId chatId,
                                               String chatName,
                                               final boolean isLoading,
                                               Function1<? super Message<MessageInfo.Local>, Unit> onMessageCommitted) {
        // Each session gets its own one-second (1000 ms) debouncer for its poller.
        final Debouncer debouncer = new Debouncer(dispatcher, TimeUnit.SECONDS.toMillis(1L));
        // This call runs first and creates the chat's MediaUploader if needed. The getChatStore
        // call below then returns the same store, so the session's sender and store draw on one
        // uploader.
        ResourceProgressTracker progressTracker = getProgressTracker(chatId);

        return new ChatSession(userId, chatId,
                new ChatPoller(chatsApi, debouncer, chatId, chatName, isLoading,
                        0L, 0L, 96),
                new ChatMessageSender(chatsApi, progressTracker, chatId),
                getChatStore(chatId), chatsApi, onMessageCommitted);
    }

    public final ChatSession sendMessage(final ChatInfo chatInfo) {
        if (chatInfo == null) {
            Intrinsics.checkNotNullParameter(null, "chatInfo");
            throw null;
        }
        final ChatId chatId = chatInfo.chatId;

        Map<ChatId, ChatInfo> map = chatInfos;
        if (map != null) {
            ChatInfo current = map.get(chatId);
            ChatInfo copy;
            // Mask 55 is binary 110111, so every argument except the fourth keeps its current
            // value and the copy only sets that fourth int to 0. A chat missing from the map, or a
            // null map, is left alone.
            if (current != null && (copy = ChatInfo.copy$default(current, null, null, null, 0, 0, null, 55)) != null) {
                map.put(chatId, copy);
            }
        }

        // Runs when the session commits a message. It reads chatInfos at that moment, so it edits
        // whichever map the latest poll installed.
        final class MessageCallback extends Lambda implements Function1 {
            public MessageCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Message<MessageInfo.Local> message = (Message<MessageInfo.Local>) o;
                if (message == null) {
                    Intrinsics.checkNotNullParameter(null, "message");
                    throw null;
                }
                Map<ChatId, ChatInfo> map = chatInfos;
                if (map != null) {
                    updateLastMessage(map, chatId, message);
                }
                return Unit.INSTANCE;
            }
        }
        return createChatSession(chatId, chatInfo.chatName, false, new MessageCallback());
    }

    public final ResourceProgressTracker getProgressTracker(ChatId chatId) {
        if (chatId == null) {
            Intrinsics.checkNotNullParameter(null, "chatId");
            throw null;
        }
        return getChatStore(chatId).getMediaUploadInfoProvider();
    }

    public final void startPolling() {
        // Each tick runs ScheduleListener, which asks ChatsApi for chat info.
        // ScheduleResultHandler requests the next tick only after it has handled the response.
        throttler.schedule(0L, pollIntervalMillis, new ScheduleListener(this));
    }

    /**
     * Mask 7 is binary 000111, so the first three fields stay. The fourth becomes 0, total rises
     * by one and the last message is replaced; for example, total 4 becomes 5. A chat not yet in
     * the map gets a new entry with total 1.
     */
    public final void updateLastMessage(Map<ChatId, ChatInfo> map, ChatId chatId, Message<MessageInfo.Local> message) {
        ChatInfo chatInfo = map.get(chatId);
        ChatInfo copy;
        if (chatInfo == null || (copy = ChatInfo.copy$default(chatInfo, null, null, null, 0,
                chatInfo.total + 1, message, 7)) == null) {
            copy = new ChatInfo(chatId, null, null, 0, 1, message);
        }
        map.put(chatId, copy);
    }

    /**
     * Creates the store on the first request for a chat and returns that same instance afterwards.
     * The store's ResourceProgressTracker posts to the shared dispatcher.
     */
    public final MediaUploader getChatStore(ChatId chatId) {
        HashMap<ChatId, MediaUploader> stores = chatStores;
        MediaUploader store = stores.get(chatId);
        if (store == null) {
            ContentResolver resolver = contentResolver;
            Intrinsics.checkNotNullParameter(resolver, "contentResolver");
            ResourceProgressTracker progressTracker = new ResourceProgressTracker(dispatcher);
            store = new MediaUploader(resolver, progressTracker, chatId, chatsApi);
            stores.put(chatId, store);
        }
        return store;
    }
}
