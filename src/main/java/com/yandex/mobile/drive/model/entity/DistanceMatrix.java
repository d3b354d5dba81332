/*
 * Maps a distance matrix as rows of route lists. Each route has a status plus a distance and a
 * duration, each wrapped in an object whose value field holds the integer.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

import java.util.ArrayList;
import java.util.List;

@JsonEntity
public final class DistanceMatrix {
    @JsonField
    public List<Elements> rows = new ArrayList();

    @JsonEntity
    public static final class Elements {
        @JsonField
        public final List<Route> elements = new ArrayList();
    }

    @JsonEntity
    public static final class Route {
        @JsonField
        public String status;
        /**
         * Named meters and seconds here, though the JSON keys are distance and duration.
         */
        @JsonField("distance")
        public Value meters;
        @JsonField("duration")
        public Value seconds;
    }

    @JsonEntity
    public static final class Value {
        @JsonField
        public Integer value;
    }
}
