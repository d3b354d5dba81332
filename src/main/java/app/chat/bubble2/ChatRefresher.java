/*
 * Polls the chat history. The constructor builds a main-thread Handler and a Runnable that asks
 * ChatDao for the history, then runs it at once. When a ChatDto loads, the callback rebuilds the
 * message list, updates the actions bar and the footer, and posts the same Runnable again after 20
 * seconds, so polling goes on only while loads succeed. When a load fails and the list is empty,
 * it shows a reload prompt instead and does not reschedule. stop() clears host and removes pending
 * posts, so a response that arrives later changes nothing.
 */
package app.chat.bubble2;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.chat.mapper.ChatDao;
import app.api.ApiResult;
import app.welledex.model.ChatMessageEntry;

import com.yandex.mobile.drive.chats.dao.ChatDto;
import com.yandex.mobile.drive.chats.dao.ChatMessageDto;
import com.yandex.mobile.drive.old.chat.ChatFooter;
import com.yandex.mobile.drive.old.chat.MessagesList;
import com.yandex.mobile.drive.view.Actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/*
 * Таймер для обновления списка сообщений
 */
public final class ChatRefresher {

    public interface Host {
    }

    /**
     * Set to null by stop(), and the callback treats null as stopped. The callback casts this to
     * ChatScreen, so any host given here must be a ChatScreen.
     */
    public Host host;
    public final Handler handler;
    public final Runnable refreshTask;

    public ChatRefresher(Host host) {
        this.host = host;
        handler = new Handler(Looper.getMainLooper());
        refreshTask = new Runnable() {
            @Override
            public void run() {
                final class HistoryCallback extends Lambda implements Function1 {
                    HistoryCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object result) {
                        ApiResult res = (ApiResult) result;
                        // A null ApiResult and a null value both count as a failed load and take
                        // the else branch.
                        ChatDto dto = res != null ? (ChatDto) res.value : null;
                        if (dto != null) {
                            Host chatScreen = ChatRefresher.this.host;
                            if (chatScreen != null) {
                                ChatScreen s = (ChatScreen) chatScreen;
                                RecyclerView listView = (MessagesList) s.view.findViewById(ViewIds.list);
                                RecyclerView.Adapter adapter = listView.getAdapter();
                                // Holds the item count from before the new items are set. It stays
                                // null when the list has no adapter, which skips both first-load
                                // checks below.
                                Integer previousSize = null;
                                if (adapter != null) {
                                    previousSize = adapter.getItemCount();
                                }
                                MessagesList messagesList = (MessagesList) s.view.findViewById(ViewIds.list);
                                Iterable<ChatMessageDto> messages = dto.messages;
                                ArrayList<ChatMessageEntry> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(messages, 10));
                                for (ChatMessageDto it : messages) {
                                    items.add(s.toMessageItem(it));
                                }
                                messagesList.setItems(items);
                                // The actions bar switches to the Actions state only on a
                                // successful load into an empty list.
                                if (previousSize != null && previousSize == 0) {
                                    ((Actions) s.view.findViewById(ViewIds.actions)).setState(Actions.State.Actions);
                                }

                                // The action is replaced on a first load, or whenever the bar is
                                // already in the Actions state. For example, previousSize 0 sets
                                // it, while previousSize 5 with the bar in Load leaves it
                                // unchanged.
                                if (previousSize != null && previousSize == 0 || ((Actions) s.view.findViewById(ViewIds.actions)).getState() == Actions.State.Actions) {
                                    ((Actions) s.view.findViewById(ViewIds.actions)).setAction(dto.action);
                                }

                                ((ChatFooter) s.view.findViewById(ViewIds.footer)).sendMessage(dto.faqUrl);
                                // Rescheduling happens only here, so the next poll runs 20000 ms
                                // after a successful response has been applied.
                                ChatRefresher.this.handler.postDelayed(ChatRefresher.this.refreshTask, 20000L);
                            }
                        } else {
                            Host chatScreen = ChatRefresher.this.host;
                            if (chatScreen != null) {
                                ChatScreen s = (ChatScreen) chatScreen;
                                RecyclerView listView = (MessagesList) s.view.findViewById(ViewIds.list);
                                RecyclerView.Adapter adapter = listView.getAdapter();
                                // The reload prompt appears only when nothing is shown yet. With
                                // messages already listed, a failure shows nothing and polling
                                // stops.
                                if (adapter != null && adapter.getItemCount() == 0) {
                                    WeakReference reference = new WeakReference<>(s);
                                    s.showReload(new ShowErrorAction(reference));
                                }
                            }
                        }

                        return Unit.INSTANCE;
                    }
                }
                // Starts the load, and the response is handled by HistoryCallback.
                ChatDao.INSTANCE.loadHistory("registration", 0, new HistoryCallback());
            }
        };
        // The first load starts right away, on the constructing thread, with no initial delay.
        refreshTask.run();
    }

    /**
     * Clearing host first means a response already in flight neither updates the screen nor posts
     * another poll.
     */
    public final void stop() {
        this.host = null;
        this.handler.removeCallbacks(this.refreshTask);
    }

}
