/*
 * Serializable value holding a transport line name; the one-argument constructor rejects null,
 * while the empty one leaves name null for serialize to fill from an archive.
 */
package com.yandex.mapkit.search;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/**
 *  Transport line.
 */
public class Line
    implements Serializable
{
    public String getName() {
        return name;
    }

    public Line() {
    }

    public Line(
        String name)
    {
        if (name == null) {
            throw new IllegalArgumentException("Required field \"name\" cannot be null");
        }

        this.name = name;
    }

    /**
     *  Line name. For example, "Line 7".
     */
    public String name;

    @Override
    public void serialize(Archive archive) {
        name = archive.add(name, false);
    }
}
