// Stand-in for the payment SDK's missing Acquirer enum (the bank that acquires a payment), kept by name in parcels.
package model

enum class Acquirer {
    KASSA,
    TINKOFF,
    UNITELLER,
}
