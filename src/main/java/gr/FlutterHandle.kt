package gr

/** What a built bridge registered: remove() undoes it, once. */
class FlutterHandle private constructor(private var onRemove: (() -> Unit)?) {

    fun remove() {
        val action = onRemove
        onRemove = null
        action?.invoke()
    }

    companion object {
        /** A handle with nothing registered. */
        fun create(): FlutterHandle = FlutterHandle(null)

        fun of(onRemove: () -> Unit): FlutterHandle = FlutterHandle(onRemove)
    }
}
