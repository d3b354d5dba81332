/*
 * Holds a nullable title and a required list of partner links, each mirrored by a native object. A
 * native handle alone leaves both fields empty, and each getter loads its field from native code
 * on first use, then keeps it. Serialization either reads both fields and rebuilds the native
 * object, or writes them through the getters.
 */
package com.yandex.mapkit.search;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class PartnerLinks implements Serializable {

    private String title;
    /**
     * Each flag records whether its field is already loaded, so a null title still counts as
     * loaded and is never fetched again.
     */
    private boolean title__is_initialized = false;
    private List<PartnerLink> links;
    private boolean links__is_initialized = false;

    public PartnerLinks() {

    }

    public PartnerLinks(String title, List<PartnerLink> links) {
        // Only links is checked here; a null title is passed on to init.
        if (links == null) {
            throw new IllegalArgumentException("Required field \"links\" cannot be null");
        }
        nativeObject = init(title, links);
        this.title = title;
        this.title__is_initialized = true;
        this.links = links;
        this.links__is_initialized = true;
    }

    private NativeObject nativeObject;

    private native NativeObject init(String title, List<PartnerLink> links);

    private PartnerLinks(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native List<PartnerLink> getLinks__Native();

    public static String getNativeName() {
        return "yandex::maps::mapkit::search::PartnerLinks";
    }

    /**
     * Synchronized so that two first calls at once cannot both fetch from native code.
     */
    public synchronized List<PartnerLink> getLinks() {
        if (!links__is_initialized) {
            links = getLinks__Native();
            links__is_initialized = true;
        }
        return links;
    }

    private native String getTitle__Native();

    public synchronized String getTitle() {
        if (!title__is_initialized) {
            title = getTitle__Native();
            title__is_initialized = true;
        }
        return title;
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            title = archive.add(title, true);
            title__is_initialized = true;
            links = (List<PartnerLink>)archive.add(links, false, new ClassHandler(PartnerLink.class));
            links__is_initialized = true;

            // After reading, a new native object is built from the loaded fields so that both
            // sides match.
            nativeObject = init(title, links);

        } else {
            // Writing goes through the getters, so any field not yet loaded is fetched from native
            // code first.
            archive.add(getTitle(), true);
            archive.add(getLinks(), false, new ClassHandler(PartnerLink.class));
        }
    }
}
