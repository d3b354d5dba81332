/*
 * Value returned by Guide.getStandingStatus: moving or standing.
 */
package com.yandex.mapkit.directions.guidance;

public enum StandingStatus
{
    MOVING,
    STANDING;

    StandingStatus() {}
}
