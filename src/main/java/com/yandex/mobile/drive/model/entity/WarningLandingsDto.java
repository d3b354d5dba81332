package com.yandex.mobile.drive.model.entity;

import shared.serialization.annotations.JsonField;
import shared.serialization.annotations.JsonModel;
import shared.serialization.model.BenefitsModel;

@JsonModel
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
