package com.yandex.mobile.drive.model.entity;

import shared.serialization.annotations.JsonField;
import shared.serialization.annotations.JsonModel;

/**
 * The descriptions and the card are independent; mitetix may be null while the descriptions are
 * set.
 */
@JsonModel
public final class MitetixStatus {
    @JsonModel
    public static final class Mitetix {
        @JsonField public String icon;
        /**
         * Boxed, so a missing balance is null rather than 0.
         */
        @JsonField public Integer balance;
        @JsonField(value = "card_num") public String cardNumber;
    }

    @JsonField(value = "detailed_description") public String detailedDescription;
    @JsonField(value = "short_description") public String shortDescription;
    @JsonField                                public Mitetix mitetix;
}
