/*
 * Converts a ChatMessageDto into one of the Message subclasses, choosing the subclass from the
 * DTO's type string. toChatMessage dispatches on the type and builds the shared header through
 * toMessageHeader. It takes the payload from text, and for some types also from icon, link,
 * bgColor, bgLink, bgWidth, bgHeight or contentTypes. parseColor turns the optional color strings
 * into packed ints. Comma-separated payloads are split with the shared listSplitter, which is the
 * only field the methods share.
 */
package app.chat.mapper;

import android.graphics.Color;
import android.net.Uri;

import d.a.a.a.j.user.UserId;
import app.resources.Message;
import app.resources.MediaResource;
import app.resources.MessageInfo;
import app.welledex.model.GeoPoint;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.drive.chats.dao.ChatMessageDto;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Maps chat DTOs to Message values. Every path that cannot build a message returns null
 * instead of throwing, so callers must drop null results. A missing required field is also
 * reported to YandexMetrica, but an unknown or null type is not.
 */
public final class ChatMessageMapper {
    /**
     * Splits on every comma with no trimming, so "a, b" yields "a" and " b". Kotlin's split with
     * limit 0 keeps trailing empty pieces, so "a,b," gives "a", "b" and "". An empty string gives
     * one empty piece.
     */
    public static final kotlin.text.Regex listSplitter = new kotlin.text.Regex(",");

