package geometry

import com.yandex.mapkit.geometry.LinearRing

/** Inner rings (holes) of a map polygon. */
object InnerRings {
    /** A ring with no points: the polygon gets no hole. */
    fun create(): LinearRing = LinearRing(emptyList())
}
