/*
 * Holds one long timestamp for Archive serialization; the constructors, getter and serialize all
 * work on the public value field.
 */
package com.yandex.datasync;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class AbsoluteTimestamp implements Serializable {
    public long value;

    public AbsoluteTimestamp() {
    }

    public AbsoluteTimestamp(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    @Override
    public void serialize(Archive archive) {
        // The archive's result is stored back into value, so the same call can also fill the field
        // from an archive.
        value = archive.add(value);
    }
}
