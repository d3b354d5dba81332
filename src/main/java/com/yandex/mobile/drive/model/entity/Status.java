package com.yandex.mobile.drive.model.entity;

import shared.serialization.annotations.JsonField;
import shared.serialization.annotations.JsonModel;

@JsonModel
public final class Status {
    /**
     * Retry delay in seconds sent by the server; null when absent.
     */
    @JsonField(value = "seconds_to_retry")
    public Integer repeatTime;
}
