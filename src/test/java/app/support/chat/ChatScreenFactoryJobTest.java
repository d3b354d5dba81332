package app.support.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.drive.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.JobHost;
import app.chat.ChatBubbles;
import app.chat.bubble.MessageBubble;
import chat.menu.ChatScreenImpl;
import stub.api.ApiState;
import ui.chats.header.ChatsScreen;

/**
 * Support. With the newer support chats on, the side menu's support item opens the user's chats; the
 * support chat takes a text, which shows once, as the user's, with its time, and support's answer follows; the empty
 * chat's "Try again" goes once the text is in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenFactoryJobTest {
    @Rule
    public final JobHost host = new JobHost();

    /** The map from the launcher, its side menu's support item, and the first chat of the list. */
    public static ChatScreenImpl openSupportChat(String key) {
        JobHost.tapMenuItem(JobHost.openMap(key), R.string.feed_menu_item_support);
        JobHost.waitFor(() -> JobHost.top() instanceof ChatsScreen);
        RecyclerView chats = ((ChatsScreen) JobHost.top()).view.findViewById(R.id.recycler_view);
        JobHost.waitFor(() -> chats.getChildCount() > 0);
        JobHost.tap(chats.getChildAt(0));
        JobHost.waitFor(() -> JobHost.top() instanceof ChatScreenImpl);
        ChatScreenImpl chat = (ChatScreenImpl) JobHost.top();
        JobHost.waitFor(() -> chat.view.findViewById(R.id.input).isShown());
        return chat;
    }

    @Test
    public void sentTextShowsOnceAsTheUsers() throws Exception {
        ApiState.Account account = host.registeredAccount("key-31");
        account.flags.put("enable_new_support_chat", true);
        ChatScreenImpl chat = openSupportChat("key-31");

        ((EditText) chat.view.findViewById(R.id.input)).setText("Where is my car?");
        synchronized (host.server.state) {
            // the server waits: the text shows, with its time, while it is being sent
            JobHost.tap(chat.view.findViewById(R.id.send));
            JobHost.waitFor(() -> sent(chat).size() == 1);
            assertTrue(ChatBubbles.time(chat.view, sent(chat).get(0)).matches("\\d\\d:\\d\\d"));
        }
        JobHost.waitFor(() -> JobHost.texts(chat.view).stream().anyMatch(text -> text.startsWith("Your message has been received")));

        assertEquals(1, sent(chat).size());
        assertTrue("the text shows as support's", sent(chat).get(0).getMeta().fromUser);
        assertTrue(ChatBubbles.time(chat.view, sent(chat).get(0)).matches("\\d\\d:\\d\\d"));
        // the chat was empty when it opened: its "Try again" is gone once the text is in
        assertFalse(chat.view.findViewById(R.id.retry_chat).isShown());
    }

    @Test
    public void sentTextStaysTheSameBubbleOnceDelivered() throws Exception {
        ApiState.Account account = host.registeredAccount("key-31");
        account.flags.put("enable_new_support_chat", true);
        ChatScreenImpl chat = openSupportChat("key-31");
        RecyclerView list = chat.view.findViewById(R.id.recycler_view);
        List<Integer> removed = new java.util.ArrayList<>();

        ((EditText) chat.view.findViewById(R.id.input)).setText("Where is my car?");
        synchronized (host.server.state) {
            JobHost.tap(chat.view.findViewById(R.id.send));
            JobHost.waitFor(() -> sent(chat).size() == 1);
            list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    removed.add(positionStart);
                }
            });
        }
        JobHost.waitFor(() -> JobHost.texts(chat.view).stream().anyMatch(text -> text.startsWith("Your message has been received")));

        // sent and then delivered, the text is updated in its bubble, not removed and shown again
        assertEquals(1, sent(chat).size());
        assertEquals("removed rows: " + removed, 0, removed.size());
    }

    private static List<MessageBubble.TextBubble> sent(ChatScreenImpl chat) {
        return ChatBubbles.of(chat.view, MessageBubble.TextBubble.class).stream()
                .filter(bubble -> "Where is my car?".equals(bubble.message)).collect(java.util.stream.Collectors.toList());
    }
}
