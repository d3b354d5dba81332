/*
 * Holds the vehicles a user can board from a map placemark, backed by a native object built from
 * that list. The transports list is cached lazily: the list constructor and archive reads fill it
 * directly, while an instance wrapping an existing native object fetches it from native code on
 * first access. Archive reads rebuild the native object, and writes go through the getter.
 */
package com.yandex.mapkit.navigation.transport.layer.balloons;

import com.yandex.mapkit.navigation.transport.BoardingTransportInfo;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

/**
 * Information about available vehicles to board from the map.
 */
public class MasstransitGetOnBalloon implements Serializable {
    /**
     * Set once transports holds a value, so later getter calls return the cached list without
     * calling native code.
     */
    private boolean transports__is_initialized = false;
    /**
     * An array of vehicles from which you can board by clicking on the map placemark.
     */
    public synchronized List<BoardingTransportInfo> getTransports() {
        List<BoardingTransportInfo> value;
        if (transports__is_initialized) {
            value = transports;
        } else {
            // First access on a native-wrapped instance fetches the list from native code and
            // caches it.
            value = getTransports__Native();
            transports = value;
            transports__is_initialized = true;
        }
        return value;
    }
    private List<BoardingTransportInfo> transports;

    private NativeObject nativeObject;
    private native List<BoardingTransportInfo> getTransports__Native();

    public MasstransitGetOnBalloon(List<BoardingTransportInfo> transports) {
        if (transports == null) {
            throw new IllegalArgumentException("Required field \"transports\" cannot be null");
        }
        this.nativeObject = init(transports);
        this.transports = transports;
        this.transports__is_initialized = true;
    }

    public MasstransitGetOnBalloon() {
    }

    @Override
    public void serialize(Archive archive) {
        // When reading, the deserialized list replaces the field and a new native object is built
        // from it.
        if (archive.isReader() == true) {
            List<BoardingTransportInfo> transports = archive.add(
            this.transports , false , new ClassHandler(BoardingTransportInfo.class));
            this.transports = transports;
            this.transports__is_initialized = true;

            nativeObject = init(transports);

        } else {
            // Writing uses the getter so that a native-wrapped instance fetches its list before it
            // is stored.
            archive.add(this.getTransports(), false, new ClassHandler(BoardingTransportInfo.class));
        }
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::navigation::transport::layer::balloons::MasstransitGetOnBalloon";
    }
    private native NativeObject init(List<BoardingTransportInfo> transports);
    /**
     * Wraps an existing native object, leaving transports uninitialized until first read.
     */
    @SuppressWarnings("unused")
    private MasstransitGetOnBalloon(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}
