// Stand-in for the Plus Home SDK's missing LogoutResult (imported as logout.LogoutResult): how the host's log-out ended.
package logout

enum class LogoutResult {
    SUCCESS, ERROR, CANCEL
}
