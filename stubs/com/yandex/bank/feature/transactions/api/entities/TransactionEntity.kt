// Stand-in for the bank SDK's transaction entity (missing from this checkout): only its nested kinds
// are named, by the card and token parts of a transaction's answer (TransactionInfoResponse). The
// payment systems are the SDK's own (YandexBankProSdkPaymentSystem); the token providers are named
// nowhere in the checkout.
package com.yandex.bank.feature.transactions.api.entities

class TransactionEntity {

    enum class PaymentSystem {
        MIR,
        AMERICAN_EXPRESS,
        MASTERCARD,
        VISA,
        UNKNOWN,
    }

    enum class TokenProvider
}
