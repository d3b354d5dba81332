// Stand-in for the Plus Pay tarifficator's missing contacts web page messages (imported as contactsweb.*): what the
// contacts page tells the tarifficator, and the parser that reads them from the page's JSON. (Nested subtypes can't be
// reached through a type alias, so this is its own class beside collectcontacts.CollectContactsOutMessage.)
package contactsweb

sealed class ContactsWebMessage {
    object Success : ContactsWebMessage()
    object NeedAuth : ContactsWebMessage()
    data class Error(val code: String) : ContactsWebMessage()
    object InitStarted : ContactsWebMessage()
    object Loaded : ContactsWebMessage()
    object Unknown : ContactsWebMessage()
}

interface ContactsWebMessageParser {
    fun parseContactsWebMessage(webMessage: String): ContactsWebMessage
}
