/*
 * Describes a search router by the list of route types it supports, backed by a native object. The
 * types are read lazily from native code or supplied to the constructor, which also caches them.
 * serialize moves the native object through an Archive as bytes.
 */
package com.yandex.mapkit.search;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class Router implements Serializable {
    public static String getNativeName() {
        return "yandex::maps::mapkit::search::Router";
    }
    /**
     * Has two route kinds, used as the element type of the types list.
     */
    public enum Type {
        AUTO,
        MASS_TRANSIT;
    }
    private native List<Router.Type> getTypes__Native();
    public List<Router.Type> types;
    public boolean types__is_initialized = false;
    /**
     * The first call reads the list from native code and sets the flag. Later calls return the
     * cached field under the same object lock.
     */
    public synchronized List<Router.Type> getTypes()
    {
        if (!types__is_initialized) {
            types = getTypes__Native();
            types__is_initialized = true;
        }
        return types;
    }
    public static native NativeObject loadNative(ByteBuffer buffer);
    private native ByteBuffer saveNative();
    private native NativeObject init(
        List<Router.Type> types);

    public Router() {
    }

    public Router(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * A null list is rejected before init. The passed list becomes the cached value, so getTypes
     * never calls native code for this instance.
     */
    public Router(
        List<Router.Type> types)
    {
        if (types == null) {
            throw new IllegalArgumentException("Required field \"types\" cannot be null");
        }
        nativeObject = init(
            types);
        this.types = types;
        types__is_initialized = true;
    }

    @Override
    public void serialize(Archive archive) {
        // In read mode the archive supplies the buffer and a new native object is loaded from it.
        // In write mode the native side produces the buffer.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.<ByteBuffer>add(null));
        } else {
            ByteBuffer.allocateDirect(10);
            ByteBuffer temp;
            temp = saveNative();
            archive.<ByteBuffer> add(temp);
        }
    }

    public NativeObject nativeObject;
}
