package com.yandex.mobile.drive.model.entity;

import c.j.a.c_2;
import c.j.a.e_2;
import c.j.a.f_2;

import i.j.o;

@e_2
public final class Filter {

    @f_2
    public String name;

    @f_2
    public String icon;

    @f_2
    public String text;

    @f_2
    public Integer id;

    @c_2
    public final boolean isFire() {
        // A null name is never a match for any filter. Every check passes true as the third
        // argument.
        String str = this.name;
        return str != null ? o.a(str,
                "filter_fire", true) : false;
    }

    @c_2
    public final boolean isHoliday() {
        String str = this.name;
        return str != null ? o.a(str,
                "filter_holiday", true) : false;
    }

    @c_2
    public final boolean isKids() {
        String str = this.name;
        return str != null ? o.a(str,
                "filter_kids", true) : false;
    }

    @c_2
    public final boolean isYaauto() {
        String str = this.name;
        return str != null ? o.a(str,
                "filter_yaauto", true) : false;
    }

    @c_2
    public final boolean isEveryday() {
        String str = this.name;
        return str != null ? o.a(str,
                "filter_everyday", true) : false;
    }

    @c_2
    public final boolean isEverydayPlus() {
        String str = this.name;
        // Kept as a separate check from isEveryday, so each name needs its own method.
        return str != null ? o.a(str,
                "filter_everyday_plus", true) : false;
    }
}
