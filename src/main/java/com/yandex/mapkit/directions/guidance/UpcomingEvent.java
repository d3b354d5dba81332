/*
 * Holds a road event with its speed status and a flag telling whether it is being annotated now,
 * backed by a native record. The full constructor pushes the values to native code through init
 * and caches them, while the NativeObject constructor leaves each getter to fetch its value from
 * native code on first call. serialize moves the whole native record as one byte buffer.
 * DisplayedAnnotations carries a list of these.
 */
package com.yandex.mapkit.directions.guidance;

import com.yandex.mapkit.directions.driving.Event;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class UpcomingEvent implements Serializable
{
    private native NativeObject init(Event event, SpeedStatus speedStatus, boolean annotatingNow);

    /**
     * Native handle; null after the no-argument constructor until serialize reads one.
     */
    public NativeObject nativeObject;

    public boolean event__is_initialized = false;
    public Event event;

    public boolean speedStatus__is_initialized = false;
    public SpeedStatus speedStatus;

    /**
     * annotatingNow is a primitive, so before its flag is set it reads as false, which looks
     * exactly like a real false; only getAnnotatingNow gives the right value.
     */
    public boolean annotatingNow__is_initialized = false;
    public boolean annotatingNow;


    private native boolean getAnnotatingNow__Native();
    /**
     * Synchronized so the first native fetch and the flag update happen as one step; later calls
     * return the cached boolean.
     */
    public synchronized boolean getAnnotatingNow() {
        if (!this.annotatingNow__is_initialized) {
            this.annotatingNow = this.getAnnotatingNow__Native();
            this.annotatingNow__is_initialized = true;
        }
        return this.annotatingNow;
    }

    private native Event getEvent__Native();
    public synchronized Event getEvent() {
        if (!this.event__is_initialized) {
            this.event = this.getEvent__Native();
            this.event__is_initialized = true;
        }
        return this.event;
    }

    private native SpeedStatus getSpeedStatus__Native();
    public synchronized SpeedStatus getSpeedStatus() {
        if (!this.speedStatus__is_initialized) {
            this.speedStatus = this.getSpeedStatus__Native();
            this.speedStatus__is_initialized = true;
        }
        return this.speedStatus;
    }



    public static String getNativeName() {
        return "yandex::maps::mapkit::directions::guidance::UpcomingEvent";
    }

    public static native NativeObject loadNative(java.nio.ByteBuffer buffer);
    private native java.nio.ByteBuffer saveNative();


    /**
     * Wraps a handle made by native code; nothing is cached until a getter runs.
     */
    @SuppressWarnings("unused")
    public UpcomingEvent(NativeObject nativeObject_) {
        this.nativeObject = nativeObject_;
    }


    public UpcomingEvent() {    }

    /**
     * Reading turns the stored buffer into a new handle through loadNative; writing adds the
     * buffer from saveNative. Cached Java fields are not part of the archive.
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
     * Only event is checked for null; speedStatus may be null and is cached as such. All three
     * flags are set, so the getters never reach native code for this instance.
     */
    public UpcomingEvent(Event event, SpeedStatus speedStatus, boolean annotatingNow) {
        if (event == null) {
            throw new IllegalArgumentException("Required field \"event\" cannot be null");
        }
        this.nativeObject = this.init(event, speedStatus, annotatingNow);
        this.event = event;
        this.event__is_initialized = true;
        this.speedStatus = speedStatus;
        this.speedStatus__is_initialized = true;
        this.annotatingNow = annotatingNow;
        this.annotatingNow__is_initialized = true;
    }


}
