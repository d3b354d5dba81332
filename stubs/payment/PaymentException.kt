// Stand-in for the Plus Pay SDK's missing PaymentException: a payment order that ended with an error.
package payment

class PaymentException(message: String?, cause: Throwable? = null) : Exception(message, cause)
