/*
 * Carries a list of Router entries as search object metadata, mirrored by a native object. The
 * list is read lazily through a synchronized getter or given to the constructor, which builds the
 * native object and marks the cache filled. serialize stores or restores the native object through
 * an Archive.
 */
package com.yandex.mapkit.search;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class RouterObjectMetadata implements Serializable {
    public static String getNativeName() {
        return "yandex::maps::mapkit::search::RouterObjectMetadata";
    }
    private native List<Router> getRouters__Native();
    public List<Router> routers;
    public boolean routers__is_initialized = false;
    /**
     * The native read happens only while the flag is false. After that, the public field is
     * returned as is.
     */
    public synchronized List<Router> getRouters()
    {
        if (!routers__is_initialized) {
            routers = getRouters__Native();
            routers__is_initialized = true;
        }
        return routers;
    }
    public static native NativeObject loadNative(ByteBuffer buffer);
    private native ByteBuffer saveNative();
    private native NativeObject init(
        List<Router> routers);

    public RouterObjectMetadata() {
    }

    public RouterObjectMetadata(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * A null list throws IllegalArgumentException, and an empty list is accepted. The native
     * object is created from the list before the Java cache is set.
     */
    public RouterObjectMetadata(
        List<Router> routers)
    {
        if (routers == null) {
            throw new IllegalArgumentException("Required field \"routers\" cannot be null");
        }
        nativeObject = init(
            routers);
        this.routers = routers;
        routers__is_initialized = true;
    }

    @Override
    public void serialize(Archive archive) {
        // Only nativeObject changes on read. The cached routers and their flag are not reset.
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
