package com.yandex.mobile.drive.model.entity;

import c.j.a.c_2;
import c.j.a.e_2;
import c.j.a.f_2;

import client.mobile.base.app.ui.ViewUtils;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;

@SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
@e_2
public final class Station {

    /**
     * Название станции.
     */
    @f_2
    public String name;

    /**
     * Точка на карте
     */
    @f_2
    public String location;

    /**
     * Адрес
     */
    @f_2
    public String address;

    // Starts as an empty list rather than null.
    @f_2
    public ArrayList<Column> columns = new ArrayList<Column>();

    @c_2
    public final Point getLocationPoint() {
        // A null location gives null without calling the parser. Any other string goes to
        // ViewUtils.parsePoint as is.
        final String location = this.location;
        return location != null ? ViewUtils.parsePoint(location) : null;
    }
}
