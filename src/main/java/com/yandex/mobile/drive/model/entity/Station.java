/*
 * Station with name, address, a column list and a location stored as a string. getLocationPoint
 * converts that string into a map Point through ViewUtilsKt.parsePoint. It returns null when no
 * location is set. columns starts as an empty list.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonIgnore;
import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import app.ui.util.ViewUtilsKt;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;

@SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
@JsonEntity
public final class Station {

    /**
     * Название станции.
     */
    @JsonField
    public String name;

    /**
     * Точка на карте
     */
    @JsonField
    public String location;

    /**
     * Адрес
     */
    @JsonField
    public String address;

    @JsonField
    public ArrayList<Column> columns = new ArrayList<Column>();

    @JsonIgnore
    public final Point getLocationPoint() {
        final String location = this.location;
        return location != null ? ViewUtilsKt.parsePoint(location) : null;
    }
}
