/*
 * Summarizes one chat for a list view: its id, name and icon, its latest message and its total and
 * unread counts, with last_message mapped explicitly.
 */
package com.yandex.mobile.drive.chats.dao;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class ChatInfoDto {
    @JsonField("last_message")
    public ChatMessageDto lastMessage;
    @JsonField
    public ChatStatsDto stats;
    @JsonField
    public String icon;
    @JsonField
    public String id;
    @JsonField
    public String name;

    public ChatInfoDto() {
    }
}
