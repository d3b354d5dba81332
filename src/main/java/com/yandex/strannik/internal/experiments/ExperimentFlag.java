/*
 * Base type for experiment flags, which pair a key with a default value. ExperimentsFlags uses the
 * key to look up stored values and falls back to the default.
 */
package com.yandex.strannik.internal.experiments;

import kotlin.jvm.internal.Intrinsics;

public abstract class ExperimentFlag<T> {
    public final T defaultValue;
    public final String key;

    public enum ValueType {
        BOOLEAN
    }

    /**
     * The key and the value type must be non-null, and checkNotNullParameter throws naming the
     * null one. The default value itself may be null.
     */
    public ExperimentFlag(String key, T defaultValue, ValueType valueType) {
        if (key == null) {
            Intrinsics.checkNotNullParameter(null, "key");
            throw null;
        } else if (valueType != null) {
            this.key = key;
            this.defaultValue = defaultValue;
        } else {
            Intrinsics.checkNotNullParameter(null, "type");
            throw null;
        }
    }
}
