/*
 * Geo object session backed by a native handle; retry, which takes a listener, and cancel both run
 * in native code.
 */
package com.yandex.mapkit.internal;

import com.yandex.mapkit.GeoObjectSession;

/**
 * Session for geo object.
 */
public class GeoObjectSessionBinding implements GeoObjectSession
{
	public final com.yandex.runtime.NativeObject nativeObject;

	public GeoObjectSessionBinding(com.yandex.runtime.NativeObject nativeObject) {
		this.nativeObject = nativeObject;
	}

	@Override
	public native void retry(GeoObjectListener listener);

	@Override
	public native void cancel();
}
