/*
 * Holds a car's identifiers from JSON and picks which one to show. It shows the id when cars
 * without a plate may be shown, and otherwise the plate number when that number has text. The
 * visibility flag is fixed at construction, and the no-argument constructor reads it from the app
 * setting.
 */
package com.yandex.mobile.drive.model.entity;

import app.drive.common.CarVisibility;
import app.json.annotation.JsonField;
import app.json.annotation.JsonIgnore;
import app.json.annotation.JsonEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

@JsonEntity
public class ShortCar {

    public final boolean isCarWithoutNumberVisible;

    public ShortCar() {
        // Mask 1 sets bit 0, so the three-argument constructor ignores the false given here and
        // reads CarVisibility instead.
        this(false, 1, null);
    }

    public ShortCar(boolean isCarWithoutNumberVisible) {
        this.isCarWithoutNumberVisible = isCarWithoutNumberVisible;
    }

    // Bit 0 of mask set: the flag comes from the app setting instead of the argument
    public ShortCar(boolean isCarWithoutNumberVisible, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CarVisibility.INSTANCE.isCarWithoutNumberVisible() : isCarWithoutNumberVisible);
    }

    @JsonField
    public String id;

    @JsonField
    public String number;

    @JsonField
    public String vin;

    @JsonField(value = "model_id")
    public String modelId;

    public final String getNumberOrNull() {
        String number = this.number;
        // Returns number only when it is non-null and not blank: "  " gives null, and "A123" gives
        // "A123".
        return (number == null || StringsKt.isBlank(number)) ^ true ? this.number : null;
    }

    @JsonIgnore
    public final String getDisplayId() {
        return isCarWithoutNumberVisible ? this.id : getNumberOrNull();
    }

    public final String getId() {
        return this.id;
    }

    public final String getNumber() {
        return this.number;
    }

    // used by the map card's showCarAnimated
    public final String getModelId() {
        return this.modelId;
    }
}
