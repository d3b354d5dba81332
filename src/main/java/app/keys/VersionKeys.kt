/*
 * Assembles a key string from stored fragments only for version "1", trimming the last two
 * fragments and the joined result before appending "="; any other version yields null.
 */
package app.keys

object VersionKeys {
    val keyParts = listOf("MDYvmHdna", "MknGaUV9SU", "R7zlx09Yn0hn29", "V+nKn4CCDs")

    // Joined as first, second, last, second-to-last.
    fun buildKey(version: String): String? {
        if(version == "1"){
            return (
                    keyParts[0] +
                    keyParts[1] +
                    keyParts[keyParts.size-1].trim() +
                    keyParts[keyParts.size-2].trim()
                    ).trim() + "="
        }
        return null
    }
}
