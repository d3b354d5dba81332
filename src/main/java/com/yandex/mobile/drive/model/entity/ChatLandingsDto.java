/*
 * Maps a chats payload as nested arrays. Each chat is a Messages group holding Message entries,
 * and each entry has a type, an id and a landing kept as raw JSON.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;
import com.jsoniter.any.Any;

@JsonEntity
public final class ChatLandingsDto {
    @JsonField
    public Messages[] chats;

    @JsonEntity
    public static final class Message {
        @JsonField
        public String type;
        /**
         * Same Any type as LandingsInfoDto.landings.
         */
        @JsonField
        public Any landing;
        @JsonField
        public Integer id;

        public final Integer getId() {
            return this.id;
        }

        public final Any getLanding() {
            return this.landing;
        }

        public final String getType() {
            return this.type;
        }
    }

    @JsonEntity
    public static final class Messages {
        @JsonField
        public Message[] messages;

        /**
         * Returns the stored array itself, so edits by the caller change this object.
         */
        public final Message[] getMessages() {
            return this.messages;
        }
    }

    public final Messages[] getChats() {
        return this.chats;
    }
}
