/*
 * Models a lead chat message as it arrives in JSON and adds the client-side logic built on it. A
 * message maps its wire type to MessageType and builds its MessageView on first use, then keeps
 * both in ignored fields. List wraps a batch of new messages together with an optional bot Action.
 * Action.toPostAction turns that action, plus the Intent returned by a photo or card screen, into
 * the PostAction reply. In that reply, the data fields that get filled depend on the mapped
 * ActionType. The three enum lookups repeat one pattern: a linear scan for a matching apiName,
 * with any exception sent to the metrics reporter.
 */
package com.yandex.mobile.drive.model.entity;

import android.content.Intent;
import android.os.Bundle;

import com.jsoniter.JsonIterator;
import app.json.annotation.JsonIgnore;
import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import app.accounts.Wallet;
import app.api.CoreService;
import client.mobile.base.app.ui.chat.MessageView;

import com.yandex.auth.wallet.api.Card;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.drive.R;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.File;
import java.util.ArrayList;

/**
 * Сообщение по заявке
 *
 */
@JsonEntity
public final class LeadMessage {

    /**
     * Starts as an empty TapAction, so a newly constructed message never has a null on_tap.
     */
    @JsonField
    public TapAction on_tap = new TapAction();

    @JsonField
    public String chat_action_id;

    @JsonField
    public Integer id;

    /**
     * ТИП СООБЩЕНИЯ, см. {@link MessageType}
     */
    @JsonField
    public String type;

    @JsonField
    public Content content;

    /**
     * ИСТОЧНИК СООБЩЕНИЯ; "system" означает сообщение бота
     */
    @JsonField
    public String source;

    /**
     * Filled by getMappedType on first use. Null also means "not computed yet", so a message whose
     * type matches no constant rescans the enum on every call.
     */
    @JsonIgnore
    public MessageType mappedType;

    /**
     * Filled by getMessageView. After the first call the same view instance is returned for this
     * message.
     */
    @JsonIgnore
    public MessageView message;

    @JsonIgnore
    public boolean fromBot;

    /**
     * The comparison is null-safe: a message with no source counts as a user message, not a bot
     * message.
     */
    public final boolean isSystemMessage() {
        return Intrinsics.areEqual(source, "system");
    }

    /**
     * Scans MessageType in declaration order for the constant whose apiName equals type. For
     * example, "userdocs" maps to Userdocs and not to Userdoc, because the match is exact. A null
     * or unknown type yields null, because no apiName is null.
     */
    public final MessageType getMappedType() {

        if (mappedType == null) {
            final String type = this.type;
            MessageType found = null;
            try {
                for (final MessageType value : MessageType.values()) {
                    if (Intrinsics.areEqual(value.apiName, type)) {
                        found = value;
                        break;
                    }
                }
            } catch (final Throwable exc) {
                try {
                    final String localizedMessage = exc.getLocalizedMessage();
                    // Substitutes a fixed text because the reporter is given a message string even
                    // when the exception has none.
                    final String message = localizedMessage == null ? "empty message" : localizedMessage;
                    YandexMetrica.reportError(message, exc);
                } catch (final Throwable ignored) {
                    // reporting must not break the mapping
                }
            }
            // A failed lookup stores null, which leaves the cache looking uncomputed.
            mappedType = found;
        }

        return mappedType;
    }

    /**
     * Picks the bot layout only for source "system" and the user layout for everything else,
     * including a null source. It hands this message to the view and caches the result, so the
     * layout choice is fixed the first time the view is created.
     */
    public final MessageView getMessageView() {

        MessageView message = this.message;
        if (message == null) {
            if (isSystemMessage()) {
                message = new MessageView(this, R.layout.view_message_bot);
            } else {
                message = new MessageView(this, R.layout.view_message_user);
            }
            // Without this assignment, each call would inflate a fresh view for the same message.
            this.message = message;
        }

        return message;
    }

