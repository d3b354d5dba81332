/*
 * Describes a tree of reply options for a chat, mapped from JSON. Each node has a type, a display
 * text and a message text, and its options list holds child nodes of the same class.
 */
package com.yandex.mobile.drive.chats.dao;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import java.util.ArrayList;
import java.util.List;

@JsonEntity
public final class ChatSchemaDto {
    @JsonField
    public final List<ChatSchemaDto> options = new ArrayList();
    @JsonField("message_text")
    public String messageText;
    @JsonField
    public String text;
    @JsonField
    public String type;

    public ChatSchemaDto() {
    }
}
