// Stand-in for the Plus SDK's missing hex colour parser ("#RGB", "#RRGGBB", "#AARRGGBB", with or without '#').
package colorutils

object ColorHexParser {
    /** Null for text that is not a colour. */
    fun parseHex(hex: String): Int? {
        val digits = hex.trim().removePrefix("#")
        val full = when (digits.length) {
            3 -> "FF" + digits.map { "$it$it" }.joinToString("")
            6 -> "FF$digits"
            8 -> digits
            else -> return null
        }
        return full.toLongOrNull(16)?.toInt()
    }
}
