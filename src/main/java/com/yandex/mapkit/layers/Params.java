/*
 * String-to-string parameter map mirrored by a native object. Building from a map creates the
 * native object and caches the map. Building from a handle defers the map until the first
 * getParams call reads it natively. Serialization moves the native object through byte buffers.
 */
package com.yandex.mapkit.layers;

import java.util.Map;

public class Params implements com.yandex.runtime.bindings.Serializable
{
	public Map<String,String> params;
	public boolean params__is_initialized = false;
	private native com.yandex.runtime.NativeObject init(Map<String,String> params);
	
	public static String getNativeName() {
		return "yandex::maps::mapkit::layers::Params";
	}
	
	private native Map<String,String> getParams__Native();
	/**
	 * Synchronized so that concurrent first calls do a single native read and flag update per
	 * instance; later calls return the cached map.
	 */
	public synchronized Map<String,String> getParams() {
		if (!params__is_initialized) {
			params = getParams__Native();
			params__is_initialized = true;
		}

		return params;
	}
	
	public Params() {
	}
	
	public Params(Map<String,String> params) {
		if (params == null) {
			throw new IllegalArgumentException("Required field \"params\" cannot be null");
		}
		nativeObject = init(params);
		this.params = params;
		params__is_initialized = true;
	}
	
	public com.yandex.runtime.NativeObject nativeObject;
	
	public Params(com.yandex.runtime.NativeObject nativeObject) {
		this.nativeObject = nativeObject;
	}
	
	private native java.nio.ByteBuffer saveNative();
	public static native com.yandex.runtime.NativeObject loadNative(java.nio.ByteBuffer buffer);
	
	public void serialize(com.yandex.runtime.bindings.Archive archive) {
		// Reading rebuilds nativeObject from the archived bytes; writing archives the buffer
		// returned by saveNative.
		if (archive.isReader()) {
			java.nio.ByteBuffer buffer = archive.add(null);
			nativeObject = loadNative(buffer);
		}
		else {
			java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocateDirect(10);
			buffer = saveNative();
			archive.add(buffer);
		}
	}
}
