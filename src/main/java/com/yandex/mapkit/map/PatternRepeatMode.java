/*
 * Lists two pattern repeat modes, REPEAT and MIRROR.
 */
package com.yandex.mapkit.map;

public enum PatternRepeatMode {
    REPEAT,
    MIRROR;
}
