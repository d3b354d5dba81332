/*
 * Names the eight value kinds returned by record and list type queries.
 */
package com.yandex.datasync;

public enum ValueType {
    NULL_VALUE,
    INTEGER,
    BOOL,
    DOUBLE,
    STRING,
    BINARY,
    TIMESTAMP,
    LIST
}
