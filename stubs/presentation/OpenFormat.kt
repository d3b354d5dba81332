// Stand-in for the Plus Home SDK's missing OpenFormat: how a web screen asked for by the page opens
// (full screen or as a modal sheet); also named openformat.OpenFormat.
package presentation

enum class OpenFormat {
    FULLSCREEN,
    MODAL;

    companion object {
        /** Case-insensitive; null or an unknown name gives null. */
        fun fromString(value: String?): OpenFormat? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
