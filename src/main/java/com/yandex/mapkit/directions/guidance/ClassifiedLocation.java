/*
 * Plain value class pairing a location with its LocationClass and a NeedCameraJump flag, all held
 * in Java fields with no native record. serialize passes each field through the archive in a fixed
 * order, and that same call both reads and writes. The full constructor requires all three values;
 * the no-argument one leaves them null for serialize to fill.
 */
package com.yandex.mapkit.directions.guidance;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class ClassifiedLocation implements Serializable
{

    public com.yandex.mapkit.location.Location location;

    public LocationClass locationClass;

    public NeedCameraJump needCameraJump;



    public com.yandex.mapkit.location.Location getLocation() {
        return this.location;
    }
    public LocationClass getLocationClass() {
        return this.locationClass;
    }
    public NeedCameraJump getNeedCameraJump() {
        return this.needCameraJump;
    }

    @Override
    public void serialize(Archive archive) {
        // Each archive.add returns the value to keep: the read value when reading, the given one
        // when writing. Location, locationClass, then needCameraJump is the stored order, so
        // reordering these calls breaks reading of archives written before the change.
        this.location = archive.add(
            this.location,
            false,
            com.yandex.mapkit.location.Location.class);
        this.locationClass = archive.add(
            this.locationClass,
            false,
            LocationClass.class);
        this.needCameraJump = archive.add(
            this.needCameraJump,
            false,
            NeedCameraJump.class);
    }


    /**
     * Leaves every field null; meant to be filled by serialize from a reading archive.
     */
    public ClassifiedLocation() {    }

    /**
     * Any null argument throws IllegalArgumentException before anything is assigned, so no partly
     * built instance is created.
     */
    public ClassifiedLocation(com.yandex.mapkit.location.Location location, LocationClass locationClass, NeedCameraJump needCameraJump) {
        if (location == null) {
            throw new IllegalArgumentException("Required field \"location\" cannot be null");
        }
        if (locationClass == null) {
            throw new IllegalArgumentException("Required field \"locationClass\" cannot be null");
        }
        if (needCameraJump == null) {
            throw new IllegalArgumentException("Required field \"needCameraJump\" cannot be null");
        }
        this.location = location;
        this.locationClass = locationClass;
        this.needCameraJump = needCameraJump;
    }
}
