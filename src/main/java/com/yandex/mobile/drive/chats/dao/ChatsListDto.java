package com.yandex.mobile.drive.chats.dao;

import d.k.y.e;
import d.k.y.f;

@e
public final class ChatsListDto {
    /**
     * Starts as an empty array rather than null.
     */
    @f
    public ChatInfoDto[] chats = new ChatInfoDto[0];

    public ChatsListDto() {
    }
}
