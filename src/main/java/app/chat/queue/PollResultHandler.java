/*
 * Handles one loadChat result for a ChatPoller. A result carrying a chat sets the next delay from
 * that chat's status and merges it through onChatLoaded. Any other result, null or without a chat
 * whether or not it has an error, tells every listener of the attached session that loading
 * failed. In every case the current delay is then reported to the tick callback.
 */
package app.chat.queue;

import app.api.ApiResult;
import app.resources.Chat;
import app.core.ui.TickListener;
import com.yandex.mobile.drive.model.entity.Error;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PollResultHandler extends Lambda implements Function1 {
    public final TickListener callback;
    public final ChatPoller poller;

    public PollResultHandler(ChatPoller poller, TickListener callback) {
        super(1);
        this.poller = poller;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object o) {
        ApiResult it = (ApiResult) o;
        Chat chat = null;
        Error error = null;
        if (it != null) chat = (Chat) it.value;
        if (it != null) error = it.error;
        if (chat != null) {
            // Only results with a chat change the delay; failures leave the previous value in
            // place.
            poller.currentDelayMs = poller.delayFor(chat);
            poller.onChatLoaded(chat);
        } else if (it != null && error != null) {
            // Nothing is reported when the poller has no listener, as after ChatSession.stop.
            ChatPollListener listener = ChatPoller.getListener(poller);
            if (listener != null) {
                Iterator iterator = ChatSession.getListeners(((SessionPollListener) listener).session).iterator();
                while (iterator.hasNext()) {
                    ((ChatSessionListener) iterator.next()).onLoadFailed();
                }
            }
        } else {
            ChatPollListener listener = ChatPoller.getListener(poller);
            if (listener != null) {
                Iterator iterator = ChatSession.getListeners(((SessionPollListener) listener).session).iterator();
                while (iterator.hasNext()) {
                    ((ChatSessionListener) iterator.next()).onLoadFailed();
                }
            }
        }

        // Runs after every outcome; after a failure it receives the unchanged previous delay.
        if (callback != null) callback.onTick(poller.currentDelayMs);

        return Unit.INSTANCE;
    }
}
