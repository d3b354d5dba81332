/*
 * Describes one chat as deserialized from JSON: its messages, the expected next action, a schema
 * of reply options, and FAQ and support URLs, with snake_case keys named explicitly.
 */
package com.yandex.mobile.drive.chats.dao;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import java.util.ArrayList;
import java.util.List;

@JsonEntity
public final class ChatDto {
    @JsonField
    public final List<ChatMessageDto> messages = new ArrayList();
    @JsonField("expected_action")
    public ChatActionDto action;
    @JsonField("faq_url")
    public String faqUrl;
    @JsonField
    public ChatSchemaDto schema;
    @JsonField("support_url")
    public String supportUrl;

    public ChatDto() {
    }
}
