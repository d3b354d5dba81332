package com.yandex.mobile.drive.chats.dao;

import d.k.y.e;
import d.k.y.f;

@e
public final class ChatInfoDto {
    /**
     * Every field starts null, so readers must handle missing values.
     */
    @f("last_message")
    public ChatMessageDto lastMessage;
    @f
    public ChatStatsDto stats;
    @f
    public String icon;
    @f
    public String id;
    @f
    public String name;

    public ChatInfoDto() {
    }
}
