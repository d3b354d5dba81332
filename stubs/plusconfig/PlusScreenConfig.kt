// Stand-in for the Plus Home SDK's missing screen configuration (the host's settings of one Plus screen).
package plusconfig

data class PlusScreenConfig(
    val showToolbar: Boolean = true,
)
