package com.yandex.mobile.drive.chats.dao;

import d.k.y.e;
import d.k.y.f;

@e
public final class UploadDocumentResultDto {
    /**
     * Null until filled in; nothing here checks it.
     */
    @f("resource_id")
    public String resourceId;

    public UploadDocumentResultDto() {
    }
}
