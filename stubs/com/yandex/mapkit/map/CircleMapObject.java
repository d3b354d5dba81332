package com.yandex.mapkit.map;

/** Stand-in for the maker's MapKit circle on the map (nothing in the project adds one; visitors name the type). */
public class CircleMapObject extends MapObject {
    CircleMapObject(MapObjectCollection parent) {
        super(parent);
    }

    @Override
    void accept(MapObjectVisitor visitor) {
        visitor.onCircleVisited(this);
    }
}
