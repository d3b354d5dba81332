/*
 * Holds a driving spot's type and position as a Java view of a native object. Values come either
 * from the full constructor, which builds the native object and caches both fields, or from native
 * getters on first access. serialize moves the native object through an Archive as a byte buffer.
 */
package com.yandex.mapkit.directions.driving.internal;

import com.yandex.mapkit.directions.driving.SpotType;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class RawSpot implements Serializable {
    public static String getNativeName() {
        return "yandex::maps::mapkit::directions::driving::internal::RawSpot";
    }
    private native SpotType getType__Native();
    public SpotType type;
    public boolean type__is_initialized = false;
    /**
     * Synchronized so the native read and the flag update happen together. Once the flag is set,
     * whatever is in the public field is returned, with no further native call.
     */
    public synchronized SpotType getType()
    {
        if (!type__is_initialized) {
            type = getType__Native();
            type__is_initialized = true;
        }
        return type;
    }
    private native int getPosition__Native();
    public int position;
    public boolean position__is_initialized = false;
    /**
     * Works the same way as getType: the first call reads the position from native code and caches
     * it, and later calls return the field.
     */
    public synchronized int getPosition()
    {
        if (!position__is_initialized) {
            position = getPosition__Native();
            position__is_initialized = true;
        }
        return position;
    }
    public static native NativeObject loadNative(ByteBuffer buffer);
    private native ByteBuffer saveNative();
    private native NativeObject init(
        SpotType type,
        int position);

    public RawSpot() {
    }

    public RawSpot(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * A null type is rejected before init runs, so the native object is never built without one.
     * Position has no range check here. Both caches are marked initialized, so the getters never
     * call into native code for this instance.
     */
    public RawSpot(
        SpotType type,
        int position)
    {
        if (type == null) {
            throw new IllegalArgumentException("Required field \"type\" cannot be null");
        }
        nativeObject = init(
            type,
            position);
        this.type = type;
        type__is_initialized = true;
        this.position = position;
        position__is_initialized = true;
    }

    @Override
    public void serialize(Archive archive) {
        // Reading replaces nativeObject with one loaded from the archive's buffer. The cached
        // fields and their flags are left as they were.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.<ByteBuffer>add(null));
        } else {
            ByteBuffer.allocateDirect(10);
            ByteBuffer temp;
            temp = saveNative();
            archive.<ByteBuffer> add(temp);
        }
    }

    public NativeObject nativeObject;
}
