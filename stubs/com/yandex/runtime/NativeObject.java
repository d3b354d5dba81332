package com.yandex.runtime;

/**
 * Stand-in for the maker's MapKit runtime handle to a native peer. The embedded SDK's bindings keep one
 * each; in this build no native library is loaded, so the Java stand-ins (stubs/) do the host's work and
 * a NativeObject only carries the Java peer that stands where the native one would be.
 */
public class NativeObject {
    public final Object peer;

    public NativeObject(Object peer) {
        this.peer = peer;
    }
}
