/*
 * Carries a chat's total and unread message counts as nullable Integers mapped from JSON.
 */
package com.yandex.mobile.drive.chats.dao;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class ChatStatsDto {
    @JsonField
    public Integer total;
    @JsonField
    public Integer unread;

    public ChatStatsDto() {
    }
}
