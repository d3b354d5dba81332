/*
 * Speed state stored in UpcomingEvent: below the limit, or over it strictly or within tolerance.
 */
package com.yandex.mapkit.directions.guidance;

public enum SpeedStatus
{
    BELOW_LIMIT,
    STRICT_LIMIT_EXCEEDED,
    TOLERANT_LIMIT_EXCEEDED;

    SpeedStatus() {}
}
