/*
 * Holds the small logo URL read from the hyphenated JSON key "logo-small".
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class CardLogoDto {
    @JsonField("logo-small")
    public String logoSmallUrl;

    public final String getLogoSmallUrl() {
        return this.logoSmallUrl;
    }
}
