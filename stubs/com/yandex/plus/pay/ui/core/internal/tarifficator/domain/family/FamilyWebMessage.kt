// Stand-in for the Plus Pay UI SDK's missing family web page messages: what the family page tells the tarifficator,
// and the parser that reads them from the page's JSON.
package com.yandex.plus.pay.ui.core.internal.tarifficator.domain.family

sealed class FamilyWebMessage {
    object Ready : FamilyWebMessage()
    object ReadyForMessages : FamilyWebMessage()
    data class OpenNativeSharing(val title: String?, val text: String, val mimeType: String) : FamilyWebMessage()
    data class Metrics(val name: String, val value: String) : FamilyWebMessage()
    object Unknown : FamilyWebMessage()
}

interface FamilyWebMessageParser {
    fun parseFamilyWebMessage(webMessage: String): FamilyWebMessage
}
