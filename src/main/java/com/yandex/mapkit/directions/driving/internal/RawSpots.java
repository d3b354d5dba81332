/*
 * Wraps a native list of driving spots. The list is fetched lazily through a synchronized getter,
 * or supplied to the constructor, which both builds the native object and fills the cache.
 * Serialization exchanges the native object with an Archive as a byte buffer.
 */
package com.yandex.mapkit.directions.driving.internal;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class RawSpots implements Serializable {
    public static String getNativeName() {
        return "yandex::maps::mapkit::directions::driving::internal::RawSpots";
    }
    private native List<RawSpot> getSpots__Native();
    public List<RawSpot> spots;
    public boolean spots__is_initialized = false;
    /**
     * The first call copies the list reference from native code into the field. Later calls return
     * that field without touching native code.
     */
    public synchronized List<RawSpot> getSpots()
    {
        if (!spots__is_initialized) {
            spots = getSpots__Native();
            spots__is_initialized = true;
        }
        return spots;
    }
    public static native NativeObject loadNative(ByteBuffer buffer);
    private native ByteBuffer saveNative();
    private native NativeObject init(
        List<RawSpot> spots);

    public RawSpots() {
    }

    public RawSpots(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * A null list is rejected. The Java field keeps the caller's own list reference, and the cache
     * is marked ready, so getSpots returns it directly.
     */
    public RawSpots(
        List<RawSpot> spots)
    {
        if (spots == null) {
            throw new IllegalArgumentException("Required field \"spots\" cannot be null");
        }
        nativeObject = init(
            spots);
        this.spots = spots;
        spots__is_initialized = true;
    }

    @Override
    public void serialize(Archive archive) {
        // When reading, only nativeObject is rebuilt from the archived bytes. When writing, the
        // bytes come from saveNative.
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
