// Stand-in for the sign-in SDK's collection helper (package util, outside this checkout).
package util

/** The entries whose value is not null. */
@Suppress("UNCHECKED_CAST")
fun <K, V : Any> Map<K, V?>.filterNullValues(): Map<K, V> = filterValues { it != null } as Map<K, V>
