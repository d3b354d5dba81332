/*
 * Summarises one chat for a list: its id, display name, icon, unread and total counts, and the
 * latest message. The summary is an immutable value, and copy$default and copy build changed
 * copies of it. equals, hashCode and toString cover all six fields. Only chatId is required.
 */
package app.resources;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ChatInfo {
    public final ChatId chatId;
    public final Uri chatIcon;
    public final String chatName;
    public final Message<?> lastMessage;
    public final int total;
    public final int unread;

    // Every bit set in mask takes that field from chatInfo instead of the argument.
    public static ChatInfo copy$default(ChatInfo chatInfo, ChatId chatId, String chatName, Uri chatIcon, int unread, int total, Message lastMessage, int mask) {
        // The bits follow the parameter order of copy, not the field order: 1 chatId, 2 chatName,
        // 4 chatIcon, 8 unread, 16 total and 32 lastMessage. For example, mask 55 keeps everything
        // except unread, so passing 0 with mask 55 marks the chat as read.
        if ((mask & 1) != 0) {
            chatId = chatInfo.chatId;
        }
        if ((mask & 2) != 0) {
            chatName = chatInfo.chatName;
        }
        if ((mask & 4) != 0) {
            chatIcon = chatInfo.chatIcon;
        }
        if ((mask & 8) != 0) {
            unread = chatInfo.unread;
        }
        if ((mask & 16) != 0) {
            total = chatInfo.total;
        }
        if ((mask & 32) != 0) {
            lastMessage = chatInfo.lastMessage;
        }
        return chatInfo.copy(chatId, chatName, chatIcon, unread, total, lastMessage);
    }

    public final ChatInfo copy(ChatId chatId, String chatName, Uri chatIcon, int unread, int total, Message<?> lastMessage) {
        if (chatId != null) {
            return new ChatInfo(chatId, chatName, chatIcon, unread, total, lastMessage);
        }
        // A null chatId throws here, and the parameter name "chatId" goes into the error.
        Intrinsics.checkNotNullParameter(null, "chatId");
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChatInfo) {
                ChatInfo chatInfo = (ChatInfo) obj;
                // lastMessage compares through Message.equals, which looks only at descriptors, so
                // a message whose body changed but whose descriptor is equal leaves the two
                // summaries equal.
                if (Intrinsics.areEqual(this.chatId, chatInfo.chatId) && Intrinsics.areEqual(this.chatName, chatInfo.chatName) && Intrinsics.areEqual(this.chatIcon, chatInfo.chatIcon)) {
                    if (this.unread == chatInfo.unread) {
                        if ((this.total == chatInfo.total) && Intrinsics.areEqual(this.lastMessage, chatInfo.lastMessage)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ChatId chatId = this.chatId;
        int result = (chatId != null ? chatId.hashCode() : 0) * 31;
        String chatName = this.chatName;
        result = (result + (chatName != null ? chatName.hashCode() : 0)) * 31;
        Uri chatIcon = this.chatIcon;
        // The counts are added as raw ints, so unread adds unread times 961 and total adds total
        // times 31. For example, unread 3 and total 10 add 2883 and 310 before the last message's
        // hash is added. Overflow wraps around, as int arithmetic does.
        result = (((((result + (chatIcon != null ? chatIcon.hashCode() : 0)) * 31) + this.unread) * 31) + this.total) * 31;
        Message<?> lastMessage = this.lastMessage;
        return result + (lastMessage != null ? lastMessage.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChatInfo(chatId=");
        sb.append(this.chatId);
        sb.append(", chatName=");
        sb.append(this.chatName);
        sb.append(", chatIcon=");
        sb.append(this.chatIcon);
        sb.append(", unread=");
        sb.append(this.unread);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", lastMessage=");
        sb.append(this.lastMessage);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The counts are stored without any range check, so nothing here requires unread to be no
     * greater than total or either to be non-negative.
     */
    public ChatInfo(ChatId chatId, String chatName, Uri chatIcon, int unread, int total, Message<?> lastMessage) {
        if (chatId != null) {
            this.chatId = chatId;
            this.chatName = chatName;
            this.chatIcon = chatIcon;
            this.unread = unread;
            this.total = total;
            this.lastMessage = lastMessage;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "chatId");
        throw null;
    }

    public final ChatId getChatId() {
        return this.chatId;
    }
}
