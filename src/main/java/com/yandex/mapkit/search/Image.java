/*
 * Image descriptor backed by a native object, whose url template and tag list are fetched from the
 * native side on the first getter call and then cached with a per-field initialized flag. The
 * getters are synchronized, so concurrent first calls fetch a field once. Building from values
 * creates the native object through init and marks both fields as already known, while the
 * NativeObject constructor leaves both to the getters. serialize moves only the native object, as
 * a byte buffer, through the archive.
 */
package com.yandex.mapkit.search;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/**
 *  Image descriptor.
 */
public class Image
    implements Serializable
{
    private native java.nio.ByteBuffer saveNative();
    private native NativeObject init(
        String urlTemplate,
        java.util.List<String> tags);
    private native String getUrlTemplate__Native();
    private native java.util.List<String> getTags__Native();
    public static String getNativeName() {
        return "yandex::maps::mapkit::search::Image";
    }

    public synchronized String getUrlTemplate() {
        // The flag, not a null check, decides whether to fetch, so even a null from the native
        // side is cached and not fetched again.
        if (!urlTemplate__is_initialized) {
            urlTemplate = getUrlTemplate__Native();
            urlTemplate__is_initialized = true;
        }
        return urlTemplate;
    }
    public String urlTemplate;
    public boolean urlTemplate__is_initialized;

    public synchronized java.util.List<String> getTags() {
        if (!tags__is_initialized) {
            tags = getTags__Native();
            tags__is_initialized = true;
        }
        return tags;
    }
    public java.util.List<String> tags;
    public boolean tags__is_initialized;

    public static native NativeObject loadNative(java.nio.ByteBuffer p0);

    public NativeObject nativeObject;
    /**
     * Both flags start false, so each getter fills its field from this native object on first use.
     */
    public Image(NativeObject nativeObject) {
        urlTemplate__is_initialized = false;
        tags__is_initialized = false;
        this.nativeObject = nativeObject;
    }

    public Image() {
        urlTemplate__is_initialized = false;
        tags__is_initialized = false;
    }

    public Image(
        String urlTemplate,
        java.util.List<String> tags)
    {
        if (urlTemplate == null) {
            throw new IllegalArgumentException("Required field \"urlTemplate\" cannot be null");
        }
        if (tags == null) {
            throw new IllegalArgumentException("Required field \"tags\" cannot be null");
        }

        nativeObject = init(
            urlTemplate,
            tags);
        this.urlTemplate = urlTemplate;
        urlTemplate__is_initialized = true;
        this.tags = tags;
        tags__is_initialized = true;
    }

    @Override
    public void serialize(Archive archive) {
        // On read, nativeObject is rebuilt from the stored buffer, but cached fields and flags
        // keep their current values, so a read instance should start with both flags false.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add(null));
        } else {
            java.nio.ByteBuffer.allocateDirect(10);
            archive.add(saveNative());
        }
    }
}
