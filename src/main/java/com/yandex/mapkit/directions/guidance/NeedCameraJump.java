/*
 * Two-valued flag carried by ClassifiedLocation next to its location.
 */
package com.yandex.mapkit.directions.guidance;

public enum NeedCameraJump
{
    YES,
    NO;

    NeedCameraJump() {}
}
