package ui.chats.header;

import android.view.View;

import java.util.List;

import app.chat.queue.ChatEventListener;
import app.resources.ChatInfo;

/**
 * Hears the chat list polls of ChatMessageSender2 (ScheduleResultHandler) for the chats screen
 * and shows each loaded list in its header.
 */
public final class ChatsUpdateListener implements ChatEventListener {
    public final ChatsScreen outer;

    public ChatsUpdateListener(ChatsScreen outer) {
        this.outer = outer;
    }

    public final void onChatsUpdated(List<ChatInfo> chats) {
        ChatListHeader header = (ChatListHeader) outer.getHeader();
        header.getChatsAdapter().submit(chats);
        header.getRecyclerView().setVisibility(View.VISIBLE);
        header.showShimmerPlaceholder();
        header.updateEmptyState();
    }
}
