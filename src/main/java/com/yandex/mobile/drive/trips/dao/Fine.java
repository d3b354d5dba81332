package com.yandex.mobile.drive.trips.dao;

import d.k.y.e;
import d.k.y.f;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is nullable, and the numbers are boxed, so check each one before unboxing.
 */
@e
public final class Fine {
    @f
    public String id;

    @f
    public FineOrder order;

    @f("violation_time")
    public Double time;

    @f("violation_latitude")
    public Double lat;

    @f("violation_longitude")
    public Double lng;

    @f("article_koap")
    public String koap;

    @f("article_koap_human_readable")
    public String koapFull;

    @f("violation_place")
    public String place;

    @f("sum_to_pay")
    public Float sum;

    @f("sum_to_pay_without_discount")
    public Float sumFull;

    @f("charge_passed_at")
    public Double charge;

    @f
    public Photo[] photos;

    @e
    public static final class FineOrder {

        @f
        public String id;

    }

    @e
    public static final class Photo {

        @f
        public String id;

        @f
        public String url;

    }

    /**
     * Identity is the id alone. Fines with equal ids are equal whatever their other fields, and
     * two null ids are equal too.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Fine) && Intrinsics.areEqual((Object) this.id, (Object) ((Fine) obj).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which is consistent with equals treating null ids as equal.
        String id = this.id;
        if (id != null) {
            return id.hashCode();
        }
        return 0;
    }
}
