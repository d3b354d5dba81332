package com.yandex.mobile.drive.chats.dao;

import d.k.y.e;
import d.k.y.f;

@e
public final class ChatStatsDto {
    /**
     * Boxed, so a missing count stays null rather than zero.
     */
    @f
    public Integer total;
    @f
    public Integer unread;

    public ChatStatsDto() {
    }
}
