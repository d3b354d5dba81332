package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonField;
import app.json.annotation.Jsonable;

/**
 * Adds the offer_visual_type string to Gradient's JSON fields; Offer.isIntercity compares it with
 * "intercity".
 */
@Jsonable
public final class OfferVisualAppearance extends Gradient {
    @JsonField("offer_visual_type")
    public String visualType;

    public final String getVisualType() {
        return visualType;
    }
}
