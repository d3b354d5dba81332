/*
 * Holds one annotation with its localized distance and its polyline position on the route, backed
 * by a native record. An instance is built in one of two ways: the three-argument constructor
 * sends the values to native code through init and caches them at once, or the NativeObject
 * constructor wraps an existing handle and each getter loads its field from native code on first
 * call. serialize carries the whole native record as one byte buffer, not field by field.
 */
package com.yandex.mapkit.directions.guidance;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.directions.driving.Annotation;
import com.yandex.mapkit.geometry.PolylinePosition;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class AnnotationWithDistance implements Serializable
{
    private native NativeObject init(Annotation annotation, LocalizedValue distance, PolylinePosition position);

    /**
     * Handle to the native record; it stays null after the no-argument constructor until serialize
     * reads one in.
     */
    public NativeObject nativeObject;

    /**
     * Each __is_initialized flag tells whether the field below it holds a cached value; while it
     * is false, the matching getter asks native code.
     */
    public boolean annotation__is_initialized = false;
    public Annotation annotation;

    public boolean distance__is_initialized = false;
    public LocalizedValue distance;

    public boolean position__is_initialized = false;
    public PolylinePosition position;


    private native Annotation getAnnotation__Native();
    /**
     * Synchronized so that two threads cannot both run the first native fetch and race on the
     * flag; every later call returns the cached reference without touching native code.
     */
    public synchronized Annotation getAnnotation() {
        if (!this.annotation__is_initialized) {
            this.annotation = this.getAnnotation__Native();
            this.annotation__is_initialized = true;
        }
        return this.annotation;
    }

    private native LocalizedValue getDistance__Native();
    public synchronized LocalizedValue getDistance() {
        if (!this.distance__is_initialized) {
            this.distance = this.getDistance__Native();
            this.distance__is_initialized = true;
        }
        return this.distance;
    }

    private native PolylinePosition getPosition__Native();
    public synchronized PolylinePosition getPosition() {
        if (!this.position__is_initialized) {
            this.position = this.getPosition__Native();
            this.position__is_initialized = true;
        }
        return this.position;
    }



    public static String getNativeName() {
        return "yandex::maps::mapkit::directions::guidance::AnnotationWithDistance";
    }

    public static native NativeObject loadNative(java.nio.ByteBuffer buffer);
    private native java.nio.ByteBuffer saveNative();


    /**
     * Wraps a handle that native code already owns; all three flags stay false, so values load
     * lazily through the getters.
     */
    @SuppressWarnings("unused")
    public AnnotationWithDistance(NativeObject nativeObject_) {
        this.nativeObject = nativeObject_;
    }


    /**
     * Empty instance for a reading archive; serialize then supplies nativeObject.
     */
    public AnnotationWithDistance() {    }

    @Override
    public void serialize(Archive archive) {
        // When reading, archive.add(null) returns the stored buffer and loadNative turns it into a
        // fresh handle, while cached fields and flags are left as they are. When writing,
        // saveNative encodes the native record and that buffer goes into the archive.
        if (archive.isReader()) {
            this.nativeObject = loadNative(archive.add(null));
        } else {
            java.nio.ByteBuffer.allocateDirect(10);
            archive.add(this.saveNative());
        }
    }


    /**
     * Throws IllegalArgumentException if any of the three values is null, before any native call.
     * Otherwise it creates the native record and marks every field cached, so the getters never
     * reach native code for this instance.
     */
    public AnnotationWithDistance(Annotation annotation, LocalizedValue distance, PolylinePosition position) {
        if (annotation == null) {
            throw new IllegalArgumentException("Required field \"annotation\" cannot be null");
        }
        if (distance == null) {
            throw new IllegalArgumentException("Required field \"distance\" cannot be null");
        }
        if (position == null) {
            throw new IllegalArgumentException("Required field \"position\" cannot be null");
        }
        this.nativeObject = this.init(annotation, distance, position);
        this.annotation = annotation;
        this.annotation__is_initialized = true;
        this.distance = distance;
        this.distance__is_initialized = true;
        this.position = position;
        this.position__is_initialized = true;
    }


}
