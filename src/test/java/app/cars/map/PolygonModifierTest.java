/*
 * Checks two layers of zone geometry. PolygonModifier.mergeRings takes rings of latitude/longitude
 * points and returns one ring per group of overlapping rings. PolygonClipper combines
 * integer-coordinate paths, tagged as subject or clip, under a chosen operation. Square helpers
 * build four-corner rings, and the tests assert ring counts, corner counts and which ring holds a
 * corner.
 */
package app.cars.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import sweep.ClipOperation;
import sweep.LongPoint;
import sweep.PolygonClipper;
import sweep.PolygonRole;

/** The zone geometry the parking and finish zones are drawn with. */
public class PolygonModifierTest {

    /**
     * Corners run from (lat, lon) through rising longitude, then rising latitude, and back along
     * the top edge.
     */
    private static List<Point> square(double lat, double lon, double size) {
        return Arrays.asList(new Point(lat, lon), new Point(lat, lon + size),
                new Point(lat + size, lon + size), new Point(lat + size, lon));
    }

    @Test
    public void overlappingZonesMergeIntoOneRingAndDisjointOnesStayApart() {
        PolygonModifier modifier = new PolygonModifier();
        List<List<Point>> merged = modifier.mergeRings(Arrays.asList(
                square(55.0, 37.0, 0.1), square(55.05, 37.05, 0.1), square(56.0, 38.0, 0.1)));

        // Squares 55.0–55.1 and 55.05–55.15 overlap, and the one at 56.0 is apart, so two rings
        // remain, with the merged pair expected first.
        assertEquals(2, merged.size());
        // The union of the two overlapping squares is one outline of 8 corners.
        assertEquals(8, merged.get(0).size());
        assertEquals(4, merged.get(1).size());
        double maxLat = 0;
        for (Point point : merged.get(0)) {
            maxLat = Math.max(maxLat, point.getLatitude());
        }
        // The merged outline's top edge comes from the second square: 55.05 + 0.1 = 55.15. The
        // tolerance absorbs floating-point error.
        assertEquals(55.15, maxLat, 1e-6);
    }

    @Test
    public void aZoneTouchingOnlyTheMergedOutlineJoinsIt() {
        // The second zone misses the first but overlaps the third, which overlaps the first: all three are one.
        List<List<Point>> merged = new PolygonModifier().mergeRings(Arrays.asList(
                square(55.0, 37.0, 0.1), square(55.12, 37.12, 0.1), square(55.05, 37.05, 0.1)));

        // Spans 55.0–55.1 and 55.12–55.22 leave a 0.02 gap, but 55.05–55.15 overlaps both. Merging
        // must join them even though the bridging square is listed last.
        assertEquals(1, merged.size());
    }

    @Test
    public void cuttingAnAreaOutOfAZoneLeavesTheOutlineAndAHole() {
        PolygonClipper clipper = new PolygonClipper();
        clipper.addPath(path(0, 0, 100), PolygonRole.Subject, true);
        clipper.addPath(path(25, 25, 50), PolygonRole.Clip, true);
        List<List<LongPoint>> result = new ArrayList<>();

        assertTrue(clipper.execute(ClipOperation.Difference, result));
        assertEquals(2, result.size());
        // The first ring is the outer square 0–100 and the second is the hole 25–75, each with
        // four corners.
        assertEquals(4, result.get(0).size());
        assertTrue(result.get(0).contains(new LongPoint(100, 100)));
        assertTrue(result.get(1).contains(new LongPoint(25, 75)));
    }

    @Test
    public void aFigureEightZoneKeepsBothLoops() {
        // The outline crosses itself at (50, 50); filled even-odd, both triangles are inside.
        PolygonClipper clipper = new PolygonClipper();
        clipper.addPath(Arrays.asList(new LongPoint(0, 0), new LongPoint(100, 100),
                new LongPoint(100, 0), new LongPoint(0, 100)), PolygonRole.Subject, true);
        List<List<LongPoint>> result = new ArrayList<>();

        // Union on a lone self-crossing subject splits it at (50, 50) into two triangles. The
        // checks below accept either triangle in either slot.
        assertTrue(clipper.execute(ClipOperation.Union, result));
        assertEquals(2, result.size());
        assertTrue(result.get(0).contains(new LongPoint(0, 0)) || result.get(1).contains(new LongPoint(0, 0)));
        assertTrue(result.get(0).contains(new LongPoint(100, 0)) || result.get(1).contains(new LongPoint(100, 0)));
    }

    private static List<LongPoint> path(long x, long y, long size) {
        return Arrays.asList(new LongPoint(x, y), new LongPoint(x + size, y),
                new LongPoint(x + size, y + size), new LongPoint(x, y + size));
    }
}
