package utils

/** A value made on first use (the newer version's name for a synchronized lazy). */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)
