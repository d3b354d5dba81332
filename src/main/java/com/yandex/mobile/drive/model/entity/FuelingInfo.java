package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class FuelingInfo {
    /**
     * Read from the "current_state" key and null when absent.
     */
    @JsonField("current_state")
    public Fueling currentState;
}
