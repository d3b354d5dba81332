/*
 * Wraps a full CarList under options.user_app_car_list, so the demo payload reuses the regular car
 * list shape.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

@JsonEntity
public final class DemoModeCarList {
    @JsonField
    public Options options;

    @JsonEntity
    public static final class Options {
        @JsonField
        public CarList user_app_car_list;
    }
}
