/*
 * Road event kinds that Guide.setRoadEventTagAnnotated can switch on or off one by one.
 */
package com.yandex.mapkit.directions.guidance;

public enum AnnotatedEventTag
{
    DANGER,
    RECONSTRUCTION,
    ACCIDENT,
    SCHOOL,
    LANE_CONTROL,
    ROAD_MARKING_CONTROL,
    CROSS_ROAD_CONTROL,
    MOBILE_CONTROL,
    SPEED_CONTROL;

    AnnotatedEventTag() {}
}
