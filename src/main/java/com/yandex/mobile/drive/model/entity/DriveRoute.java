package com.yandex.mobile.drive.model.entity;

import c.j.a.e_2;
import c.j.a.f_2;

/**
 * Drive route with legs, steps and polylines
 */

@e_2
public final class DriveRoute {

    @f_2
    public Route route;

    @e_2
    public final static class Route {

        /**
         * Starts as an empty array, so a route without legs iterates zero times.
         */
        @f_2
        public Leg[] legs = new Leg[0];

        @e_2
        public final static class Leg {

            /**
             * Empty by default, like legs. Steps may still lack a duration or a polyline.
             */
            @f_2
            public Step[] steps = new Step[0];

            @e_2
            public final static class Step {

                @f_2
                public Float duration;

                @f_2
                public Line polyline;

                @e_2
                public final static class Line {

                    /**
                     * Empty by default. Each entry is an array of Double; their count is not fixed
                     * here.
                     */
                    @f_2
                    public Double[][] points = new Double[0][];
                }
            }
        }
    }
}
