package com.yandex.mobile.drive.model.entity;

import c.j.a.e_2;
import c.j.a.f_2;

@e_2
public final class Fine {

    @f_2
    public String id;

    /**
     * The annotation string, not the field name, is the external name. Fields can be renamed
     * without breaking it, but the strings must stay as they are.
     */
    @f_2("violation_time")
    public Double time;

    @f_2("charge_passed_at")
    public Double charge;

    @f_2("article_koap")
    public String koap;

    @f_2("article_koap_human_readable")
    public String koapFull;

    @f_2("sum_to_pay")
    public Float sum;

    @f_2("sum_to_pay_without_discount")
    public Float sumFull;

    @f_2("violation_place")
    public String place;

    @f_2("violation_latitude")
    public Double lat;

    @f_2("violation_longitude")
    public Double lng;

    @f_2
    public FineOrder order;

    /**
     * Null when absent. Unlike the arrays in DriveRoute, it has no empty default.
     */
    @f_2
    public Photo[] photos;

    @e_2
    public final static class Photo {

        @f_2
        public String id;

        @f_2
        public String url;
    }

    @e_2
    public final static class FineOrder {

        @f_2
        public String id;
    }
}
