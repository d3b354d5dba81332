/*
 * Pairs a chat message with its position in the list, and bases identity on the message id alone.
 */
package app.welledex.model;

import com.yandex.mobile.drive.chats.dao.ChatMessageDto;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageEntry {
    public final int index;
    public final ChatMessageDto message;

    public ChatMessageEntry(ChatMessageDto chatMessageDto, int index) {
        if (chatMessageDto == null) {
            Intrinsics.checkNotNullParameter(null, "action");
            throw null;
        }
        this.message = chatMessageDto;
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        // The index is ignored, so the same message at two positions counts as equal. Two null ids
        // also compare equal, because areEqual handles null.
        return (obj instanceof ChatMessageEntry) && Intrinsics.areEqual(((ChatMessageEntry) obj).message.id, this.message.id);
    }

    @Override
    public int hashCode() {
        Integer num = this.message.id;
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }
}
