package com.yandex.mapkit.map;

/** Stand-in for the maker's MapKit: walks a collection's objects (MapObjectCollection.traverse). */
public interface MapObjectVisitor {
    void onPlacemarkVisited(PlacemarkMapObject placemark);

    void onPolylineVisited(PolylineMapObject polyline);

    void onColoredPolylineVisited(ColoredPolylineMapObject polyline);

    void onPolygonVisited(PolygonMapObject polygon);

    void onCircleVisited(CircleMapObject circle);

    /** False skips the collection's objects. */
    boolean onCollectionVisitStart(MapObjectCollection collection);

    void onCollectionVisitEnd(MapObjectCollection collection);
}
