package com.yandex.mobile.drive.chats.dao;

import d.k.y.c;
import d.k.y.e;
import d.k.y.f;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@e
public final class ChatMessageDto {
    /**
     * Final and starts empty, so it is never null.
     */
    @f("content_types")
    public final List<String> contentTypes = new ArrayList();
    @f
    public String author;
    @f("bg_color")
    public String bgColor;
    @f("bg_height")
    public Double bgHeight;
    @f("bg_link")
    public String bgLink;
    @f("bg_width")
    public Double bgWidth;
    @f
    public String icon;
    @f
    public Integer id;
    @f
    public String link;
    @f
    public String text;
    @f
    public Long timestamp;
    @f
    public String type;

    public ChatMessageDto() {
    }

    /** Returns the text up to the first comma, or the whole text if it has none. */
    @c
    public final String getShortText() {
        String text = this.text;
        if (text != null) {
            int length = text.length();
            for (int i = 0; i < length; i++) {
                // Only the first comma counts: "a,b,c" gives "a", and a leading comma gives an
                // empty string.
                if (text.charAt(i) == ',') {
                    return text.substring(0, i);
                }
            }
            return text;
        }
        return null;
    }

    @c
    public final boolean isRobot() {
        boolean robot;
        String author = this.author;
        if (author != null) {
            // Only this exact author string counts; a null author is not a robot.
            robot = author.equals("robot-frontend");
            return robot;
        }
        robot = false;
        return robot;
    }

    @c
    public final String formatDate() {
        Long timestamp = this.timestamp;
        if (timestamp == null) {
            return null;
        }
        // Gives the day number and the full month name in the default locale, with no year or
        // time. A new formatter is built on every call, so no formatter instance is shared.
        return new SimpleDateFormat("d MMMM", Locale.getDefault()).format(d.i.a.b.e.r.f.a(timestamp.longValue()));
    }
}
