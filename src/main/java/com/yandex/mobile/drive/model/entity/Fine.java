/*
 * JSON-mapped fine record. The annotations map snake_case keys such as violation_time onto short
 * field names. The nested Photo and FineOrder entities carry photo ids with URLs and the linked
 * order id.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class Fine {

    @JsonField
    public String id;

    @JsonField("violation_time")
    public Double time;

    @JsonField("charge_passed_at")
    public Double charge;

    @JsonField("article_koap")
    public String koap;

    @JsonField("article_koap_human_readable")
    public String koapFull;

    /**
     * Mapped from sum_to_pay, while sumFull comes from sum_to_pay_without_discount.
     */
    @JsonField("sum_to_pay")
    public Float sum;

    @JsonField("sum_to_pay_without_discount")
    public Float sumFull;

    @JsonField("violation_place")
    public String place;

    /**
     * The violation's coordinates are kept as two separate nullable Doubles.
     */
    @JsonField("violation_latitude")
    public Double lat;

    @JsonField("violation_longitude")
    public Double lng;

    @JsonField
    public FineOrder order;

    @JsonField
    public Photo[] photos;

    @JsonEntity
    public final static class Photo {

        @JsonField
        public String id;

        @JsonField
        public String url;
    }

    @JsonEntity
    public final static class FineOrder {

        @JsonField
        public String id;
    }
}
