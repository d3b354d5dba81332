package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonField;
import app.json.annotation.JsonEntity;

/**
 * The descriptions and the card are independent; mitetix may be null while the descriptions are
 * set.
 */
@JsonEntity
public final class MitetixStatus {
    @JsonEntity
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

    /** How the API's answer of this kind is read: see app.api.ApiConfig. */
    public static app.api.ValueMapper<MitetixStatus> conflating() {
        return app.api.ValueMapper.of(MitetixStatus.class);
    }
}
