/*
 * Names four conflict-resolution modes; no behaviour is attached to them here.
 */
package com.yandex.mapkit;

public enum ConflictResolutionMode {
    MINOR,
    EQUAL,
    MAJOR,
    IGNORE;
}
