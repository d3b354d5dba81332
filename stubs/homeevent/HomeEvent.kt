// Stand-in for the Plus Home SDK's missing events of a Plus screen: Opened once it shows its content,
// Ready once the user is done with it (the host closes the screen then).
package homeevent

sealed class HomeEvent {
    data class Opened(val openReason: String, val deeplink: String?) : HomeEvent()
    object Ready : HomeEvent()
}
