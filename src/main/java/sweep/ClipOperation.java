package sweep;

/**
 * What PolygonClipper.execute makes of the subject and clip polygons.
 */
public enum ClipOperation {
    Intersection,
    Union,
    Difference,
    Xor
}
