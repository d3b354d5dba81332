/*
 * Models chat messages as DiffableItem values: an abstract base holds a MessageMeta, and eight
 * final subclasses each describe one kind of message. Each subclass has a value-style
 * equals/hashCode over all its fields, plus an isSame check that decides whether two instances
 * stand for the same message. Media, Text and Trip bubbles combine a content check with
 * MessageMeta.isSameMessage, CreditCard bubbles compare only the card number, and the rest use
 * full equality. getChangePayload in the base looks only at statuses. Every constructor passes the
 * meta to the base and also keeps it in its own field, which its getMeta override returns.
 */
package app.chat.bubble;

import android.net.Uri;

import app.carousel.adapter.DiffableItem;
import app.resources.MediaSource;
import app.resources.Message.BonusMessage;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MessageBubble extends DiffableItem {
    /**
     * Stored by the base constructor before any subclass null check runs. Each subclass keeps the
     * same reference in its own meta field, which hides this one, so read it through getMeta().
     */
    public final app.chat.bubble.MessageMeta meta;
    /**
     * Mutable links that no equals, hashCode, isSame or getChangePayload in this file reads, so
     * setting them never changes a comparison result here.
     */
    public app.chat.bubble.MessageBubble nextBubble;
    public app.chat.bubble.MessageBubble replyTo;

    // The only reported difference is the other bubble's status, when it changed
    @Override
    public Object getChangePayload(DiffableItem other) {
        if (other != null) {
            // Statuses are compared by reference with !=, not with equals. The cast requires other
            // to be a MessageBubble, or a ClassCastException is thrown. Example: if this has
            // status A and other has status B, the result is B; if both have the same status, the
            // result is null.
            return getMeta().status != ((app.chat.bubble.MessageBubble) other).getMeta().status ? ((app.chat.bubble.MessageBubble) other).getMeta().status : null;
        }
        // Reached only for a null argument. checkNotNullParameter throws and names the parameter,
        // so the throw null after it never runs; the same pattern guards every non-null parameter
        // below.
        Intrinsics.checkNotNullParameter(null, "other");
        throw null;
    }

    /**
     * Every subclass overrides this to return its own meta field, which holds the same reference
     * that was passed up to this constructor.
     */
    public app.chat.bubble.MessageMeta getMeta() {
        return this.meta;
    }

    /**
     * The marker parameter is not read; every subclass passes null for it.
     */
    public MessageBubble(app.chat.bubble.MessageMeta messageMeta, DefaultConstructorMarker marker) {
        this.meta = messageMeta;
    }

    public static final class MediaBubble extends app.chat.bubble.MessageBubble {
        public final List<MediaSource> media;
        public final app.chat.bubble.MessageMeta meta;
        public final Uri target;
        public final boolean isDocuments;

        // Document bubbles match without comparing their media lists
        @Override
        public boolean isSame(DiffableItem other) {
            if (other != null) {
                // The && chain runs left to right, so the instanceof test guards the casts that
                // follow. isDocuments is read only from this bubble. If this is a document bubble
                // and other is not, and their media differ, this.isSame(other) can be true while
                // other.isSame(this) is false. Because meta goes through isSameMessage, a change
                // in status alone leaves two bubbles the same.
                return other instanceof MediaBubble
                        && (this.isDocuments || Intrinsics.areEqual(this.media, ((MediaBubble) other).media))
                        && Intrinsics.areEqual(this.target, ((MediaBubble) other).target)
                        && this.meta.isSameMessage(((app.chat.bubble.MessageBubble) other).getMeta());
            }
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }

        @SuppressWarnings("unchecked")
        public MediaBubble(List<? extends MediaSource> media, Uri target, app.chat.bubble.MessageMeta messageMeta, boolean isDocuments) {
            super(messageMeta, null);
            // media and meta are required. target may be null, which equals, hashCode and isSame
            // all accept through null-tolerant comparisons.
            if (media == null) {
                Intrinsics.checkNotNullParameter(null, "media");
                throw null;
            }
            if (messageMeta == null) {
                Intrinsics.checkNotNullParameter(null, "meta");
                throw null;
            }
            // The unchecked cast only narrows the declared element type. The list reference is
            // stored as given, without a copy.
            this.media = (List<MediaSource>) media;
            this.target = target;
            this.meta = messageMeta;
            this.isDocuments = isDocuments;
        }

        @Override
        public app.chat.bubble.MessageMeta getMeta() {
            return this.meta;
        }

        public final Uri getTarget() {
            return this.target;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof MediaBubble) {
                    MediaBubble mediaBubble = (MediaBubble) obj;
                    // Unlike isSame, equality always compares media and isDocuments. It also
                    // compares meta with MessageMeta.equals, which includes status.
                    if (!Intrinsics.areEqual(this.media, mediaBubble.media) || !Intrinsics.areEqual(this.target, mediaBubble.target) || !Intrinsics.areEqual(this.meta, mediaBubble.meta) || this.isDocuments != mediaBubble.isDocuments) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the four fields that equals uses, with multiplier 31, so equal bubbles hash
            // alike. With field hashes m, t and h and isDocuments true, the result is ((m*31 +
            // t)*31 + h)*31 + 1. Null fields count as 0, and the int arithmetic wraps on overflow.
            List<MediaSource> media = this.media;
            int metaHash = 0;
            int mediaHash = (media != null ? media.hashCode() : 0) * 31;
            Uri target = this.target;
            int targetHash = (mediaHash + (target != null ? target.hashCode() : 0)) * 31;
            app.chat.bubble.MessageMeta meta = this.meta;
            if (meta != null) {
                metaHash = meta.hashCode();
            }
            int combinedHash = (targetHash + metaHash) * 31;
            boolean isDocuments = this.isDocuments;
            return combinedHash + (isDocuments ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("MediaBubble(media=");
            sb.append(this.media);
            sb.append(", target=");
            sb.append(this.target);
            sb.append(", meta=");
            sb.append(this.meta);
            sb.append(", isDocuments=");
            sb.append(this.isDocuments);
            sb.append(")");
            return sb.toString();
        }

        // Default-arguments constructor: bit 8 of the mask defaults isDocuments to false
        @SuppressWarnings({"rawtypes", "unchecked"})
        public MediaBubble(List media, Uri target, app.chat.bubble.MessageMeta messageMeta, boolean isDocuments, int defaultsMask) {
            // Only bit 8 of the mask is tested; other bits are ignored. media and meta still go
            // through the null checks of the four-argument constructor. Example: a mask of 8 with
            // isDocuments true builds a non-document bubble.
            this((List<? extends MediaSource>) media, target, messageMeta, (defaultsMask & 8) != 0 ? false : isDocuments);
        }
    }

    public static final class TextBubble extends app.chat.bubble.MessageBubble {
        /**
         * Optional. It takes part in equals and hashCode but not in isSame.
         */
        public final Integer bgColor;
        public final String message;
        public final app.chat.bubble.MessageMeta meta;

        @Override
        public boolean isSame(DiffableItem other) {
            if (other != null) {
                // The instanceof test runs first and guards both casts. Equal message text plus
                // metas that pass isSameMessage make the same bubble, so a change in bgColor or
                // status alone does not make it a different item.
                if (!(other instanceof TextBubble) || !Intrinsics.areEqual(this.message, ((TextBubble) other).message) || !this.meta.isSameMessage(((app.chat.bubble.MessageBubble) other).getMeta())) {
                    return false;
                }
                return true;
            }
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }

        public TextBubble(String message, Integer bgColor, app.chat.bubble.MessageMeta messageMeta) {
            super(messageMeta, null);
            // message and meta are required; bgColor may be null.
            if (message == null) {
                Intrinsics.checkNotNullParameter(null, "message");
                throw null;
            }
            if (messageMeta == null) {
                Intrinsics.checkNotNullParameter(null, "meta");
                throw null;
            }
            this.message = message;
            this.bgColor = bgColor;
            this.meta = messageMeta;
        }

        @Override
        public app.chat.bubble.MessageMeta getMeta() {
            return this.meta;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof TextBubble) {
                    TextBubble textBubble = (TextBubble) obj;
                    // Equality covers bgColor and the full meta, status included, which isSame
                    // leaves out.
                    if (!Intrinsics.areEqual(this.message, textBubble.message) || !Intrinsics.areEqual(this.bgColor, textBubble.bgColor) || !Intrinsics.areEqual(this.meta, textBubble.meta)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            String message = this.message;
            int metaHash = 0;
            // Computes (m*31 + b)*31 + h from the message, bgColor and meta hashes, with null
            // counting as 0, matching the three fields that equals compares.
            int messageHash = (message != null ? message.hashCode() : 0) * 31;
            Integer bgColor = this.bgColor;
            int bgColorHash = (messageHash + (bgColor != null ? bgColor.hashCode() : 0)) * 31;
            app.chat.bubble.MessageMeta meta = this.meta;
            if (meta != null) {
                metaHash = meta.hashCode();
            }
            return bgColorHash + metaHash;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("TextBubble(message=");
            sb.append(this.message);
            sb.append(", bgColor=");
            sb.append(this.bgColor);
            sb.append(", meta=");
            sb.append(this.meta);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class TextWithImageBubble extends app.chat.bubble.MessageBubble {
        public final Integer bgColor;
        public final Uri image;
        public final Uri link;
        public final String message;
        public final app.chat.bubble.MessageMeta meta;

        @Override
        public boolean isSame(DiffableItem other) {
            if (other != null) {
                // Full equality, so a change in any field, the meta status included, makes isSame
                // false.
                return Intrinsics.areEqual(this, other);
            }
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }

        public TextWithImageBubble(String message, Uri image, Uri link, Integer bgColor, app.chat.bubble.MessageMeta messageMeta) {
            super(messageMeta, null);
            // image and link are required here, unlike MediaBubble's target; only bgColor may be
            // null.
            if (message == null) {
                Intrinsics.checkNotNullParameter(null, "message");
                throw null;
            }
            if (image == null) {
                Intrinsics.checkNotNullParameter(null, "image");
                throw null;
            }
            if (link == null) {
                Intrinsics.checkNotNullParameter(null, "link");
                throw null;
            }
            if (messageMeta == null) {
                Intrinsics.checkNotNullParameter(null, "meta");
                throw null;
            }
            this.message = message;
            this.image = image;
            this.link = link;
            this.bgColor = bgColor;
            this.meta = messageMeta;
        }

        @Override
        public app.chat.bubble.MessageMeta getMeta() {
            return this.meta;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof TextWithImageBubble) {
                    TextWithImageBubble textWithImageBubble = (TextWithImageBubble) obj;
                    if (!Intrinsics.areEqual(this.message, textWithImageBubble.message) || !Intrinsics.areEqual(this.image, textWithImageBubble.image) || !Intrinsics.areEqual(this.link, textWithImageBubble.link) || !Intrinsics.areEqual(this.bgColor, textWithImageBubble.bgColor) || !Intrinsics.areEqual(this.meta, textWithImageBubble.meta)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            String message = this.message;
            int metaHash = 0;
            // Same fold as the other bubbles, over five fields in equals order: ((((m*31 + i)*31 +
            // l)*31 + b)*31) + h, with nulls counting as 0.
            int messageHash = (message != null ? message.hashCode() : 0) * 31;
            Uri image = this.image;
            int imageHash = (messageHash + (image != null ? image.hashCode() : 0)) * 31;
            Uri link = this.link;
            int linkHash = (imageHash + (link != null ? link.hashCode() : 0)) * 31;
            Integer bgColor = this.bgColor;
            int bgColorHash = (linkHash + (bgColor != null ? bgColor.hashCode() : 0)) * 31;
            app.chat.bubble.MessageMeta meta = this.meta;
            if (meta != null) {
                metaHash = meta.hashCode();
            }
            return bgColorHash + metaHash;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("TextWithImageBubble(message=");
            sb.append(this.message);
            sb.append(", image=");
            sb.append(this.image);
            sb.append(", link=");
            sb.append(this.link);
            sb.append(", bgColor=");
            sb.append(this.bgColor);
            sb.append(", meta=");
            sb.append(this.meta);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class TripBubble extends app.chat.bubble.MessageBubble {
        public final app.chat.bubble.MessageMeta meta;
        public final String sessionId;

        @Override
        public boolean isSame(DiffableItem other) {
            if (other != null) {
                // A non-TripBubble becomes null here, so sessionId is compared with null. The
                // constructor rejects a null sessionId, so that comparison fails, and the && stops
                // before the cast to MessageBubble.
                TripBubble tripBubble = (TripBubble) (!(other instanceof TripBubble) ? null : other);
                return Intrinsics.areEqual(this.sessionId, tripBubble != null ? tripBubble.sessionId : null) && this.meta.isSameMessage(((app.chat.bubble.MessageBubble) other).getMeta());
            }
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }

        public TripBubble(String sessionId, app.chat.bubble.MessageMeta messageMeta) {
            super(messageMeta, null);
            // sessionId and meta are both required; no field of this bubble may be null.
            if (sessionId == null) {
                Intrinsics.checkNotNullParameter(null, "sessionId");
                throw null;
            }
            if (messageMeta == null) {
                Intrinsics.checkNotNullParameter(null, "meta");
                throw null;
            }
            this.sessionId = sessionId;
            this.meta = messageMeta;
        }

        @Override
        public app.chat.bubble.MessageMeta getMeta() {
            return this.meta;
        }

        public final String getSessionId() {
            return this.sessionId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof TripBubble) {
                    TripBubble tripBubble = (TripBubble) obj;
                    // Compares meta with equals, so unlike isSame, a status difference breaks
                    // equality.
                    if (!Intrinsics.areEqual(this.sessionId, tripBubble.sessionId) || !Intrinsics.areEqual(this.meta, tripBubble.meta)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            String sessionId = this.sessionId;
            int metaHash = 0;
            // Gives s*31 + h from the sessionId and meta hashes, matching the two fields that
            // equals uses.
            int sessionIdHash = (sessionId != null ? sessionId.hashCode() : 0) * 31;
            app.chat.bubble.MessageMeta meta = this.meta;
            if (meta != null) {
                metaHash = meta.hashCode();
            }
            return sessionIdHash + metaHash;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Trip(sessionId=");
            sb.append(this.sessionId);
            sb.append(", meta=");
            sb.append(this.meta);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class EventBubble extends app.chat.bubble.MessageBubble {
        public final Integer bgColor;
        public final String message;
        public final app.chat.bubble.MessageMeta meta;

        @Override
        public boolean isSame(DiffableItem other) {
            if (other != null) {
                // Full equality, so a different bgColor or meta status already makes two event
                // bubbles different items.
                return Intrinsics.areEqual(this, other);
            }
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }

        public EventBubble(String message, Integer bgColor, app.chat.bubble.MessageMeta messageMeta) {
            super(messageMeta, null);
            // message and meta are required; bgColor may be null.
            if (message == null) {
                Intrinsics.checkNotNullParameter(null, "message");
                throw null;
            }
            if (messageMeta == null) {
                Intrinsics.checkNotNullParameter(null, "meta");
                throw null;
            }
            this.message = message;
            this.bgColor = bgColor;
            this.meta = messageMeta;
        }

        @Override
        public app.chat.bubble.MessageMeta getMeta() {
            return this.meta;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof EventBubble) {
                    EventBubble eventBubble = (EventBubble) obj;
                    if (!Intrinsics.areEqual(this.message, eventBubble.message) || !Intrinsics.areEqual(this.bgColor, eventBubble.bgColor) || !Intrinsics.areEqual(this.meta, eventBubble.meta)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            String message = this.message;
            int metaHash = 0;
            // Gives (m*31 + b)*31 + h over message, bgColor and meta, the fields equals compares.
            int messageHash = (message != null ? message.hashCode() : 0) * 31;
            Integer bgColor = this.bgColor;
            int bgColorHash = (messageHash + (bgColor != null ? bgColor.hashCode() : 0)) * 31;
            app.chat.bubble.MessageMeta meta = this.meta;
            if (meta != null) {
                metaHash = meta.hashCode();
            }
            return bgColorHash + metaHash;
        }

        public final Integer getBgColor() {
            return this.bgColor;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Event(message=");
            sb.append(this.message);
            sb.append(", bgColor=");
            sb.append(this.bgColor);
            sb.append(", meta=");
            sb.append(this.meta);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class BonusBubble extends app.chat.bubble.MessageBubble {
        public final BonusMessage message;
        public final app.chat.bubble.MessageMeta meta;

        @Override
        public boolean isSame(DiffableItem other) {
            if (other != null) {
                // Full equality: BonusMessage.equals and MessageMeta.equals both have to hold.
                return Intrinsics.areEqual(this, other);
            }
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }

        public BonusBubble(BonusMessage bonusMessage, app.chat.bubble.MessageMeta messageMeta) {
            super(messageMeta, null);
            // The null check reports the parameter as message, the field name, not bonusMessage.
            if (bonusMessage == null) {
                Intrinsics.checkNotNullParameter(null, "message");
                throw null;
            }
            if (messageMeta == null) {
                Intrinsics.checkNotNullParameter(null, "meta");
                throw null;
            }
            this.message = bonusMessage;
            this.meta = messageMeta;
        }

        @Override
        public app.chat.bubble.MessageMeta getMeta() {
            return this.meta;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof BonusBubble) {
                    BonusBubble bonusBubble = (BonusBubble) obj;
                    if (!Intrinsics.areEqual(this.message, bonusBubble.message) || !Intrinsics.areEqual(this.meta, bonusBubble.meta)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            BonusMessage bonusMessage = this.message;
            int metaHash = 0;
            // Gives m*31 + h from the BonusMessage and meta hashes.
            int messageHash = (bonusMessage != null ? bonusMessage.hashCode() : 0) * 31;
            app.chat.bubble.MessageMeta meta = this.meta;
            if (meta != null) {
                metaHash = meta.hashCode();
            }
            return messageHash + metaHash;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Bonus(message=");
            sb.append(this.message);
            sb.append(", meta=");
            sb.append(this.meta);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class CreditCardBubble extends app.chat.bubble.MessageBubble {
        public final String cardNumber;
        public final app.chat.bubble.MessageMeta meta;

        @Override
        public boolean isSame(DiffableItem other) {
            if (other != null) {
                // Only the card number counts. Two card bubbles with the same number are the same
                // item even when their metas differ in id, position or status.
                return (other instanceof CreditCardBubble) && Intrinsics.areEqual(this.cardNumber, ((CreditCardBubble) other).cardNumber);
            }
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }

        public CreditCardBubble(String cardNumber, app.chat.bubble.MessageMeta messageMeta) {
            super(messageMeta, null);
            // cardNumber and meta are required.
            if (cardNumber == null) {
                Intrinsics.checkNotNullParameter(null, "cardNumber");
                throw null;
            }
            if (messageMeta == null) {
                Intrinsics.checkNotNullParameter(null, "meta");
                throw null;
            }
            this.cardNumber = cardNumber;
            this.meta = messageMeta;
        }

        @Override
        public app.chat.bubble.MessageMeta getMeta() {
            return this.meta;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof CreditCardBubble) {
                    CreditCardBubble creditCardBubble = (CreditCardBubble) obj;
                    // Equality adds the full meta to the card number, so equal-number bubbles can
                    // be the same item by isSame and still be unequal here.
                    if (!Intrinsics.areEqual(this.cardNumber, creditCardBubble.cardNumber) || !Intrinsics.areEqual(this.meta, creditCardBubble.meta)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            String cardNumber = this.cardNumber;
            int metaHash = 0;
            // Gives c*31 + h from the card number and meta hashes.
            int cardNumberHash = (cardNumber != null ? cardNumber.hashCode() : 0) * 31;
            app.chat.bubble.MessageMeta meta = this.meta;
            if (meta != null) {
                metaHash = meta.hashCode();
            }
            return cardNumberHash + metaHash;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CreditCard(cardNumber=");
            sb.append(this.cardNumber);
            sb.append(", meta=");
            sb.append(this.meta);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class WelcomeBubble extends app.chat.bubble.MessageBubble {
        public final app.chat.bubble.MessageMeta meta;
        public final String message;

        @Override
        public boolean isSame(DiffableItem other) {
            if (other != null) {
                // Full equality, so both the message text and the whole meta must match.
                return Intrinsics.areEqual(this, other);
            }
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }

        public WelcomeBubble(String message, app.chat.bubble.MessageMeta messageMeta) {
            super(messageMeta, null);
            // message and meta are required.
            if (message == null) {
                Intrinsics.checkNotNullParameter(null, "message");
                throw null;
            }
            if (messageMeta == null) {
                Intrinsics.checkNotNullParameter(null, "meta");
                throw null;
            }
            this.message = message;
            this.meta = messageMeta;
        }

        @Override
        public app.chat.bubble.MessageMeta getMeta() {
            return this.meta;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof WelcomeBubble) {
                    WelcomeBubble welcomeBubble = (WelcomeBubble) obj;
                    if (!Intrinsics.areEqual(this.message, welcomeBubble.message) || !Intrinsics.areEqual(this.meta, welcomeBubble.meta)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            String message = this.message;
            int metaHash = 0;
            // Gives m*31 + h from the message and meta hashes.
            int messageHash = (message != null ? message.hashCode() : 0) * 31;
            app.chat.bubble.MessageMeta meta = this.meta;
            if (meta != null) {
                metaHash = meta.hashCode();
            }
            return messageHash + metaHash;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Welcome(message=");
            sb.append(this.message);
            sb.append(", meta=");
            sb.append(this.meta);
            sb.append(")");
            return sb.toString();
        }
    }
}
