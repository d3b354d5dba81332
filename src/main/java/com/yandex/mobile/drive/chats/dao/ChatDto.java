package com.yandex.mobile.drive.chats.dao;

import d.k.y.e;
import d.k.y.f;

import java.util.ArrayList;
import java.util.List;

@e
public final class ChatDto {
    /**
     * Never null: final, and starts as an empty list.
     */
    @f
    public final List<ChatMessageDto> messages = new ArrayList();
    @f("expected_action")
    public ChatActionDto action;
    @f("faq_url")
    public String faqUrl;
    @f
    public ChatSchemaDto schema;
    @f("support_url")
    public String supportUrl;

    public ChatDto() {
    }
}
