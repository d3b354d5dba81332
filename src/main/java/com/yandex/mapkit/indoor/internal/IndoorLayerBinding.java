/*
 * Implements the indoor layer interface with native methods on a wrapped native object. The
 * subscription field turns each Java IndoorStateListener into a native listener through the static
 * factory.
 */
package com.yandex.mapkit.indoor.internal;

import com.yandex.mapkit.indoor.IndoorLayer;
import com.yandex.mapkit.indoor.IndoorStateListener;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class IndoorLayerBinding implements IndoorLayer {
    public static native NativeObject createIndoorStateListener(IndoorStateListener listener);

    /**
     * Gives the subscription helper a way to create the native counterpart for a listener, by
     * delegating to createIndoorStateListener.
     */
    public Subscription<IndoorStateListener> indoorStateListenerSubscription = new Subscription<IndoorStateListener>() {
        @Override
        public NativeObject createNativeListener(IndoorStateListener listener) {
            return IndoorLayerBinding.createIndoorStateListener(listener);
        }
    };
    
    @Override
    public native boolean isVisible();
    @Override
    public native void setVisible(boolean visible);
    @Override
    public native void addListener(IndoorStateListener listener);
    @Override
    public native void removeListener(IndoorStateListener listener);
    @Override
    public native boolean isValid();

    /**
     * Final and set only by the constructor, so each binding stays tied to one native object.
     */
    public final NativeObject nativeObject;
    public IndoorLayerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}
