/*
 * Wraps a native speed-bump record holding one integer position, cached in Java. Objects built
 * from a position create the native handle at once. Objects built from a handle fetch the position
 * on the first getPosition call. Serialization writes the position, or on reading restores it and
 * rebuilds the handle.
 */
package com.yandex.mapkit.directions.driving.internal;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class RawSpeedBump implements Serializable {

    private NativeObject nativeObject;

    public RawSpeedBump() {
    }

    public RawSpeedBump(final int position) {
        nativeObject = init(position);
        this.position = position;
        this.position__is_initialized = true;
    }

    private RawSpeedBump(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native NativeObject init(int position);

    private int position;
    private boolean position__is_initialized = false;

    private native int getPosition__Native();

    public synchronized int getPosition() {
        // The flag, not the value, marks the cache, so a zero position is still fetched only once.
        if (!this.position__is_initialized) {
            this.position = getPosition__Native();
            this.position__is_initialized = true;
        }
        return this.position;
    }

    public void serialize(Archive archive) {
        if (archive.isReader()) {
            this.position = archive.add(this.position);
            this.position__is_initialized = true;
            // Reading replaces any earlier native handle with one built from the restored
            // position.
            this.nativeObject = init(this.position);
        } else {
            archive.add(getPosition());
        }
    }
    public static String getNativeName() {
        return "yandex::maps::mapkit::directions::driving::internal::RawSpeedBump";
    }
}
