/*
 * JSON model of a car search answer: the cars sit as a ShortCar array inside an objects wrapper.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonField;
import app.json.annotation.Jsonable;

@Jsonable
public final class SearchCar {
    @JsonField
    public Objects objects;

    @Jsonable
    public static final class Objects {
        @JsonField
        public ShortCar[] cars;
    }
}