    /**
     * Message payload. It is reused as its own element type in docs, so a docs entry carries
     * document_id and photo_id the same way the top-level content does.
     */
    @SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
    @JsonEntity
    public static final class Content {

        // Uses this content's own document_id and photo_id, then passes the relative path to
        // CoreService.instance.url with a null second argument.
        @JsonIgnore
        public final String getThumbnailUrl() {
            return CoreService.instance.url(buildThumbnailPath(this), null);
        }

        // Returns one URL per docs entry, in array order. An empty docs array gives an empty list.
        @JsonIgnore
        public final ArrayList<String> getDocumentUrls() {
            final Content[] content = getDocs();
            final ArrayList<String> urls = new ArrayList<String>();
            for (final Content documentId : content) {
                urls.add(CoreService.instance.url(buildThumbnailPath(documentId), null));
            }

            return urls;
        }

        // A null content or a null id becomes an empty path segment instead of throwing. For
        // example, document_id "d1" with photo_id "p2" gives
        // "/drive/v1/user/documents/d1/photos/p2/thumbnail/". With photo_id null, the result is
        // ".../documents/d1/photos//thumbnail/".
        public final String buildThumbnailPath(Content documentId) {
            final String docId = documentId != null && documentId.document_id != null ? documentId.document_id : "";
            final String photoId = documentId != null && documentId.photo_id != null ? documentId.photo_id : "";

            return "/drive/v1/user/documents/" + docId + "/photos/" + photoId + "/thumbnail/";
        }

        // Defaults to an empty array, so getDocumentUrls on a fresh instance returns an empty
        // list.
        @JsonField
        public Content[] docs = new Content[0];

        @JsonField
        public String text;

        @JsonField
        public String url;

        @JsonField
        public String photo_id;

        @JsonField
        public String document_id;

        // Prefix and suffix of a card number, in the same shape PostAction.Pan sends back for
        // credit card actions.
        @JsonField
        public Pan pan;

        public Content() {
        }

        public Pan getPan() {
            return pan;
        }

        public String getPhotoId() {
            return photo_id;
        }

        public String getDocumentId() {
            return document_id;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public Content[] getDocs() {
            return docs;
        }


        // Read-only counterpart of PostAction.Pan, as received inside message content.
        @JsonEntity
        public static final class Pan {
            @JsonField
            public String prefix;

            @JsonField
            public String suffix;


            public String getPrefix() {
                return prefix;
            }

            public String getSuffix() {
                return suffix;
            }
        }
    }

    /**
     * Every message take an action on 'tap'
     *
     */
    @SuppressWarnings("unused")
    @JsonEntity
    public static final class TapAction {

        @JsonField
        public String type;

        @JsonField
        public Content content;

        /**
         * Cache for getType. As with getMappedType, it stays null for unknown wire values.
         */
        @JsonIgnore
        public TapActionType mappedType;

        /**
         * Exact match against apiName, so "mailto" maps to MailTo, while a null or unrecognised
         * type returns null on every call.
         */
        public final TapActionType getType() {
            if (mappedType == null) {
                final String type = this.type;
                TapActionType found = null;
                try {
                    for (final TapActionType value : TapActionType.values()) {
                        if (Intrinsics.areEqual(value.apiName, type)) {
                            found = value;
                            break;
                        }
                    }
                } catch (final Throwable exc) {
                    try {
                        final String localizedMessage = exc.getLocalizedMessage();
                        final String message = localizedMessage == null ? "empty message" : localizedMessage;
                        YandexMetrica.reportError(message, exc);
                    } catch (final Throwable ignored) {
                        // reporting must not break the mapping
                    }
                }
                mappedType = found;
            }

            return mappedType;
        }

        /**
         * Parameters for the tap action. url and to hold the target, and debug_params is a plain
         * boolean flag that defaults to false.
         */
        @SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
        @JsonEntity
        public static final class Content {

            @JsonField
            public String url;

