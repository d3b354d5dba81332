/*
 * Wraps the JSON array of chat summaries returned for a chat list.
 */
package com.yandex.mobile.drive.chats.dao;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class ChatsListDto {
    /**
     * Starts as an empty array, so a new instance never holds a null array.
     */
    @JsonField
    public ChatInfoDto[] chats = new ChatInfoDto[0];

    public ChatsListDto() {
    }
}
