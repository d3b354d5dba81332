// Stand-in for the Plus Home SDK's missing web bridge types: the log-out status and purchase status/error sent to the
// page (PlusInMessageSerializer writes the statuses as their lowercased names and the error by its value), and the
// adapter that reads the page's messages and writes the app's.
package com.yandex.plus.home.webview.bridge

enum class LogoutStatus {
    SUCCESS, FAILED, CANCELED
}

enum class PurchaseStatusType {
    SUCCESS, ERROR, CANCEL
}

data class PurchaseErrorType(val value: String)

interface MessagesAdapter {
    fun parseOutMessage(jsonMessage: String): OutMessage
    fun serializeInMessage(inMessage: InMessage): String
}
