/*
 * JSON-mapped route nested as route, then legs, then steps, then polylines, where each step
 * carries a duration and a list of points.
 */
package com.yandex.mobile.drive.model.entity;

import app.json.annotation.JsonEntity;
import app.json.annotation.JsonField;

/**
 * Drive route with legs, steps and polylines
 */

@JsonEntity
public final class DriveRoute {

    @JsonField
    public Route route;

    @JsonEntity
    public final static class Route {

        /**
         * Empty arrays by default, so legs and steps can be iterated without a null check unless
         * they are assigned null.
         */
        @JsonField
        public Leg[] legs = new Leg[0];

        @JsonEntity
        public final static class Leg {

            @JsonField
            public Step[] steps = new Step[0];

            @JsonEntity
            public final static class Step {

                @JsonField
                public Float duration;

                @JsonField
                public Line polyline;

                @JsonEntity
                public final static class Line {

                    /**
                     * The outer array of points defaults to empty. Each inner array holds one
                     * point's numbers, in whatever length the JSON supplies.
                     */
                    @JsonField
                    public Double[][] points = new Double[0][];
                }
            }
        }
    }
}
