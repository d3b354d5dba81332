package com.yandex.mobile.drive.model.entity;

import d.k.y.e;
import d.k.y.f;

/**
 * All arrays start null, so callers must tell missing allow, riding and deny lists apart from
 * empty ones.
 */
@e
public final class CarAreaDto {
    @f
    public String id;
    @f
    public String icon;
    @f
    public String title;
    @f("allow_areas")
    public AreaDto[] allow;
    @f("riding_areas")
    public AreaDto[] riding;
    @f("deny_areas")
    public AreaDto[] deny;

    /**
     * coords is a two-level array of boxed doubles, so any row or value may be null.
     */
    @e
    public static final class AreaDto {
        @f
        public Double[] center;
        @f
        public String title;
        @f("area_style")
        public CarAreaStyleDto style;
        @f
        public String type;
        @f
        public Double[][] coords;
        @f
        public ParkingTooltipDto tooltip;
    }

    @e
    public static final class ParkingTooltipDto {
        @f
        public String title;
        @f
        public String url;
        @f
        public String message;
    }

}
