/*
 * Carries the server's seconds_to_retry as repeatTime, which stays null when the answer omits it.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonField;
import app.json.annotation.JsonEntity;

@JsonEntity
public final class Status {
    @JsonField(value = "seconds_to_retry")
    public Integer repeatTime;
}
