/*
 * Builds and caches the chat feature's collaborators for one Android Context. Four Lazy delegates
 * supply a ChatsApi, a UniqueIdGenerator, a MediaFileCache and a UserChatResolver, each through
 * its getter. getChatMessageSender keeps one ChatMessageSender2 for the current user under a lock
 * and replaces it when a different user asks. The two loader methods build a new loader on each
 * call for one chat. Both loaders share the MediaFileCache and turn resource ids into URIs through
 * the ChatsApi.
 */
package app.chat.queue;

import android.content.Context;
import app.chat.mapper.ChatsApi;
import d.a.a.a.j.user.UserId;
import app.media.loading.MediaFileCache;
import app.media.loading.MediaFileLoader;
import app.media.loading.MediaLoader;
import app.resources.ChatId;
import app.ui.util.ViewUtilsKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ChatDependencies {

    /**
     * Owner of the cached chatMessageSender. Both fields are read and replaced together inside the
     * lock, and both stay null until the first getChatMessageSender call.
     */
    public UserId currentUserId;
    public ChatMessageSender2 chatMessageSender;
    public final Context context;
    public final Lazy chatsApiDelegate;
    public final Lazy chatIdGeneratorDelegate;
    public final Lazy mediaFilesCacheDelegate;
    /**
     * Guards currentUserId and chatMessageSender, so concurrent calls for the same user get one
     * sender.
     */
    public final Object lock;
    public final Lazy chatsDisplayBrokerDelegate;
    /**
     * Shared by all instances; the getters index into it, and the static block fills it.
     */
    public static final KProperty[] properties;

    /**
     * Every sender and loader built by this class uses the ChatsApi held by this Lazy.
     */
    public final ChatsApi getChatsApi() {
        Lazy lazy = this.chatsApiDelegate;
        KProperty property = ChatDependencies.properties[0];
        return (ChatsApi) lazy.getValue();
    }

    public final ChatMessageSender2 getChatMessageSender(UserId userId) {
        if (userId == null) {
            Intrinsics.checkNotNullParameter(null, "userId");
            throw null;
        }
        // Example: the first call with user A finds currentUserId null, so the check fails, the
        // reset does nothing and a sender for A is built. A second call with A returns that
        // sender. A call with B drops A's sender, along with its per-chat stores, and builds a new
        // one.
        synchronized (lock) {
            if (!Intrinsics.areEqual(currentUserId, userId)) {
                currentUserId = null;
                chatMessageSender = null;
            }
            ChatMessageSender2 sender = chatMessageSender;
            if (sender == null) {
                Context context = this.context;
                ChatsApi chatsApi = getChatsApi();
                Lazy lazy = this.chatIdGeneratorDelegate;
                KProperty property = ChatDependencies.properties[1];
                // Passing 16 sets bit 0x10 of the defaults mask, so the constructor ignores the 0L
                // and uses five seconds (5000 ms) as the poll interval.
                sender = new ChatMessageSender2(context, chatsApi, (UniqueIdGenerator) lazy.getValue(), userId, 0L, 16);
                chatMessageSender = sender;
                currentUserId = userId;
            }
            return sender;
        }
    }

    public final MediaFileLoader createMediaFileLoader(final ChatId chatId) {
        if (chatId == null) {
            Intrinsics.checkNotNullParameter(null, "chatId");
            throw null;
        }
        Context context = this.context;
        Lazy lazy = this.mediaFilesCacheDelegate;
        KProperty property = ChatDependencies.properties[2];

        // Maps a resource id to its full URI in this chat through ChatsApi; a null id throws.
        final class UriResolver extends Lambda implements Function1 {
            public UriResolver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String resourceId = (String) o;
                if (resourceId == null) {
                    Intrinsics.checkNotNullParameter(null, "resourceId");
                    throw null;
                }
                return ChatDependencies.getChatsApi(ChatDependencies.this).getResourceUri(chatId, resourceId);
            }
        }
        // This cache instance is the same one given to loaders from createResourceLoader.
        return new MediaFileLoader(context, (MediaFileCache) lazy.getValue(), getChatsApi(), new UriResolver());
    }

    public final UserChatResolver getChatsDisplayBroker() {
        Lazy lazy = this.chatsDisplayBrokerDelegate;
        KProperty property = ChatDependencies.properties[3];
        return (UserChatResolver) lazy.getValue();
    }

    public final MediaLoader createResourceLoader(final ChatId chatId) {
        if (chatId == null) {
            Intrinsics.checkNotNullParameter(null, "chatId");
            throw null;
        }
        Context context = this.context;
        Lazy lazy = this.mediaFilesCacheDelegate;
        KProperty property = ChatDependencies.properties[2];

        // Works like the resolver in createMediaFileLoader, but asks ChatsApi for the preview URI
        // instead.
        final class PreviewUriResolver extends Lambda implements Function1 {
            public PreviewUriResolver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String resourceId = (String) o;
                if (resourceId == null) {
                    Intrinsics.checkNotNullParameter(null, "resourceId");
                    throw null;
                }
                return ChatDependencies.getChatsApi(ChatDependencies.this).getResourcePreviewUri(chatId, resourceId);
            }
        }
        // MediaLoader is not handed ChatsApi directly, only the preview resolver.
        return new MediaLoader(context, (MediaFileCache) lazy.getValue(), new PreviewUriResolver());
    }

    public ChatDependencies(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context;
        this.chatsApiDelegate = ViewUtilsKt.lazy(ChatsApiFactory.INSTANCE);
        this.chatIdGeneratorDelegate = ViewUtilsKt.lazy(ChatIdGeneratorFactory.INSTANCE);

        final class MediaFileCacheFactory extends Lambda implements Function0 {
            public MediaFileCacheFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Reads the context field at invoke time; that field is assigned above, before
                // this factory is created.
                return new MediaFileCache(ChatDependencies.this.context);
            }
        }
        this.mediaFilesCacheDelegate = ViewUtilsKt.lazy(new MediaFileCacheFactory());
        this.lock = new Object();
        this.chatsDisplayBrokerDelegate = ViewUtilsKt.lazy(ChatsDisplayBrokerFactory.INSTANCE);
    }

    /**
     * Lets the local resolver classes reach the ChatsApi getter of their enclosing instance.
     */
    public static final ChatsApi getChatsApi(ChatDependencies dependencies) {
        return dependencies.getChatsApi();
    }

    static {
        // Builds the references in the index order the getters use: 0 chatsApi, 1 chatIdGenerator,
        // 2 mediaFilesCache, 3 chatsDisplayBroker.
        PropertyReference1Impl reference;
        KProperty[] delegatedProperties = new KProperty[4];
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChatDependencies.class), "chatsApi", "getChatsApi()Lcom/example/mobile/app/chats/dao/ChatsApi;");
        Reflection.property1(reference);
        delegatedProperties[0] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChatDependencies.class), "chatIdGenerator", "getChatIdGenerator()Lcom/example/mobile/app/chats/service/UniqueIdGenerator;");
        Reflection.property1(reference);
        delegatedProperties[1] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChatDependencies.class), "mediaFilesCache", "getMediaFilesCache()Lcom/example/mobile/app/chats/tools/MediaFilesCache;");
        Reflection.property1(reference);
        delegatedProperties[2] = reference;
        reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChatDependencies.class), "chatsDisplayBroker", "getChatsDisplayBroker()Lcom/example/mobile/app/chats/service/ChatsDisplayBroker;");
        Reflection.property1(reference);
        delegatedProperties[3] = reference;
        properties = delegatedProperties;
    }
}
