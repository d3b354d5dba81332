/*
 * Holds one chat's id, title, capture status, list of remote messages and two optional links as an
 * immutable value. copy$default and copy let callers build a changed chat without touching the
 * original. equals, hashCode and toString treat all six fields as the chat's value. id, status and
 * messages must be non-null, while name and both URLs may be null.
 */
package app.resources;

import android.net.Uri;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Chat {

    public final ChatId id;
    public final String name;
    public final CaptureState status;
    public final List<Message<MessageInfo.Remote>> messages;
    public final Uri faqUrl;
    public final Uri supportUrl;

    // Every bit set in mask takes that field from chat instead of the argument.
    public static Chat copy$default(Chat chat, ChatId id, String name, CaptureState status, List list, Uri faqUrl, Uri supportUrl, int mask) {
        // The bits map to the arguments in declaration order: 1 id, 2 name, 4 status, 8 messages,
        // 16 faqUrl and 32 supportUrl. For example, mask 61 keeps everything except name, so
        // passing a new name with mask 61 renames the chat.
        if ((mask & 1) != 0) {
            id = chat.id;
        }
        if ((mask & 2) != 0) {
            name = chat.name;
        }
        if ((mask & 4) != 0) {
            status = chat.status;
        }
        if ((mask & 8) != 0) {
            list = chat.messages;
        }
        if ((mask & 16) != 0) {
            faqUrl = chat.faqUrl;
        }
        if ((mask & 32) != 0) {
            supportUrl = chat.supportUrl;
        }
        // Going through copy means its non-null checks also apply to the values taken from the
        // arguments.
        return chat.copy(id, name, status, list, faqUrl, supportUrl);
    }

    public final Chat copy(ChatId id, String name, CaptureState status, List<? extends Message<MessageInfo.Remote>> list, Uri faqUrl, Uri supportUrl) {
        // copy checks the same three fields as the constructor and throws NullPointerException for
        // a null id, status or list.
        if (id == null) {
            throw null;
        } else if (status == null) {
            throw null;
        } else if (list != null) {
            return new Chat(id, name, status, list, faqUrl, supportUrl);
        } else {
            throw null;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof Chat) {
            Chat other = (Chat) object;
            // All six fields must match. The message lists compare element by element through
            // Message.equals, which looks only at descriptors, so messages whose contents differ
            // but whose descriptors are equal still leave two chats equal.
            if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.status, other.status) && Intrinsics.areEqual(this.messages, other.messages) && Intrinsics.areEqual(this.faqUrl, other.faqUrl) && Intrinsics.areEqual(this.supportUrl, other.supportUrl)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        ChatId id = this.id;
        // Each field is folded in as the running result times 31 plus the field's hash, and a null
        // field counts as 0. For example, if every field hashes to 0, the result stays 0.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        CaptureState status = this.status;
        result = (result + (status != null ? status.hashCode() : 0)) * 31;
        List<Message<MessageInfo.Remote>> messages = this.messages;
        result = (result + (messages != null ? messages.hashCode() : 0)) * 31;
        Uri faqUrl = this.faqUrl;
        result = (result + (faqUrl != null ? faqUrl.hashCode() : 0)) * 31;
        Uri supportUrl = this.supportUrl;
        return result + (supportUrl != null ? supportUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Chat(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", status=");
        stringBuilder.append(this.status);
        stringBuilder.append(", messages=");
        stringBuilder.append(this.messages);
        stringBuilder.append(", faqUrl=");
        stringBuilder.append(this.faqUrl);
        stringBuilder.append(", supportUrl=");
        stringBuilder.append(this.supportUrl);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public Chat(ChatId id, String name, CaptureState status, List<? extends Message<MessageInfo.Remote>> list, Uri faqUrl, Uri supportUrl) {
        if (id == null) {
            throw null;
        }
        if (status == null) {
            throw null;
        }
        if (list == null) {
            throw null;
        }
        this.id = id;
        this.name = name;
        this.status = status;
        // The caller's list reference is stored as is, and the cast only widens the declared
        // element type.
        this.messages = (List<Message<MessageInfo.Remote>>) (List) list;
        this.faqUrl = faqUrl;
        this.supportUrl = supportUrl;
    }
}
