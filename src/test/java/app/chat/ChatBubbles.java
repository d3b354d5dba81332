package app.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.drive.R;

import java.util.List;
import java.util.stream.Collectors;

import app.JobHost;
import app.chat.bubble.MessageAdapter;
import app.chat.bubble.MessageBubble;

/** What a support chat's message list (chat.menu.ChatView) shows: its bubbles and their times. */
public final class ChatBubbles {
    private ChatBubbles() {
    }

    /** The list's bubbles of the kind. */
    public static <T extends MessageBubble> List<T> of(View chat, Class<T> kind) {
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        return ((List<?>) ((MessageAdapter) list.getAdapter()).getCurrentList()).stream()
                .filter(kind::isInstance).map(kind::cast).collect(Collectors.toList());
    }

    /** The time the bubble shows once it is laid out on screen. */
    public static String time(View chat, MessageBubble bubble) {
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        int position = ((MessageAdapter) list.getAdapter()).getCurrentList().indexOf(bubble);
        list.scrollToPosition(position);
        JobHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View view = list.findViewHolderForAdapterPosition(position).itemView;
        return String.valueOf(((TextView) view.findViewById(R.id.timestamp)).getText());
    }
}
