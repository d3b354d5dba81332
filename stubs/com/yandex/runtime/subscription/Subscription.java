package com.yandex.runtime.subscription;

import com.yandex.runtime.NativeObject;

/**
 * Stand-in for the maker's MapKit runtime: turns a Java listener into the peer the host keeps for it.
 * The SDK's bindings subclass it with createNativeListener.
 */
public abstract class Subscription<T> {
    public abstract NativeObject createNativeListener(T listener);
}
