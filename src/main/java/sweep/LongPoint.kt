package sweep

/**
 * A point of the polygon clipper in fixed-point coordinates (the callers scale degrees to longs).
 * Mutable: the sweep's nodes and events fill their points in place.
 */
class LongPoint(@JvmField var x: Long = 0L, @JvmField var y: Long = 0L) {

    /** The Java callers' form of the defaults: bit 1 of mask leaves x at 0, bit 2 leaves y at 0. */
    constructor(x: Long, y: Long, mask: Int) : this(if (mask and 1 != 0) 0L else x, if (mask and 2 != 0) 0L else y)

    override fun equals(other: Any?): Boolean = other is LongPoint && other.x == x && other.y == y

    override fun hashCode(): Int = (x xor (x ushr 32)).toInt() * 31 + (y xor (y ushr 32)).toInt()

    override fun toString(): String = "($x, $y)"
}

/** The name the map's polygon code gives the clipper's point. */
typealias FixedPoint = LongPoint
