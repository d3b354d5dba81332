/*
 * Plain serializable value holding a house name and its geographic center. The no-argument
 * constructor leaves both public fields null so serialize can fill them, while the two-argument
 * constructor rejects nulls.
 */
package com.yandex.mapkit.search;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/**
 *  House
 */
public class House
    implements Serializable
{
    public String getName() {
        return name;
    }

    public Point getPosition() {
        return position;
    }

    public House() {
    }

    public House(
        String name,
        Point position)
    {
        if (name == null) {
            throw new IllegalArgumentException("Required field \"name\" cannot be null");
        }
        if (position == null) {
            throw new IllegalArgumentException("Required field \"position\" cannot be null");
        }

        this.name = name;
        this.position = position;
    }

    /**
     *  House name. For example: "1".
     */
    public String name;

    /**
     *  Geographic center of the house.
     */
    public Point position;

    @Override
    public void serialize(Archive archive) {
        // Assigning each result back lets one method both read and write; name must stay before
        // position so data reads back in the order it was written.
        name = archive.add(name, false);
        position = archive.add(position, false, Point.class);
    }
}
