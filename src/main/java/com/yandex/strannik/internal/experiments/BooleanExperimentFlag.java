/*
 * A boolean experiment flag whose default value is false.
 */
package com.yandex.strannik.internal.experiments;

public final class BooleanExperimentFlag extends ExperimentFlag<Boolean> {
    public BooleanExperimentFlag(String key) {
        super(key, false, ValueType.BOOLEAN);
    }
}
