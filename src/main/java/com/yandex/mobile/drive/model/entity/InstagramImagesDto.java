/*
 * Maps a list of content items, each pairing a post link from short_link with a preview image link
 * from mds_preview_link.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import java.util.List;

@JsonEntity
public final class InstagramImagesDto {
    @JsonField
    public List<ContentDto> content;

    @JsonEntity
    public static final class ContentDto {
        @JsonField("short_link")
        public String postUrl;
        @JsonField("mds_preview_link")
        public String imageUrl;

        public final String getImageUrl() {
            return this.imageUrl;
        }

        public final String getPostUrl() {
            return this.postUrl;
        }
    }

    /**
     * The field has no initializer, so this returns null until the list is set.
     */
    public final List<ContentDto> getContent() {
        return this.content;
    }
}
