/*
 * Grades a location reported in ClassifiedLocation as fine, extrapolated or coarse.
 */
package com.yandex.mapkit.directions.guidance;

public enum LocationClass
{
    FINE,
    EXTRAPOLATED,
    COARSE;

    LocationClass() {}
}
