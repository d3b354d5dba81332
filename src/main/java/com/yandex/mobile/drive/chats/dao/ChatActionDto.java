package com.yandex.mobile.drive.chats.dao;

import d.k.y.e;
import d.k.y.f;

/**
 * Both fields start null, and nothing in this class sets them.
 */
@e
public final class ChatActionDto {
    @f
    public String text;
    @f
    public String type;

    public ChatActionDto() {
    }
}
