/*
 * Cuts one polygon out of each map polygon with a fixed-point clipper on a background coroutine,
 * then writes each new geometry and calls onDone on the main thread. Coordinates are scaled by
 * 10^7, with latitude as x and longitude as y, and converted back the same way. Only the latest
 * job is kept: a new showExclusive call or cancel stops the previous one. mergeRings separately
 * unions rings pairwise until no pair overlaps into one ring.
 */
package app.cars.map

import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.mapkit.map.PolygonMapObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sweep.ClipOperation
import sweep.FixedPoint
import sweep.PolygonClipper
import sweep.PolygonRole

internal class PolygonModifier {
    // fixed-point scale for coordinates passed to the clipper
    private val scale = 10000000L

    /**
     * The single in-flight clipping job; replaced on each showExclusive call.
     */
    private var pendingJob: Job? = null

    fun cancel() {
        pendingJob?.cancel()
    }

    fun showExclusive(polygon: Polygon?, objects: List<PolygonMapObject>, borders: List<List<Point>>, onDone: () -> Unit) {
        val latLonPoints: List<Point>? = polygon
            ?.outerRing
            ?.points

        // With no outer ring, any pending job is cancelled and onDone runs at once, leaving the
        // geometries unchanged.
        if (latLonPoints.isNullOrEmpty()) {
            pendingJob?.cancel()
            onDone()
            return
        }

        // borders[i] is the source ring for objects[i]; a size mismatch throws
        // IllegalArgumentException before the pending job is cancelled.
        require(objects.size == borders.size)
        pendingJob?.cancel()
        pendingJob = GlobalScope.launch(Dispatchers.Default) {
            val clip = latLonPoints.toFixedPoints()

            objects.forEachIndexed { index, polygonMapObject ->
                with(polygonMapObject) {
                    val border = borders[index]
                    val subject = border.toFixedPoints()

                    val externalPoints = PolygonClipper()
                    externalPoints.addPath(subject, PolygonRole.Subject, true)
                    externalPoints.addPath(clip, PolygonRole.Clip, true)

                    val points = mutableListOf<List<FixedPoint>>()
                    externalPoints.execute(ClipOperation.Difference, points)

                    // Sorted by point count, largest first, so the largest piece becomes the outer
                    // ring and the second becomes the single hole; any further pieces are dropped.
                    points.takeIf { it.size > 1 }
                        ?.sortWith(SizeComparator())

                    // An empty difference, as when the clip covers the whole border, falls back to
                    // the original border.
                    val outerPoints = if (points.size > 0) points[0].toPoints() else border
                    val boundPoints = if (points.size > 1) points[1].toPoints() else emptyList()

                    val externalRing = if (outerPoints.isEmpty()) LinearRing(border) else LinearRing(outerPoints)
                    val internalRing = if (boundPoints.isEmpty()) emptyList() else listOf(LinearRing(boundPoints))

                    // Each object is updated as soon as it is clipped, so the map objects change
                    // one after another.
                    withContext(Dispatchers.Main){
                        geometry = Polygon(externalRing, internalRing)
                    }
                }
            }

            // Runs only after every object is done; a cancelled job stops at a withContext
            // suspension and never gets here.
            withContext(Dispatchers.Main) {
                onDone()
            }
        }
    }

    /**
     * Divides by the scale, e.g. x 557512345 becomes latitude 55.7512345.
     */
    fun List<FixedPoint>.toPoints(): List<Point> {
        return this.map {
            Point(
                    it.x.toDouble() / scale,
                    it.y.toDouble() / scale)
        }
    }

    /**
     * toLong truncates, so digits past the seventh decimal are lost, e.g. 55.75123456 becomes
     * 557512345.
     */
    fun List<Point>.toFixedPoints(): List<FixedPoint> {
        return this.map {
            FixedPoint(y = (it.longitude * scale).toLong(),
                    x = (it.latitude * scale).toLong())
        }
    }

    fun mergeRings(externalRings: List<List<Point>>): List<List<Point>> {
        // Works on a copy, so the caller's list is not modified.
        val mergedRings = ArrayList<List<Point>>(externalRings)

        var i = 0
        var j = 1
        // replaces ring i with its union with a later ring whenever that union is a single ring
        loop@ while (i < mergedRings.size - 1) {
            val firstRing = mergedRings[i].toFixedPoints()

            for (next in j until mergedRings.size) {
                val secondRing = mergedRings[next].toFixedPoints()
                val externalPoints = PolygonClipper()
                externalPoints.addPath(firstRing, PolygonRole.Subject, true)
                externalPoints.addPath(secondRing, PolygonRole.Clip, true)

                val points = mutableListOf<List<FixedPoint>>()
                externalPoints.execute(ClipOperation.Union, points)

                // A single result ring means the two overlap. Ring i takes the union, the merged
                // ring is removed, and the scan restarts from i+1 so earlier candidates are
                // checked against the grown ring.
                if (points.size == 1) {
                    val newExternal = points[0].toPoints()
                    mergedRings.removeAt(next)
                    mergedRings[i] = newExternal
                    j = i + 1
                    continue@loop
                }
            }
            i++
            j = i + 1
        }

        return mergedRings
    }

    /**
     * Orders lists by size, largest first.
     */
    class SizeComparator<T> : Comparator<List<T>> {
        override fun compare(o1: List<T>, o2: List<T>): Int {
            return o2.size.compareTo(o1.size)
        }
    }
}
