/*
 * Decides which chat a user session asks to show and suppresses repeats of closeable chats.
 * resolveChat reads the session's chat display request: no request gives null, and a request
 * without an id is reported to the metrics library and also gives null. A non-closeable request is
 * returned on every call. A closeable request is returned only the first time its chat id is seen
 * for that user, which chatsByUser tracks across calls.
 */
package app.chat.queue;

import app.resources.ChatId;
import d.a.a.a.j.user.UserId;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.drive.model.entity.Session;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class UserChatResolver {

    /**
     * Per user, the closeable chat ids already returned; this class only adds entries.
     */
    public final HashMap<UserId, Set<ChatId>> chatsByUser = new HashMap<>();

    public final ChatDisplayRequest resolveChat(Session.User user) {
        ChatDisplayRequest result = null;
        if (user == null) {
            Intrinsics.checkNotNullParameter(null, "user");
            throw null;
        }

        Session.User.ChatDisplayRequestDto request = user.getChatDisplayRequest();
        if (request != null) {
            ChatDisplayRequest innerResult;
            String id = request.getId();
            if (id != null) {
                innerResult = new ChatDisplayRequest(
                        new ChatId(id),
                        request.isCloseable());
            } else {
                Throwable eventException = new IllegalArgumentException("error.not.null");
                // Any failure while reporting is swallowed, so resolution still ends with null.
                try {
                    String message = eventException.getMessage();
                    YandexMetrica.reportError(message == null ? "empty message" : message, eventException);
                } catch (Throwable ignore) {
                }
                innerResult = null;
            }
            if (innerResult != null) {
                if (!innerResult.closeable) {
                    result = innerResult;
                } else {
                    UserId userId = new UserId(user.getUserId());
                    Map profileChats = chatsByUser;
                    Object chats = profileChats.get(userId);
                    if (chats == null) {
                        chats = new HashSet<>();
                        profileChats.put(userId, chats);
                    }
                    // Set.add returns false for an id already present, so a second request for
                    // closeable chat A by the same user yields null.
                    if (((Set) chats).add(innerResult.requestId)) {
                        result = innerResult;
                    }
                }
            }
        }
        return result;
    }
}