            @JsonField
            public String to;

            @JsonField
            public boolean debug_params;

            public Content() {
            }

        }

        /**
         * A set of possible values for the {@link #type} field
         *
         */
        @SuppressWarnings("unused")
        public enum TapActionType {

            OpenUrl("open_url"),
            MailTo("mailto");

            public final String apiName;

            TapActionType(final String apiName) {
                this.apiName = apiName;
            }

            /**
             * Returns the wire name, so string concatenation with a constant produces "open_url"
             * or "mailto".
             */
            @Override
            public String toString() {
                return apiName;
            }
        }

    }

    /**
     * Known values of the {@link #type} field
     */
    @SuppressWarnings("unused")
    public enum MessageType {
        /**
         * Each constant's apiName is the exact string expected in the message type field. Matching
         * is case-sensitive.
         */
        Text("text"),

        Photo("photo"),

        Image("image"),

        Userdoc("userdoc"),

        Userdocs("userdocs"),

        Card("card");

        public final String apiName;

        MessageType(String apiName) {
            this.apiName = apiName;
        }

        /**
         * Returns the wire name rather than the constant name.
         */
        @Override
        public String toString() {
            return apiName;
        }
    }

    /**
     * One batch in the chat response: the messages to append plus an optional bot action.
     * new_messages defaults to an empty array, so a fresh batch can be iterated without a null
     * check.
     */
    @SuppressWarnings("UnnecessaryInterfaceModifier")
    @JsonEntity
    public static final class List {
        @JsonField
        public Action action;

        @JsonField
        public LeadMessage[] new_messages = new LeadMessage[0];

        /**
         * Kept as an untyped Object; no structure is imposed on it.
         */
        @JsonField
        public Object errors;
    }

    /**
     * Возможные действия от бота
     */
    @JsonEntity
    public static final class Action {

        @JsonField
        public String type;

        @JsonField
        public String id;

        @JsonField
        public Params params;

        /**
         * Cache for getType, with the same null-means-uncomputed behaviour as the other mapped
         * types.
         */
        @JsonIgnore
        public ActionType mappedType;

        /**
         * Same exact apiName scan as LeadMessage.getMappedType. For example, "call_verify" maps to
         * Call, and an unknown type returns null.
         */
        public final ActionType getType() {
            if (mappedType == null) {
                final String type = this.type;
                ActionType found = null;
                try {
                    for (final ActionType value : ActionType.values()) {
                        if (Intrinsics.areEqual(value.apiName, type)) {
                            found = value;
                            break;
                        }
                    }
                } catch (final Throwable exc) {
                    try {
                        final String localizedMessage = exc.getLocalizedMessage();
                        final String message = localizedMessage == null ? "empty message" : localizedMessage;
                        YandexMetrica.reportError(message, exc);
                    } catch (final Throwable ignored) {
                        // reporting must not break the mapping
                    }
                }
                mappedType = found;
            }

            return mappedType;
        }

