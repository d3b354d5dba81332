/*
 * Carries one chat message from JSON, including author, text, link, content types and background
 * image size and colour. It adds three derived, JSON-ignored views of that data: a short text, a
 * robot-author check and a formatted date.
 */
package com.yandex.mobile.drive.chats.dao;

import app.json.annotation.JsonIgnore;
import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@JsonEntity
public final class ChatMessageDto {
    @JsonField("content_types")
    public final List<String> contentTypes = new ArrayList();
    @JsonField
    public String author;
    @JsonField("bg_color")
    public String bgColor;
    @JsonField("bg_height")
    public Double bgHeight;
    @JsonField("bg_link")
    public String bgLink;
    @JsonField("bg_width")
    public Double bgWidth;
    @JsonField
    public String icon;
    @JsonField
    public Integer id;
    @JsonField
    public String link;
    @JsonField
    public String text;
    @JsonField
    public Long timestamp;
    @JsonField
    public String type;

    public ChatMessageDto() {
    }

    /** Returns the text up to the first comma, or the whole text if it has none. */
    @JsonIgnore
    public final String getShortText() {
        // Scans for the first comma: "Moscow, street 5" gives "Moscow", "," gives an empty string,
        // text without a comma comes back unchanged, and null text gives null.
        String text = this.text;
        if (text != null) {
            int length = text.length();
            for (int i = 0; i < length; i++) {
                if (text.charAt(i) == ',') {
                    return text.substring(0, i);
                }
            }
            return text;
        }
        return null;
    }

    /**
     * True only when the author is exactly "robot-frontend", compared case-sensitively. A null
     * author gives false.
     */
    @JsonIgnore
    public final boolean isRobot() {
        boolean robot;
        String author = this.author;
        if (author != null) {
            robot = author.equals("robot-frontend");
            return robot;
        }
        robot = false;
        return robot;
    }

    /**
     * Gives null when there is no timestamp. Otherwise the "d MMMM" pattern in the device's
     * default locale yields only a day number and full month name, with no year or time.
     */
    @JsonIgnore
    public final String formatDate() {
        Long timestamp = this.timestamp;
        if (timestamp == null) {
            return null;
        }
        // A new SimpleDateFormat is built on each call.
        return new SimpleDateFormat("d MMMM", Locale.getDefault()).format(d.i.a.b.e.r.f.a(timestamp.longValue()));
    }
}
