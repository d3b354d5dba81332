/*
 * JSON model of one offer hint. Offer.getHintPlacemarks turns each usable hint into a discount or
 * money placemark.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonField;
import app.json.annotation.Jsonable;

import java.util.List;

@Jsonable
public final class OfferHintDto {
    @JsonField
    public Integer price;
    @JsonField
    public List<Double> coordinate;
    @JsonField
    public String icon;
    @JsonField
    public String name;
    @JsonField("discount_info")
    public String discountInfo;
}
