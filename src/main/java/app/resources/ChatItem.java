/*
 * Models chat menu entries as two variants: a Category holding a label and a nested list of
 * further entries, and a Text entry holding an id and a label. Each variant passes its label to
 * the base constructor and also keeps it in its own field, so getText returns the same string on
 * either path. Equality, hashing and string form go by value over the stored fields, so two
 * Category trees are equal only when every nested entry is equal.
 */
package app.resources;

import java.util.List;

public abstract class ChatItem {

    /**
     * Options are typed as ChatItem, so a Category may contain other Category entries and form a
     * tree of any depth.
     */
    public static final class Category extends ChatItem {

        public final String text;

        public final List<ChatItem> options;

        public Category(String text, List<? extends ChatItem> options) {
            // Java requires the base constructor to run first, so a null label throws only after
            // that call.
            super(text, null);

            // checkNotNullParameter throws for the null argument and names the parameter, so the
            // throw after it is never reached.
            if (text == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "text");
                throw null;
            }
            if (options == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "options");
                throw null;
            }

            this.text = text;
            // The caller's list is stored as is, not copied, so later changes to it change the
            // results of equals and hashCode. The cast widens the element type without a runtime
            // check.
            this.options = (List<ChatItem>) options;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (other instanceof Category) {
                Category category = (Category) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(text, category.text) && kotlin.jvm.internal.Intrinsics.areEqual(options, category.options)) {
                    return true;
                }
            }

            return false;
        }

        public int hashCode() {
            String text = this.text;
            // Example: text "A" (hash 65) with an empty options list (hash 1) gives 65 * 31 + 1 =
            // 2016.
            int result = (text != null ? text.hashCode() : 0) * 31;
            List<ChatItem> options = this.options;

            return result + (options != null ? options.hashCode() : 0);
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Category(text=");
            sb.append(text);
            sb.append(", options=");
            sb.append(options);
            sb.append(")");

            return sb.toString();
        }

        @Override
        public String getText() {
            return text;
        }
    }

    public static final class Text extends ChatItem {

        public final String id;

        public final String text;

        public Text(String id, String text) {
            super(text, null);

            if (id == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "id");
                throw null;
            }
            if (text == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "text");
                throw null;
            }

            this.id = id;
            this.text = text;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (other instanceof Text) {
                Text message = (Text) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(id, message.id) && kotlin.jvm.internal.Intrinsics.areEqual(text, message.text)) {
                    return true;
                }
            }

            return false;
        }

        public int hashCode() {
            String id = this.id;
            int result = (id != null ? id.hashCode() : 0) * 31;
            String text = this.text;

            return result + (text != null ? text.hashCode() : 0);
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Message(id=");
            sb.append(id);
            sb.append(", text=");
            sb.append(text);
            sb.append(")");

            return sb.toString();
        }

        @Override
        public String getText() {
            return text;
        }
    }

    public String getText() {
        return text;
    }

    /**
     * Set from the subclass constructors; each subclass also holds the same string in its own text
     * field.
     */
    public final String text;

    public ChatItem(String text, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.text = text;
    }
}
