// Stand-in for the bank SDK's second document hint (missing from this checkout;
// suggest.SecondDocumentSuggest to SecondDocumentHelperTextMapper): what the server knows about the
// user's second document: nothing, that the first or the second kind is expected, or the values it
// suggests.
package com.yandex.bank.sdk.screens.upgrade.domain.entities

sealed class SecondDocumentSuggest {

    object Absent : SecondDocumentSuggest()

    object Primary : SecondDocumentSuggest()

    object Secondary : SecondDocumentSuggest()

    data class Suggestions(val values: List<String>) : SecondDocumentSuggest()
}
