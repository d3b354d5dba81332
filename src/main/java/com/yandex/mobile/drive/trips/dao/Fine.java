/*
 * JSON entity for one fine, with its order, place, coordinates, legal article, amounts with and
 * without discount, and photos. Its identity is the id alone.
 */
package com.yandex.mobile.drive.trips.dao;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import kotlin.jvm.internal.Intrinsics;

@JsonEntity
public final class Fine {
    @JsonField
    public String id;

    @JsonField
    public FineOrder order;

    @JsonField("violation_time")
    public Double time;

    @JsonField("violation_latitude")
    public Double lat;

    @JsonField("violation_longitude")
    public Double lng;

    @JsonField("article_koap")
    public String koap;

    @JsonField("article_koap_human_readable")
    public String koapFull;

    @JsonField("violation_place")
    public String place;

    @JsonField("sum_to_pay")
    public Float sum;

    @JsonField("sum_to_pay_without_discount")
    public Float sumFull;

    @JsonField("charge_passed_at")
    public Double charge;

    @JsonField
    public Photo[] photos;

    @JsonEntity
    public static final class FineOrder {

        @JsonField
        public String id;

    }

    @JsonEntity
    public static final class Photo {

        @JsonField
        public String id;

        @JsonField
        public String url;

    }

    /**
     * Two fines are equal when their ids match, whatever the other fields hold. Two fines with
     * null ids also compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Fine) && Intrinsics.areEqual(this.id, ((Fine) obj).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: the hash comes from id only, and a null id hashes to 0.
        String id = this.id;
        if (id != null) {
            return id.hashCode();
        }
        return 0;
    }
}
