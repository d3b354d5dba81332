/*
 * Holds one action the chat expects next, as a text and a type string, mapped to and from JSON.
 */
package com.yandex.mobile.drive.chats.dao;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class ChatActionDto {
    @JsonField
    public String text;
    @JsonField
    public String type;

    public ChatActionDto() {
    }
}
