// Stand-in for the Plus Pay UI's missing BackendErrorKind: why the payment backend refused a payment.
package errorkind

enum class BackendErrorKind {
    PAYMENT_TIMEOUT,
    NOT_ENOUGH_FUNDS,
    EXPIRED_CARD,
    LIMIT_EXCEEDED,
    FAIL_3DS,
    USER_CANCELLED,
    UNEXPECTED,
}
