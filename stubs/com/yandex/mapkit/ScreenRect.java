package com.yandex.mapkit;

/** Stand-in for the maker's MapKit: a rectangle on the map view. */
public class ScreenRect {
    private final ScreenPoint topLeft;
    private final ScreenPoint bottomRight;

    public ScreenRect(ScreenPoint topLeft, ScreenPoint bottomRight) {
        if (topLeft == null) {
            throw new IllegalArgumentException("Required field \"topLeft\" cannot be null");
        }
        if (bottomRight == null) {
            throw new IllegalArgumentException("Required field \"bottomRight\" cannot be null");
        }
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    public ScreenPoint getTopLeft() {
        return topLeft;
    }

    public ScreenPoint getBottomRight() {
        return bottomRight;
    }
}