        /**
         * Copies id and the mapped type, then fills data by type. The single-photo types take
         * photo 0 and fall back to empty content. License and Passport take photos 0 and 1 into
         * their two nested slots. CreditCard fills payment_id and pan from the wallet. OK, Call
         * and EnterApp send only id and type. A null intent leaves the photo slots empty or uses
         * the fallback.
         */
        public final PostAction toPostAction(Intent intent) {
            final PostAction postAction = new PostAction();

            postAction.id = id;
            // Set before the try, so id and type are already in the reply even if filling data
            // later throws.
            postAction.type = getType();

            try {

                final ActionType actionType = getType();
                // An unmapped type returns the reply with its default empty Data.
                if (actionType == null) {
                    return postAction;
                }

                switch (actionType) {
                    case OK:
                        break;
                    case Call:
                        break;
                    case Photo:
                        // can send empty photo instead of real photo for some types action
                        PostAction.Data data = intent != null ? extractPhotoData(intent, 0) : null;
                        // Instead of null, the reply gets empty content with an empty scanners
                        // array. This keeps data non-null, with explicit empty fields.
                        if (data == null) {
                            data = new PostAction.Data();
                            data.content = "";
                            data.scanners = new Photo.ScanResult[0];
                        }

                        postAction.data = data;
                        break;
                    case License:
                        // Writes into the Data created by the PostAction constructor instead of
                        // replacing it. A missing photo at index 0 or 1 leaves that slot null.
                        postAction.data.front = intent != null ? extractPhotoData(intent, 0) : null;
                        postAction.data.back = intent != null ? extractPhotoData(intent, 1) : null;
                        break;
                    case Passport:
                        postAction.data.biographical = intent != null ? extractPhotoData(intent, 0) : null;
                        postAction.data.registration = intent != null ? extractPhotoData(intent, 1) : null;
                        break;
                    case PassportBio:
                        //can send empty photo instead of real photo for some types action
                        data = intent != null ? extractPhotoData(intent, 0) : null;
                        if (data == null) {
                            data = new PostAction.Data();
                            data.content = "";
                            data.scanners = new Photo.ScanResult[0];
                        }

                        postAction.data = data;
                        break;
                    case PassportReg:
                        //can send empty photo instead of real photo for some types action
                        data = intent != null ? extractPhotoData(intent, 0) : null;
                        if (data == null) {
                            data = new PostAction.Data();
                            data.content = "";
                            data.scanners = new Photo.ScanResult[0];
                        }

                        postAction.data = data;
                        break;
                    case CreditCard:
                        // The card id from the binding result becomes payment_id. It is then
                        // matched against the wallet's cards to get the masked number.
                        final Wallet.Companion.NewCard selectedCard = Wallet.INSTANCE.parseBindingResult(intent);
                        postAction.data.payment_id = selectedCard != null ? selectedCard.getCardId() : null;

                        final Iterable<Card> cards = Wallet.INSTANCE.getCards();
                        if (cards != null) {
                            for (final Card card : cards) {
                                if (Intrinsics.areEqual(card.getId(), postAction.data.payment_id)) {
                                    final String pan = card.getNumber();
                                    final PostAction.Data cardData = postAction.data;
                                    final PostAction.Pan cardPan = new PostAction.Pan();
                                    // Takes the first six and last four characters of the card
                                    // number. For example, "1111222233334444" gives prefix
                                    // "111122" and suffix "4444".
                                    cardPan.prefix = pan.substring(0, 6);
                                    cardPan.suffix = pan.substring(pan.length() - 4, pan.length());
                                    cardData.pan = cardPan;
                                }
                            }
                        }
                        break;
                    case PassportSelfie:
                        //can send empty photo instead of real photo for some types action
                        data = intent != null ? extractPhotoData(intent, 0) : null;
                        if (data == null) {
                            data = new PostAction.Data();
                            data.content = "";
                            data.scanners = new Photo.ScanResult[0];
                        }

                        postAction.data = data;
                        break;
                    case LicenseFront:
                        // can send empty photo instead of real photo for some types action
                        data = intent != null ? extractPhotoData(intent, 0) : null;
                        if (data == null) {
                            data = new PostAction.Data();
                            data.content = "";
                            data.scanners = new Photo.ScanResult[0];
                        }

                        postAction.data = data;
                        break;
                    case LicenseBack:
                        // can send empty photo instead of real photo for some types action
                        data = intent != null ? extractPhotoData(intent, 0) : null;
                        if (data == null) {
                            data = new PostAction.Data();
                            data.content = "";
                            data.scanners = new Photo.ScanResult[0];
                        }

                        postAction.data = data;
                        break;
                    case EnterApp:
                        break;

                    default:
                        break;
                }
            } catch (Throwable exc) {
                // Anything thrown above, including a file read failure in extractPhotoData, is
                // caught here. The partly filled reply is still returned.
                d.i.a.b.e.r.f.b(exc);
            }

            return postAction;
        }

