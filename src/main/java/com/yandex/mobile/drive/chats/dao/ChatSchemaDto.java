package com.yandex.mobile.drive.chats.dao;

import d.k.y.e;
import d.k.y.f;

import java.util.ArrayList;
import java.util.List;

@e
public final class ChatSchemaDto {
    /**
     * Options hold the same type, so the schema nests as a tree. Never null; starts empty.
     */
    @f
    public final List<ChatSchemaDto> options = new ArrayList();
    @f("message_text")
    public String messageText;
    @f
    public String text;
    @f
    public String type;

    public ChatSchemaDto() {
    }
}
