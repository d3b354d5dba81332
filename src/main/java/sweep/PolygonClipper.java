package sweep;

import org.locationtech.jts.algorithm.PointLocation;
import org.locationtech.jts.algorithm.RayCrossingCounter;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.operation.polygonize.Polygonizer;
import org.locationtech.jts.operation.valid.IsValidOp;

import java.util.ArrayList;
import java.util.List;

/**
 * Boolean operations on polygons given as closed paths of fixed-point points: the subject paths and
 * the clip paths are each filled even-odd (a path inside another one makes a hole), then
 * intersected, united, subtracted or xor-ed. The result is written as paths, each outer boundary
 * and each hole one path, without the closing point repeated. The geometry work is done by the
 * JTS overlay.
 */
public final class PolygonClipper {
    private final GeometryFactory factory = new GeometryFactory();
    private final List<Geometry> subject = new ArrayList<>();
    private final List<Geometry> clip = new ArrayList<>();

    /**
     * Adds one path to the subject or the clip. Only closed paths of at least three distinct
     * points make an area; anything else is refused (false) and not added.
     */
    public boolean addPath(List<LongPoint> path, PolygonRole role, boolean closed) {
        if (!closed || path == null) {
            return false;
        }
        List<Coordinate> coordinates = new ArrayList<>(path.size() + 1);
        for (LongPoint point : path) {
            Coordinate coordinate = new Coordinate(point.x, point.y);
            if (coordinates.isEmpty() || !coordinates.get(coordinates.size() - 1).equals2D(coordinate)) {
                coordinates.add(coordinate);
            }
        }
        if (coordinates.size() > 1 && coordinates.get(0).equals2D(coordinates.get(coordinates.size() - 1))) {
            coordinates.remove(coordinates.size() - 1);
        }
        if (coordinates.size() < 3) {
            return false;
        }
        coordinates.add(new Coordinate(coordinates.get(0)));
        LinearRing ring = factory.createLinearRing(coordinates.toArray(new Coordinate[0]));
        Geometry area = factory.createPolygon(ring);
        // A self-crossing path is made valid by filling its faces even-odd.
        if (!IsValidOp.isValid(area)) {
            area = evenOddFill(ring);
        }
        (role == PolygonRole.Clip ? clip : subject).add(area);
        return true;
    }

    /** Clears the paths added so far. */
    public void clear() {
        subject.clear();
        clip.clear();
    }

    /**
     * Runs the operation and adds the result's paths to solution (which is cleared first).
     * Returns false when the overlay fails; solution is left empty then.
     */
    public boolean execute(ClipOperation operation, List<List<LongPoint>> solution) {
        solution.clear();
        try {
            Geometry subjectArea = evenOdd(subject);
            Geometry clipArea = evenOdd(clip);
            Geometry result;
            switch (operation) {
                case Intersection:
                    result = subjectArea.intersection(clipArea);
                    break;
                case Union:
                    result = subjectArea.union(clipArea);
                    break;
                case Difference:
                    result = subjectArea.difference(clipArea);
                    break;
                default:
                    result = subjectArea.symDifference(clipArea);
                    break;
            }
            for (int i = 0; i < result.getNumGeometries(); i++) {
                Geometry part = result.getGeometryN(i);
                if (part instanceof Polygon) {
                    Polygon polygon = (Polygon) part;
                    solution.add(toPath(polygon.getExteriorRing().getCoordinates()));
                    for (int hole = 0; hole < polygon.getNumInteriorRing(); hole++) {
                        solution.add(toPath(polygon.getInteriorRingN(hole).getCoordinates()));
                    }
                }
            }
            return true;
        } catch (RuntimeException e) {
            solution.clear();
            return false;
        }
    }

    private Geometry evenOdd(List<Geometry> areas) {
        Geometry filled = factory.createPolygon();
        for (Geometry area : areas) {
            filled = filled.symDifference(area);
        }
        return filled;
    }

    private Geometry evenOddFill(LinearRing ring) {
        Polygonizer polygonizer = new Polygonizer();
        polygonizer.add(ring.union());
        Coordinate[] points = ring.getCoordinates();
        List<Geometry> inside = new ArrayList<>();
        for (Object face : polygonizer.getPolygons()) {
            Geometry polygon = (Geometry) face;
            Coordinate point = polygon.getInteriorPoint().getCoordinate();
            RayCrossingCounter crossings = new RayCrossingCounter(point);
            for (int i = 1; i < points.length; i++) {
                // A segment through the point lies inside the face (a spike traversed there and back)
                // and doesn't change its parity, so it is left out.
                if (!PointLocation.isOnSegment(point, points[i - 1], points[i])) {
                    crossings.countSegment(points[i - 1], points[i]);
                }
            }
            if (crossings.getCount() % 2 == 1) {
                inside.add(polygon);
            }
        }
        if (inside.isEmpty()) {
            return factory.createPolygon();
        }
        return factory.buildGeometry(inside).union();
    }

    private static List<LongPoint> toPath(Coordinate[] ring) {
        // The ring's last coordinate repeats the first one; paths leave it out.
        List<LongPoint> path = new ArrayList<>(ring.length);
        for (int i = 0; i < ring.length - 1; i++) {
            path.add(new LongPoint(Math.round(ring[i].x), Math.round(ring[i].y)));
        }
        return path;
    }
}
