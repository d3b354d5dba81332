// Stand-in for the Plus Pay UI SDK's missing contacts web page messages (imported as collectcontacts.*): what the
// contacts page tells the app, and the adapter that reads them from the page's JSON.
package collectcontacts

sealed class CollectContactsOutMessage {
    object Success : CollectContactsOutMessage()
    object NeedAuth : CollectContactsOutMessage()
    data class Error(val code: String) : CollectContactsOutMessage()
    object InitStarted : CollectContactsOutMessage()
    object Loaded : CollectContactsOutMessage()
    object Unknown : CollectContactsOutMessage()
}

interface CollectContactsMessagesAdapter {
    suspend fun parseMessage(webMessage: String): CollectContactsOutMessage
}
