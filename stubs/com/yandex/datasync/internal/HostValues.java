package com.yandex.datasync.internal;

import com.yandex.datasync.AbsoluteTimestamp;
import com.yandex.datasync.ValueType;

import java.util.List;

/** The DataSync value types of the stand-in's stored values (see DataSyncCloud). */
final class HostValues {
    private HostValues() {
    }

    static ValueType typeOf(Object value) {
        if (value == null) {
            return ValueType.NULL_VALUE;
        }
        if (value instanceof Long) {
            return ValueType.INTEGER;
        }
        if (value instanceof Boolean) {
            return ValueType.BOOL;
        }
        if (value instanceof Double) {
            return ValueType.DOUBLE;
        }
        if (value instanceof String) {
            return ValueType.STRING;
        }
        if (value instanceof byte[]) {
            return ValueType.BINARY;
        }
        if (value instanceof AbsoluteTimestamp) {
            return ValueType.TIMESTAMP;
        }
        if (value instanceof List) {
            return ValueType.LIST;
        }
        throw new IllegalArgumentException("Not a DataSync value: " + value.getClass());
    }

    /** The value as the given type; a value of another type is a caller error, as in the library. */
    static <T> T as(Object value, ValueType expected, Class<T> type, String where) {
        ValueType actual = typeOf(value);
        if (actual != expected) {
            throw new IllegalStateException(where + " is " + actual + ", not " + expected);
        }
        return type.cast(value);
    }
}
