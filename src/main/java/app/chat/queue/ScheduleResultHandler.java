/*
 * Handles one poll response and then asks for the next tick. A non-null value is taken as a list
 * of ChatInfo. That list is indexed by chat id into a new map, which replaces the sender's
 * chatInfos, and the raw list goes to each listener. A null result or value makes each listener's
 * header show its shimmer placeholder and update its empty state.
 */
package app.chat.queue;

import app.api.ApiResult;
import app.core.ui.TickListener;
import app.resources.ChatInfo;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ui.chats.header.ChatListHeader;
import ui.chats.header.ChatsUpdateListener;

/*
    <p>
        the listener that handles a server's response on loading chats info.
 */
public final class ScheduleResultHandler extends Lambda implements Function1 {
    public final ScheduleListener scheduleListener;
    public final TickListener tickListener;

    public ScheduleResultHandler(ScheduleListener scheduleListener, TickListener tickListener) {
        super(1);
        this.scheduleListener = scheduleListener;
        this.tickListener = tickListener;
    }

    public final Object invoke(Object obj) {
        ApiResult result = (ApiResult) obj;
        Object value = result != null ? result.value : null;
        if (value != null) {
            List list = (List) value;
            ChatMessageSender2 sender = this.scheduleListener.sender;
            // LinkedHashMap keeps the server's order; a repeated chat id keeps its first position
            // but takes the later ChatInfo.
            Map chatInfos = new LinkedHashMap();
            for (Object item : list) {
                chatInfos.put(((ChatInfo) item).getChatId(), item);
            }
            sender.chatInfos = chatInfos;
            for (ChatEventListener listener : this.scheduleListener.sender.listeners) {
                ((ChatsUpdateListener) listener).onChatsUpdated(list);
            }
        } else {
            for (ChatEventListener listener : this.scheduleListener.sender.listeners) {
                ChatListHeader header = (ChatListHeader) ((ChatsUpdateListener) listener).outer.getHeader();
                header.showShimmerPlaceholder();
                header.updateEmptyState();
            }
        }
        // Reached on both success and failure, so polling continues after a failed load.
        this.tickListener.onTick(null);
        return Unit.INSTANCE;
    }
}
