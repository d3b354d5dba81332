// Stand-in for the Plus Pay SDK's missing error base (errors.PlusPayException) and the kinds of
// payment failure the payment backend reports (errors.PaymentErrorKind).
package errors

open class PlusPayException(message: String?, cause: Throwable? = null) : Exception(message, cause)

enum class PaymentErrorKind {
    NOT_ENOUGH_FUNDS,
    EXPIRED_CARD,
    LIMIT_EXCEEDED,
    PAYMENT_TIMEOUT,
    FAIL_3DS,
    USER_CANCELLED,
    NOT_PAID,
    UNKNOWN,
}
