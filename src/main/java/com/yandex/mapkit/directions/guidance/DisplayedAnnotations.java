/*
 * Holds what guidance shows at one moment: annotations with distances, the next road name,
 * upcoming events and a lane sign, backed by a native record. The full constructor pushes the
 * values to native code through init and caches them, while the NativeObject constructor leaves
 * them to load lazily through the synchronized getters. serialize moves the whole record as one
 * native byte buffer. Guide.getDisplayedAnnotations returns this type.
 */
package com.yandex.mapkit.directions.guidance;

import com.yandex.mapkit.directions.driving.LaneSign;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class DisplayedAnnotations implements Serializable
{
    private native NativeObject init(List<AnnotationWithDistance> annotations, String nextRoadName, List<UpcomingEvent> upcomingEvents, LaneSign laneSign);

    /**
     * Native handle; null after the no-argument constructor until serialize reads a buffer.
     */
    public NativeObject nativeObject;

    /**
     * While a flag is false the matching getter fetches from native code; once it is true, the
     * cached field is returned as is.
     */
    public boolean annotations__is_initialized = false;
    public List<AnnotationWithDistance> annotations;

    /**
     * nextRoadName and laneSign are optional: the constructor accepts null for them, so callers
     * must expect null from their getters.
     */
    public boolean nextRoadName__is_initialized = false;
    public String nextRoadName;

    public boolean upcomingEvents__is_initialized = false;
    public List<UpcomingEvent> upcomingEvents;

    public boolean laneSign__is_initialized = false;
    public LaneSign laneSign;


    private native List<AnnotationWithDistance> getAnnotations__Native();
    /**
     * The first call copies the list from native code and later calls return that same List
     * object, so changes made to it by a caller are seen by every later caller.
     */
    public synchronized List<AnnotationWithDistance> getAnnotations() {
        if (!this.annotations__is_initialized) {
            this.annotations = this.getAnnotations__Native();
            this.annotations__is_initialized = true;
        }
        return this.annotations;
    }

    private native LaneSign getLaneSign__Native();
    public synchronized LaneSign getLaneSign() {
        if (!this.laneSign__is_initialized) {
            this.laneSign = this.getLaneSign__Native();
            this.laneSign__is_initialized = true;
        }
        return this.laneSign;
    }

    private native String getNextRoadName__Native();
    public synchronized String getNextRoadName() {
        if (!this.nextRoadName__is_initialized) {
            this.nextRoadName = this.getNextRoadName__Native();
            this.nextRoadName__is_initialized = true;
        }
        return this.nextRoadName;
    }

    private native List<UpcomingEvent> getUpcomingEvents__Native();
    public synchronized List<UpcomingEvent> getUpcomingEvents() {
        if (!this.upcomingEvents__is_initialized) {
            this.upcomingEvents = this.getUpcomingEvents__Native();
            this.upcomingEvents__is_initialized = true;
        }
        return this.upcomingEvents;
    }



    public static String getNativeName() {
        return "yandex::maps::mapkit::directions::guidance::DisplayedAnnotations";
    }

    public static native NativeObject loadNative(java.nio.ByteBuffer buffer);
    private native java.nio.ByteBuffer saveNative();


    /**
     * Wraps a handle produced by native code; no field is cached yet.
     */
    @SuppressWarnings("unused")
    public DisplayedAnnotations(NativeObject nativeObject_) {
        this.nativeObject = nativeObject_;
    }


    public DisplayedAnnotations() {    }

    /**
     * A reading archive gives back the stored buffer for loadNative to turn into a new handle; a
     * writing archive receives the buffer from saveNative. The cached Java fields are neither
     * written nor cleared here.
     */
    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            this.nativeObject = loadNative(archive.add(null));
        } else {
            java.nio.ByteBuffer.allocateDirect(10);
            archive.add(this.saveNative());
        }
    }


    /**
     * Only annotations and upcomingEvents are checked for null; an empty list passes. All four
     * flags are then set, so this instance never asks native code for its values.
     */
    public DisplayedAnnotations(List<AnnotationWithDistance> annotations, String nextRoadName, List<UpcomingEvent> upcomingEvents, LaneSign laneSign) {
        if (annotations == null) {
            throw new IllegalArgumentException("Required field \"annotations\" cannot be null");
        }
        if (upcomingEvents == null) {
            throw new IllegalArgumentException("Required field \"upcomingEvents\" cannot be null");
        }
        this.nativeObject = this.init(annotations, nextRoadName, upcomingEvents, laneSign);
        this.annotations = annotations;
        this.annotations__is_initialized = true;
        this.nextRoadName = nextRoadName;
        this.nextRoadName__is_initialized = true;
        this.upcomingEvents = upcomingEvents;
        this.upcomingEvents__is_initialized = true;
        this.laneSign = laneSign;
        this.laneSign__is_initialized = true;
    }


}
