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

    /** How the API's answer of this kind is read: see app.api.ApiConfig. */
    public static app.api.ValueMapper<FuelingInfo> conflating() {
        return app.api.ValueMapper.of(FuelingInfo.class);
    }
}
