/*
 * Holds an animation's type and duration as a serializable value. The two-argument constructor
 * rejects a null type but accepts any float duration, including zero or negative. serialize
 * exchanges both fields with an Archive, passing the enum with false and Type.class.
 */
package com.yandex.mapkit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Animation implements Serializable {
    public enum Type {
        SMOOTH,
        LINEAR;
    }

    public Type type;
    public float duration;

    /**
     * Leaves type null and duration 0 until they are assigned directly or by serialize.
     */
    public Animation() {}

    public Animation(Type type, float duration) {
        if (type == null) {
            throw new IllegalArgumentException("Required field \"type\" cannot be null");
        }

        this.type = type;
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }

    public Type getType() {
        return type;
    }

    @Override
    public void serialize(Archive archive) {
        type = archive.add(type, false, Type.class);
        duration = archive.add(duration);
    }
}
