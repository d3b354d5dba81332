package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonField;
import app.json.annotation.JsonEntity;
import shared.serialization.model.BenefitsModel;

@JsonEntity
public final class WarningLandingsDto {

    /**
     * Returns the array itself, not a copy; it may be null.
     */
    public final BenefitsModel[] getItems() {
        return this.items;
    }

    @JsonField
    public BenefitsModel[] items;

}
