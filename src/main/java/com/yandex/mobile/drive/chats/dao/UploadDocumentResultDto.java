/*
 * Carries the resource_id string returned as the result of uploading a document.
 */
package com.yandex.mobile.drive.chats.dao;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class UploadDocumentResultDto {
    @JsonField("resource_id")
    public String resourceId;

    public UploadDocumentResultDto() {
    }
}
