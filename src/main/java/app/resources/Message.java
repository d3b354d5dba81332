/*
 * Models the kinds of chat message as subclasses of one generic base that is typed by its
 * MessageInfo descriptor. Each subclass rejects a null descriptor and any null required content,
 * keeps its own descriptor field and returns that field from getDescriptor. Equality and hashing
 * look only at the descriptor. isSameMessage combines the descriptor's author with the subclass's
 * isSameContent check to tell whether two messages show the same thing. Subclasses declared
 * without a type parameter accept only MessageInfo.Remote descriptors.
 */
package app.resources;

import android.net.Uri;

import app.welledex.model.GeoPoint;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Message<Descriptor extends MessageInfo> {

    /**
     * Each subclass fills this field through its super call, but reads go through getDescriptor,
     * which each subclass overrides to return its own field.
     */
    public final Descriptor descriptor;

    /**
     * This class extends the raw base type, so its descriptor is MessageInfo.Remote, text and
     * background must be non-null, and width and height are plain ints with no range check.
     */
    public static final class BonusMessage extends Message {

        public final MessageInfo.Remote descriptor;
        public final String text;
        public final Uri background;
        public final int width;
        public final int height;

        @Override
        public MessageInfo getDescriptor() {
            return this.descriptor;
        }

        @Override
        public boolean isSameContent(Message message) {
            if (message == null) {
                throw null;
            }
            // For any other message type, other is null. Because text is never null, the
            // comparison then fails, so the cast below only ever runs on a BonusMessage.
            BonusMessage other = message instanceof BonusMessage ? (BonusMessage) message : null;
            if (Intrinsics.areEqual(this.text, other != null ? other.text : null)) {
                BonusMessage same = (BonusMessage) message;
                if (Intrinsics.areEqual(this.background, same.background) && this.width == same.width && this.height == same.height) {
                    return true;
                }
            }
            return false;
        }

        public BonusMessage(MessageInfo.Remote descriptor, String text, Uri background, int width, int height) {
            // The super call stores the descriptor before the null check runs, but a null still
            // throws NullPointerException, so no instance is ever returned.
            super(descriptor, null);
            if (descriptor == null) {
                throw null;
            }
            if (text == null) {
                throw null;
            }
            if (background == null) {
                throw null;
            }
            this.descriptor = descriptor;
            this.text = text;
            this.background = background;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * This is the only subclass that replaces the default isSameMessage, so its matching rule
     * differs from every other kind of message.
     */
    public static final class ImageGalleryMessage<Descriptor extends MessageInfo> extends Message<Descriptor> {

        public final Descriptor descriptor;
        public final List<Uri> photos;

        @Override
        public Descriptor getDescriptor() {
            return this.descriptor;
        }

        @Override
        public boolean isSameContent(Message<?> message) {
            if (message == null) {
                throw null;
            }
            ImageGalleryMessage<?> other = message instanceof ImageGalleryMessage ? (ImageGalleryMessage<?>) message : null;
            // Any other type compares photos against null, and photos is never null, so a type
            // mismatch returns false. The photo lists must match in order.
            return Intrinsics.areEqual(this.photos, other != null ? other.photos : null);
        }

        // Only the author is compared, so new photos replace the message in place.
        @Override
        public boolean isSameMessage(Message<?> message) {
            if (message == null) {
                throw null;
            }
            // A message of any type by the same author also matches here, including one that is
            // not a gallery.
            return Intrinsics.areEqual(this.descriptor.getAuthor(), message.getDescriptor().getAuthor());
        }

        public ImageGalleryMessage(Descriptor descriptor, List<? extends Uri> photos) {
            super(descriptor, null);
            if (descriptor == null) {
                throw null;
            }
            if (photos == null) {
                throw null;
            }
            this.descriptor = descriptor;
            this.photos = (List<Uri>) photos;
        }
    }

    public static final class ImageMessage extends Message {

        public final MessageInfo.Remote descriptor;
        public final Uri image;
        public final Uri thumbnail;

        @Override
        public MessageInfo getDescriptor() {
            return this.descriptor;
        }

        @Override
        public boolean isSameContent(Message message) {
            if (message == null) {
                throw null;
            }
            ImageMessage other = message instanceof ImageMessage ? (ImageMessage) message : null;
            // The cast after && runs only when image compared equal, which needs another
            // ImageMessage because image is never null. thumbnail may be null on both sides and
            // still match.
            return Intrinsics.areEqual(this.image, other != null ? other.image : null) && Intrinsics.areEqual(this.thumbnail, ((ImageMessage) message).thumbnail);
        }

        public ImageMessage(MessageInfo.Remote descriptor, Uri image, Uri thumbnail) {
            super(descriptor, null);
            if (descriptor == null) {
                throw null;
            }
            if (image == null) {
                throw null;
            }
            this.descriptor = descriptor;
            this.image = image;
            this.thumbnail = thumbnail;
        }
    }

    public static final class LocationMessage<Descriptor extends MessageInfo> extends Message<Descriptor> {

        public final Descriptor descriptor;
        public final GeoPoint point;

        @Override
        public Descriptor getDescriptor() {
            return this.descriptor;
        }

        @Override
        public boolean isSameContent(Message<?> message) {
            if (message == null) {
                throw null;
            }
            LocationMessage<?> other = message instanceof LocationMessage ? (LocationMessage<?>) message : null;
            // point is required, so a message of a different type compares it against null and
            // returns false.
            return Intrinsics.areEqual(this.point, other != null ? other.point : null);
        }

        public LocationMessage(Descriptor descriptor, GeoPoint point) {
            super(descriptor, null);
            if (descriptor == null) {
                throw null;
            }
            if (point == null) {
                throw null;
            }
            this.descriptor = descriptor;
            this.point = point;
        }
    }

    public static final class MediaResourcesMessage<Descriptor extends MessageInfo> extends Message<Descriptor> {

        public final Descriptor descriptor;
        public final List<MediaResource> resources;

        @Override
        public Descriptor getDescriptor() {
            return this.descriptor;
        }

        @Override
        public boolean isSameContent(Message<?> message) {
            if (message == null) {
                throw null;
            }
            MediaResourcesMessage<?> other = message instanceof MediaResourcesMessage ? (MediaResourcesMessage<?>) message : null;
            // The resource lists compare element by element in order, following the List equality
            // contract.
            return Intrinsics.areEqual(this.resources, other != null ? other.resources : null);
        }

        public MediaResourcesMessage(Descriptor descriptor, List<MediaResource> resources) {
            super(descriptor, null);
            if (descriptor == null) {
                throw null;
            }
            if (resources == null) {
                throw null;
            }
            this.descriptor = descriptor;
            this.resources = resources;
        }
    }

    public static final class OrderMessage<Descriptor extends MessageInfo> extends Message<Descriptor> {

        public final Descriptor descriptor;
        public final String sessionId;

        @Override
        public Descriptor getDescriptor() {
            return this.descriptor;
        }

        @Override
        public boolean isSameContent(Message<?> message) {
            if (message == null) {
                throw null;
            }
            OrderMessage<?> other = message instanceof OrderMessage ? (OrderMessage<?>) message : null;
            // Two orders have the same content when their session id strings are equal.
            return Intrinsics.areEqual(this.sessionId, other != null ? other.sessionId : null);
        }

        public OrderMessage(Descriptor descriptor, String sessionId) {
            super(descriptor, null);
            if (descriptor == null) {
                throw null;
            }
            if (sessionId == null) {
                throw null;
            }
            this.descriptor = descriptor;
            this.sessionId = sessionId;
        }
    }

    public static final class RichTextMessage<Descriptor extends MessageInfo> extends Message<Descriptor> {

        public final Descriptor descriptor;
        public final String text;
        public final Uri imageUrl;
        public final Uri linkUrl;
        public final Integer badgeCount;

        @Override
        public Descriptor getDescriptor() {
            return this.descriptor;
        }

        @Override
        public boolean isSameContent(Message<?> message) {
            if (message == null) {
                throw null;
            }
            RichTextMessage<?> other = message instanceof RichTextMessage ? (RichTextMessage<?>) message : null;
            // Because text is required, a message that is not a RichTextMessage fails here, so the
            // cast below only sees a matching type. The three optional fields must then match,
            // with null counting as equal to null.
            if (Intrinsics.areEqual(this.text, other != null ? other.text : null)) {
                RichTextMessage<?> same = (RichTextMessage<?>) message;
                if (Intrinsics.areEqual(this.imageUrl, same.imageUrl) && Intrinsics.areEqual(this.linkUrl, same.linkUrl) && Intrinsics.areEqual(this.badgeCount, same.badgeCount)) {
                    return true;
                }
            }
            return false;
        }

        public RichTextMessage(Descriptor descriptor, String text, Uri imageUrl, Uri linkUrl, Integer badgeCount) {
            super(descriptor, null);
            if (descriptor == null) {
                throw null;
            }
            if (text == null) {
                throw null;
            }
            this.descriptor = descriptor;
            this.text = text;
            this.imageUrl = imageUrl;
            this.linkUrl = linkUrl;
            this.badgeCount = badgeCount;
        }

        // Bits 4, 8 and 16 of mask leave imageUrl, linkUrl and badgeCount null.
        public RichTextMessage(MessageInfo descriptor, String text, Uri imageUrl, Uri linkUrl, Integer badgeCount, int mask) {
            // Bits other than 4, 8 and 16 have no effect. For example, mask 24 keeps imageUrl and
            // drops linkUrl and badgeCount, while mask 0 passes all three through. The descriptor
            // cast is unchecked.
            this((Descriptor) descriptor, text, (mask & 4) != 0 ? null : imageUrl, (mask & 8) != 0 ? null : linkUrl,
                    (mask & 16) != 0 ? null : badgeCount);
        }
    }

    public static final class SeparatorMessage extends Message {

        public final MessageInfo.Remote descriptor;
        public final String text;
        public final Integer badgeCount;

        @Override
        public MessageInfo getDescriptor() {
            return this.descriptor;
        }

        @Override
        public boolean isSameContent(Message message) {
            if (message == null) {
                throw null;
            }
            SeparatorMessage other = message instanceof SeparatorMessage ? (SeparatorMessage) message : null;
            // As in ImageMessage, the cast after && is reached only for another SeparatorMessage.
            // Null badge counts on both sides count as equal.
            return Intrinsics.areEqual(this.text, other != null ? other.text : null) && Intrinsics.areEqual(this.badgeCount, ((SeparatorMessage) message).badgeCount);
        }

        public SeparatorMessage(MessageInfo.Remote descriptor, String text, Integer badgeCount) {
            super(descriptor, null);
            if (descriptor == null) {
                throw null;
            }
            if (text == null) {
                throw null;
            }
            this.descriptor = descriptor;
            this.text = text;
            this.badgeCount = badgeCount;
        }
    }

    public static final class TextMessage<Descriptor extends MessageInfo> extends Message<Descriptor> {

        public final Descriptor descriptor;
        public final String text;

        @Override
        public Descriptor getDescriptor() {
            return this.descriptor;
        }

        @Override
        public boolean isSameContent(Message<?> message) {
            if (message == null) {
                throw null;
            }
            TextMessage<?> other = message instanceof TextMessage ? (TextMessage<?>) message : null;
            // Texts must match exactly, case and whitespace included.
            return Intrinsics.areEqual(this.text, other != null ? other.text : null);
        }

        public TextMessage(Descriptor descriptor, String text) {
            super(descriptor, null);
            if (descriptor == null) {
                throw null;
            }
            if (text == null) {
                throw null;
            }
            this.descriptor = descriptor;
            this.text = text;
        }
    }

    public static final class VideoMessage extends Message {

        public final MessageInfo.Remote descriptor;
        public final Uri url;

        @Override
        public MessageInfo getDescriptor() {
            return this.descriptor;
        }

        @Override
        public boolean isSameContent(Message message) {
            if (message == null) {
                throw null;
            }
            VideoMessage other = message instanceof VideoMessage ? (VideoMessage) message : null;
            // Two videos have the same content when their Uri values are equal.
            return Intrinsics.areEqual(this.url, other != null ? other.url : null);
        }

        public VideoMessage(MessageInfo.Remote descriptor, Uri url) {
            super(descriptor, null);
            if (descriptor == null) {
                throw null;
            }
            if (url == null) {
                throw null;
            }
            this.descriptor = descriptor;
            this.url = url;
        }
    }

    public static final class WelcomeTextMessage extends Message {

        public final MessageInfo.Remote descriptor;
        public final String text;

        @Override
        public MessageInfo getDescriptor() {
            return this.descriptor;
        }

        @Override
        public boolean isSameContent(Message message) {
            if (message == null) {
                throw null;
            }
            WelcomeTextMessage other = message instanceof WelcomeTextMessage ? (WelcomeTextMessage) message : null;
            // A TextMessage with the same text does not match, because the type check gives null
            // for other and the required text never equals null.
            return Intrinsics.areEqual(this.text, other != null ? other.text : null);
        }

        public WelcomeTextMessage(MessageInfo.Remote descriptor, String text) {
            super(descriptor, null);
            if (descriptor == null) {
                throw null;
            }
            if (text == null) {
                throw null;
            }
            this.descriptor = descriptor;
            this.text = text;
        }
    }

    public Message(MessageInfo descriptor, DefaultConstructorMarker marker) {
        // The cast to Descriptor is unchecked, so the generic type depends on each subclass
        // passing a descriptor of the matching kind.
        this.descriptor = (Descriptor) descriptor;
    }

    public Descriptor getDescriptor() {
        return this.descriptor;
    }

    /**
     * Each implementation compares only the payload, never the author, and returns false when the
     * other message is of a different class.
     */
    public abstract boolean isSameContent(Message<?> message);

    public boolean isSameMessage(Message<?> message) {
        if (message == null) {
            throw null;
        }
        // The author is compared first, then the content. For example, two text messages by the
        // same author, both with text "Hi", match even when their descriptors are not equal.
        return Intrinsics.areEqual(getDescriptor().getAuthor(), message.getDescriptor().getAuthor()) && isSameContent(message);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Message)) {
            return false;
        }
        // Only descriptors count, so messages of different classes or with different contents are
        // equal whenever their descriptors are, and hashCode below follows the same rule.
        return Intrinsics.areEqual(getDescriptor(), ((Message<?>) object).getDescriptor());
    }

    @Override
    public int hashCode() {
        // Goes through getDescriptor so each subclass's own field drives the hash. After
        // construction succeeds, that field is never null.
        return getDescriptor().hashCode();
    }
}
