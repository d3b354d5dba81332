/*
 * Holds a weak reference as a k0 implementation, so keeping this object does not keep the referent
 * alive.
 */
package app.camera;

import app.camera2.k0;

import java.lang.ref.WeakReference;

public final class CameraRefHolder implements k0 {

    public final WeakReference screenRef;

    public CameraRefHolder(WeakReference weakReference) {
        this.screenRef = weakReference;
    }
}
