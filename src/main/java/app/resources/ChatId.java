/*
 * Wraps a non-null string that identifies a chat and compares ids by that string alone. The
 * companion returns one of two shared constants or builds a support chat id from a number. Because
 * equals and hashCode follow the string, ids built separately still match each other and work as
 * map keys.
 */
package app.resources;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatId {

    public static final ChatId.Companion Companion = new ChatId.Companion(null);
    public static final ChatId supportIntro = new ChatId("support_intro");
    public static final ChatId registration = new ChatId("registration");
    public final String value;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        public final ChatId getRegistration() {
            return ChatId.registration;
        }

        /**
         * Builds "support." followed by the decimal number, so 42 gives "support.42". Each call
         * returns a new instance, which is equal to any other built from the same number.
         */
        public final ChatId getSupport(long id) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("support.");
            stringBuilder.append(String.valueOf(id));
            return new ChatId(stringBuilder.toString());
        }

        public final ChatId getSupportIntro() {
            return ChatId.supportIntro;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ChatId) {
            ChatId other = (ChatId) object;
            return Intrinsics.areEqual(this.value, other.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        String value = this.value;
        if (value != null) {
            return value.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ChatId(value=");
        stringBuilder.append(this.value);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * A null string throws NullPointerException, so value is never null and the null branch in
     * hashCode is never taken.
     */
    public ChatId(String string) {
        super();
        if (string != null) {
            this.value = string;
        } else {
            throw null;
        }
    }
}
