package com.yandex.mobile.drive.model.entity;

import c.j.a.e_2;
import c.j.a.f_2;

@e_2
public final class Column {

    /**
     * The only field; the class has no behaviour beyond it.
     */
    @f_2
    public String id;
}
