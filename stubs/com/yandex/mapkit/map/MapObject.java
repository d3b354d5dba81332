package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's MapKit map object: the renderer is not part of this build, so an object
 * only keeps what it is given (visibility, z-index, user data, tap listeners) for the app to read back.
 * It stays valid until it is removed from its collection.
 */
public abstract class MapObject {
    private final MapObjectCollection parent;
    private boolean visible = true;
    private float zIndex;
    private Object userData;
    private boolean valid = true;
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();

    protected MapObject(MapObjectCollection parent) {
        this.parent = parent;
    }

    public MapObjectCollection getParent() {
        return parent;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The change is applied at once; the callback is told that the animation is over. */
    public void setVisible(boolean visible, Animation animation, Callback callback) {
        this.visible = visible;
        if (callback != null) {
            callback.onTaskFinished();
        }
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public void addTapListener(MapObjectTapListener listener) {
        if (!tapListeners.contains(listener)) {
            tapListeners.add(listener);
        }
    }

    public void removeTapListener(MapObjectTapListener listener) {
        tapListeners.remove(listener);
    }

    public boolean isValid() {
        return valid;
    }

    void invalidate() {
        valid = false;
    }

    abstract void accept(MapObjectVisitor visitor);
}