    /**
     * A null receiver ends in a NullPointerException; this is the one input that makes the method
     * throw instead of returning null.
     */
    public static final Message<MessageInfo.Remote> toChatMessage(ChatMessageDto chatMessageDto) {
        if (chatMessageDto == null) {
            Intrinsics.checkNotNullParameter(null, "$this$toChatMessage");
            throw null;
        }
        String type = chatMessageDto.type;
        // A DTO with no type returns null with no report, the same as an unknown type.
        if (type == null) {
            return null;
        }
        // The String switch matches with equals, so matching is exact and case-sensitive: "Image"
        // or " image" falls to default.
        switch (type) {
            // All three spellings produce a plain TextMessage that carries text unchanged.
            case "credit_card":
            case "CreditCardBinding":
            case "credit_card_binding": {
                // toMessageHeader returns null only when id is present but the date can't be
                // built. A missing id gives the empty header from MessageInfo.Remote, and the
                // message is still built.
                MessageInfo.Remote messageHeader = toMessageHeader(chatMessageDto);
                if (messageHeader != null) {
                    String text = chatMessageDto.text;
                    if (text != null) {
                        return new Message.TextMessage<>(messageHeader, text);
                    }
                    // Each failure branch creates the exception only to report it and never throws
                    // it. The try/catch stops a failing reportError from escaping, so control
                    // always reaches return null.
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                } else {
                    // Reached when toMessageHeader returned null. It has already reported the
                    // missing date, so this is a second report for the same DTO.
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                }
                return null;
            }
            case "user_document_photos":
            case "user_document_photo": {
                String text = chatMessageDto.text;
                if (text != null) {
                    // Splitting happens before the header is checked. Each comma piece becomes one
                    // image: "u1,u2" gives two images, and "u1," also gives two, the second built
                    // from an empty string.
                    List<String> urls = listSplitter.split(text, 0);
                    MessageInfo.Remote messageHeader = toMessageHeader(chatMessageDto);
                    if (messageHeader != null) {
                        // urls is a List, so collectionSizeOrDefault presizes the list to
                        // urls.size(); the 10 applies only to iterables that are not collections.
                        ArrayList images = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(urls, 10));
                        for (String url : urls) {
                            // Pieces are not trimmed or filtered, so the gallery holds exactly as
                            // many entries as there are pieces.
                            Uri image = d.i.a.b.e.r.f.j(url);
                            images.add(image);
                        }
                        return new Message.ImageGalleryMessage<>(messageHeader, images);
                    }
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                } else {
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                }
                return null;
            }
            case "image_link": {
                MessageInfo.Remote messageHeader = toMessageHeader(chatMessageDto);
                if (messageHeader != null) {
                    String text = chatMessageDto.text;
                    if (text != null) {
                        String icon = chatMessageDto.icon;
                        Uri iconUri = icon != null ? d.i.a.b.e.r.f.j(icon) : null;
                        String link = chatMessageDto.link;
                        Uri linkUri = link != null ? d.i.a.b.e.r.f.j(link) : null;
                        // The structured form needs both icon and link to convert to non-null
                        // values, and only this form uses bgColor. If either one is missing, the
                        // text is parsed instead and the message becomes an ImageMessage.
                        if (iconUri != null && linkUri != null) {
                            return new Message.RichTextMessage<>(messageHeader, text, iconUri, linkUri, parseColor(chatMessageDto.bgColor));
                        }
                        // Otherwise the text carries both URIs in the form "[image](link)"
                        int imageStart = kotlin.text.StringsKt.indexOf((CharSequence) text, '[', 0, false);
                        // Each search starts at index 0 and finds the first occurrence on its own.
                        // For "[i](l)" the marks are at 0, 2, 3 and 5, which gives image "i" and
                        // link "l".
                        int imageEnd = kotlin.text.StringsKt.indexOf((CharSequence) text, ']', 0, false);
                        int linkStart = kotlin.text.StringsKt.indexOf((CharSequence) text, '(', 0, false);
                        int linkEnd = kotlin.text.StringsKt.indexOf((CharSequence) text, ')', 0, false);
                        // Each closing mark only has to come after its own opening mark. "[](l)"
                        // passes with imageEnd 1 > imageStart 0 and yields an empty image address.
                        // A failure here returns null without any report.
                        if (imageStart < 0 || imageEnd <= imageStart || linkStart < 0 || linkEnd <= linkStart) {
                            return null;
                        }
                        // The substring runs from one past the opening mark, inclusive, to the
                        // closing mark, exclusive, so the brackets themselves are dropped.
                        String imageUrl = text.substring(imageStart + 1, imageEnd);
                        Intrinsics.checkNotNullExpressionValue(imageUrl, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        Uri imageUri = d.i.a.b.e.r.f.j(imageUrl);
                        String linkUrl = text.substring(linkStart + 1, linkEnd);
                        Intrinsics.checkNotNullExpressionValue(linkUrl, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        Uri targetUri = d.i.a.b.e.r.f.j(linkUrl);
                        return new Message.ImageMessage(messageHeader, imageUri, targetUri);
                    }
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                } else {
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                }
                return null;
            }
            case "welcome_text": {
                MessageInfo.Remote messageHeader = toMessageHeader(chatMessageDto);
                if (messageHeader != null) {
                    String text = chatMessageDto.text;
                    if (text != null) {
                        return new Message.WelcomeTextMessage(messageHeader, text);
                    }
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                } else {
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                }
                return null;
            }
            case "plaintext": {
                MessageInfo.Remote messageHeader = toMessageHeader(chatMessageDto);
                if (messageHeader != null) {
                    String text = chatMessageDto.text;
                    if (text != null) {
                        // Plain text always gets a null icon and link, so bgColor is its only
                        // styling. A missing or unparsable bgColor gives a null color.
                        return new Message.RichTextMessage<>(messageHeader, text, null, null, parseColor(chatMessageDto.bgColor), 12);
                    }
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                } else {
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                }
                return null;
            }
            case "image": {
                MessageInfo.Remote messageHeader = toMessageHeader(chatMessageDto);
                if (messageHeader != null) {
                    String text = chatMessageDto.text;
                    // text itself is the image address. The check is on the converted value, so a
                    // non-null text whose conversion returns null is reported as well.
                    Uri image = text != null ? d.i.a.b.e.r.f.j(text) : null;
                    if (image != null) {
                        // The null second argument means no link target, unlike the parsed
                        // image_link form.
                        return new Message.ImageMessage(messageHeader, image, null);
                    }
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                } else {
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                }
                return null;
            }
            case "video": {
                MessageInfo.Remote messageHeader = toMessageHeader(chatMessageDto);
                if (messageHeader != null) {
                    String text = chatMessageDto.text;
                    // Same rule as image: the video address is the whole text, and a null
                    // conversion result is reported.
                    Uri video = text != null ? d.i.a.b.e.r.f.j(text) : null;
                    if (video != null) {
                        return new Message.VideoMessage(messageHeader, video);
                    }
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                } else {
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                }
                return null;
            }
            case "bonus": {
                MessageInfo.Remote messageHeader = toMessageHeader(chatMessageDto);
                if (messageHeader != null) {
                    String text = chatMessageDto.text;
                    if (text != null) {
                        // The required fields are checked in the order header, text, bgLink,
                        // bgWidth, bgHeight. Only the first missing one reaches a report.
                        String bgLink = chatMessageDto.bgLink;
                        Uri background = bgLink != null ? d.i.a.b.e.r.f.j(bgLink) : null;
                        if (background != null) {
                            Double bgWidth = chatMessageDto.bgWidth;
                            // The double is cast to int, which truncates toward zero: 120.9
                            // becomes 120 and -0.5 becomes 0. NaN becomes 0, and values outside
                            // the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
                            Integer width = bgWidth != null ? Integer.valueOf((int) bgWidth.doubleValue()) : null;
                            if (width != null) {
                                int intValue = width.intValue();
                                Double bgHeight = chatMessageDto.bgHeight;
                                Integer height = bgHeight != null ? Integer.valueOf((int) bgHeight.doubleValue()) : null;
                                if (height != null) {
                                    return new Message.BonusMessage(messageHeader, text, background, intValue, height.intValue());
                                }
                                Throwable error = new IllegalArgumentException("error.not.null");
                                try {
                                    String message = error.getMessage();
                                    if (message == null) {
                                        message = "empty message";
                                    }
                                    YandexMetrica.reportError(message, error);
                                } catch (Throwable unused) {
                                }
                            } else {
                                Throwable error = new IllegalArgumentException("error.not.null");
                                try {
                                    String message = error.getMessage();
                                    if (message == null) {
                                        message = "empty message";
                                    }
                                    YandexMetrica.reportError(message, error);
                                } catch (Throwable unused) {
                                }
                            }
                        } else {
                            Throwable error = new IllegalArgumentException("error.not.null");
                            try {
                                String message = error.getMessage();
                                if (message == null) {
                                    message = "empty message";
                                }
                                YandexMetrica.reportError(message, error);
                            } catch (Throwable unused) {
                            }
                        }
                    } else {
                        Throwable error = new IllegalArgumentException("error.not.null");
                        try {
                            String message = error.getMessage();
                            if (message == null) {
                                message = "empty message";
                            }
                            YandexMetrica.reportError(message, error);
                        } catch (Throwable unused) {
                        }
                    }
                } else {
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                }
                return null;
            }
            case "separator": {
                MessageInfo.Remote messageHeader = toMessageHeader(chatMessageDto);
                if (messageHeader != null) {
                    String text = chatMessageDto.text;
                    if (text != null) {
                        // Like plaintext, the color comes from bgColor through parseColor and may
                        // be null; only text is required.
                        return new Message.SeparatorMessage(messageHeader, text, parseColor(chatMessageDto.bgColor));
                    }
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                } else {
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                }
                return null;
            }
            case "media_resources": {
                String text = chatMessageDto.text;
                if (text != null) {
                    List<String> urls = listSplitter.split(text, 0);
                    if (urls.isEmpty()) {
                        return null;
                    }
                    // contentTypes must be non-null and as long as urls. Text "a,b" with one
                    // content type returns null without a report.
                    if (chatMessageDto.contentTypes.size() != urls.size()) {
                        return null;
                    }
                    ArrayList resources = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(urls, 10));
                    int index = 0;
                    for (Object next : urls) {
                        int nextIndex = index + 1;
                        // The check fires only if the int counter wraps past Integer.MAX_VALUE.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // urls and contentTypes are paired by position, so reordering either list
                        // changes which type each address gets.
                        resources.add(MediaResource.Companion.fromId((String) next, chatMessageDto.contentTypes.get(index)));
                        index = nextIndex;
                    }
                    // Here the header is built only after all the resources, so a bad header is
                    // found after the list is complete.
                    MessageInfo.Remote messageHeader = toMessageHeader(chatMessageDto);
                    if (messageHeader != null) {
                        return new Message.MediaResourcesMessage<>(messageHeader, resources);
                    }
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                } else {
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                }
                return null;
            }
            case "order": {
                MessageInfo.Remote messageHeader = toMessageHeader(chatMessageDto);
                if (messageHeader != null) {
                    String text = chatMessageDto.text;
                    if (text != null) {
                        return new Message.OrderMessage<>(messageHeader, text);
                    }
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                } else {
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                }
                return null;
            }
            case "location": {
                String text = chatMessageDto.text;
                if (text != null) {
                    List<String> coordinates = listSplitter.split(text, 0);
                    // Exactly two comma pieces are required, otherwise null with no report.
                    // "55.75,37.61" passes, while "1,2,3" or an empty text fails.
                    if (coordinates.size() != 2) {
                        return null;
                    }
                    // Both pieces must parse as doubles, and a non-number is reported. The first
                    // piece becomes GeoPoint's first argument and the second its second, in text
                    // order.
                    Number first = kotlin.text.StringsKt.toDoubleOrNull(coordinates.get(0));
                    if (first != null) {
                        double firstValue = first.doubleValue();
                        Number second = kotlin.text.StringsKt.toDoubleOrNull(coordinates.get(1));
                        if (second != null) {
                            double secondValue = second.doubleValue();
                            // The header is checked last in this branch, after both coordinates
                            // have parsed.
                            MessageInfo.Remote messageHeader = toMessageHeader(chatMessageDto);
                            if (messageHeader != null) {
                                GeoPoint point = new GeoPoint(firstValue, secondValue);
                                return new Message.LocationMessage<>(messageHeader, point);
                            }
                            Throwable error = new IllegalArgumentException("error.not.null");
                            try {
                                String message = error.getMessage();
                                if (message == null) {
                                    message = "empty message";
                                }
                                YandexMetrica.reportError(message, error);
                            } catch (Throwable unused) {
                            }
                        } else {
                            Throwable error = new IllegalArgumentException("error.not.null");
                            try {
                                String message = error.getMessage();
                                if (message == null) {
                                    message = "empty message";
                                }
                                YandexMetrica.reportError(message, error);
                            } catch (Throwable unused) {
                            }
                        }
                    } else {
                        Throwable error = new IllegalArgumentException("error.not.null");
                        try {
                            String message = error.getMessage();
                            if (message == null) {
                                message = "empty message";
                            }
                            YandexMetrica.reportError(message, error);
                        } catch (Throwable unused) {
                        }
                    }
                } else {
                    Throwable error = new IllegalArgumentException("error.not.null");
                    try {
                        String message = error.getMessage();
                        if (message == null) {
                            message = "empty message";
                        }
                        YandexMetrica.reportError(message, error);
                    } catch (Throwable unused) {
                    }
                }
                return null;
            }
            default:
                // Unknown types return null without any report.
                return null;
        }
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws on others; any
     * exception here becomes null. For example "#FF0000" gets full alpha and gives 0xFFFF0000,
     * which is -65536 as an int.
     */
    public static final Integer parseColor(String color) {
        if (color != null) {
            try {
                return Integer.valueOf(Color.parseColor(color));
            } catch (Exception unused) {
            }
        }
        return null;
    }

    /**
     * Three outcomes: a missing id gives the empty header without reading the timestamp. An id
     * with a usable timestamp gives a header of id, date and author. An id without one is reported
     * and gives null. author goes into UserId without a null check.
     */
    public static final MessageInfo.Remote toMessageHeader(ChatMessageDto chatMessageDto) {
        Integer id = chatMessageDto.id;
        if (id == null) {
            return MessageInfo.Remote.Companion.getEmpty();
        }
        int intValue = id.intValue();
        Long timestamp = chatMessageDto.timestamp;
        // A null timestamp and a null result from d.i.a.b.e.r.f.a both count as a missing date.
        Date date = timestamp != null ? d.i.a.b.e.r.f.a(timestamp.longValue()) : null;
        if (date == null) {
            Throwable error = new IllegalArgumentException("error.not.null");
            try {
                String message = error.getMessage();
                if (message == null) {
                    message = "empty message";
                }
                YandexMetrica.reportError(message, error);
            } catch (Throwable unused) {
            }
            return null;
        }
        return new MessageInfo.Remote(intValue, date, new UserId(chatMessageDto.author));
    }
}