        /**
         * Reads the file path at position number in the "photos" string list of the intent extras.
         * It reads that file as UTF-8 JSON, deserialises it into Photo, and returns Data whose
         * content is photo.photo. It returns null when there are no extras, the list is missing,
         * the index is out of range or parsing fails. The file read sits outside the try, so a
         * read error reaches the caller.
         */
        public final PostAction.Data extractPhotoData(Intent intent, int number) {
            final Bundle extras = intent.getExtras();
            final ArrayList<String> photos = extras != null ? extras.getStringArrayList("photos") : null;
            if (photos != null && photos.size() > number) {
                final String json = FilesKt.readText(new File(photos.get(number)), Charsets.UTF_8);
                Photo photo = null;

                try {

                    com.jsoniter.spi.Config.Builder builder = new com.jsoniter.spi.Config.Builder();
                    builder.omitDefaultValue(true);
                    builder.escapeUnicode(false);
                    com.jsoniter.spi.Config config = builder.build();

                    // Deserialises from the UTF-8 bytes of the text read above, using the config
                    // just built.
                    photo = JsonIterator.deserialize(config, json.getBytes(Charsets.UTF_8), Photo.class);

                } catch (Exception exc) {
                    System.out.println("json cast error: " + exc);
                    try {
                        final String localizedMessage = exc.getLocalizedMessage();
                        final String message = localizedMessage == null ? "empty message" : localizedMessage;
                        YandexMetrica.reportError(message, exc);
                    } catch (final Throwable ignored) {
                        // reporting must not break parsing
                    }
                    // A parse failure ends in the null return below, not an exception.
                    photo = null;
                }

                if (photo != null) {
                    final PostAction.Data data = new PostAction.Data();
                    data.content = photo.photo;
                    // Scanners is always empty here; the scan field parsed from the file is not
                    // copied into the reply.
                    data.scanners = new Photo.ScanResult[0];
                    return data;
                }
            }

            return null;
        }

        /**
         * A set of possible values for the {@link #type} field
         * namely type
         */
        @SuppressWarnings("unused")
        public enum ActionType {

            /**
             * Each apiName is the exact action type string sent by the bot. Call is the one
             * constant whose wire name, "call_verify", differs from its own name.
             */
            OK("ok"),

            Call("call_verify"),

            Photo("photo"),

            License("license"),

            LicenseFront("license_front"),

            LicenseBack("license_back"),

            CreditCard("credit_card"),

            Passport("passport"),

            PassportBio("passport_bio"),

            PassportReg("passport_reg"),

            PassportSelfie("passport_selfie"),

            EnterApp("enter_app");

            public final String apiName;

            ActionType(String apiName) {
                this.apiName = apiName;
            }

            /**
             * True for the eight types answered with document photos. False for OK, Call,
             * CreditCard and EnterApp.
             */
            public final boolean isPhotoDocument() {
                switch (this) {
                    case License:
                    case LicenseFront:
                    case LicenseBack:
                    case Passport:
                    case PassportBio:
                    case PassportReg:
                    case Photo:
                    case PassportSelfie:
                        return true;
                    default:
                        return false;
                }
            }

            /**
             * Covers the combined, biographical and registration passport types only.
             * PassportSelfie is not included, even though it is a photo document.
             */
            public final boolean isPassportType() {
                switch (this) {
                    case Passport:
                    case PassportBio:
                    case PassportReg:
                        return true;
                    default:
                        return false;
                }
            }

            @Override
            public String toString() {
                return apiName;
            }
        }

    }

    /**
     * Parameters attached to a bot action. Only a text value is carried.
     */
    @SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
    @JsonEntity
    public static final class Params {
        @JsonField
        public String text;

        public Params() {
        }

        public final String getText() {
            return text;
        }
    }

}
