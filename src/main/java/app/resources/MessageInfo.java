/*
 * Describes a chat message as either a Local entry known only by its author or a Remote entry with
 * a numeric id, a timestamp and an author. Both variants hand the author to the base constructor
 * and keep it in their own field, and getAuthor returns the subclass copy. Equality and hashing go
 * by value, so two Remote entries match only when id, timestamp and author all match.
 */
package app.resources;

import d.a.a.a.j.user.UserId;
import java.util.Date;

/**
 * Контракт для работы с отдельными сообщениями, локальными и удаленными, размечает
 * абстрактные сущности, для которых можно выделить общие признаки
 */
public abstract class MessageInfo {

    /**
     * Локальное сообщение
     */
    public static final class Local extends MessageInfo {

        public final UserId author;

        public Local(UserId author) {
            // The base field is assigned before the null check runs; a null author then throws, so
            // no instance is returned with it.
            super(author, null);

            if (author == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "author");
                throw null;
            }

            this.author = author;
        }

        @Override
        public UserId getAuthor() {
            return author;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Local) {
                    Local local = (Local) other;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(author, local.author)) {
                        return true;
                    }
                }

                return false;
            }

            return true;
        }

        public int hashCode() {
            UserId author = this.author;
            return author != null ? author.hashCode() : 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Local(author=");
            sb.append(author);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Удаленное сообщение с идентификатором и временем
     */
    public static final class Remote extends MessageInfo {

        /**
         * Gives access to EMPTY through getEmpty and holds no state of its own.
         */
        public static final Companion Companion = new Companion(null);

        /**
         * Пустое сообщение-заглушка
         */
        public static final Remote EMPTY = new Remote(-1, new Date(), new UserId(null));

        public final int id;
        public final Date timestamp;
        public final UserId author;

        /**
         * The id is not range-checked, so negative values such as the -1 of EMPTY are accepted.
         */
        public Remote(int id, Date timestamp, UserId author) {
            super(author, null);

            if (timestamp == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "timestamp");
                throw null;
            }

            if (author == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "author");
                throw null;
            }

            this.id = id;
            this.timestamp = timestamp;
            this.author = author;
        }

        @Override
        public UserId getAuthor() {
            return author;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Remote) {
                    Remote remote = (Remote) other;
                    // The int id is compared first; the Date and author comparisons run only when
                    // the ids match.
                    if (id == remote.id) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(timestamp, remote.timestamp) && kotlin.jvm.internal.Intrinsics.areEqual(author, remote.author)) {
                            return true;
                        }
                    }
                }

                return false;
            }

            return true;
        }

        public int hashCode() {
            // Example: id 2, timestamp hash 5 and author hash 7 give (2 * 31 + 5) * 31 + 7 = 2084.
            int result = id * 31;
            Date timestamp = this.timestamp;
            result = (result + (timestamp != null ? timestamp.hashCode() : 0)) * 31;
            UserId author = this.author;
            result += author != null ? author.hashCode() : 0;

            return result;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Remote(id=");
            sb.append(id);
            sb.append(", timestamp=");
            sb.append(timestamp);
            sb.append(", author=");
            sb.append(author);
            sb.append(")");
            return sb.toString();
        }

        public static final class Companion {
            public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            }

            public final Remote getEmpty() {
                return EMPTY;
            }
        }
    }

    public final UserId author;

    /**
     * Обобщенный класс, содержащий сообщение
     * @param author сообщения
     */
    public MessageInfo(UserId author, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.author = author;
    }

    /**
     * Each variant returns its own stored author, the same value it gave to the base constructor.
     */
    public abstract UserId getAuthor();
}
