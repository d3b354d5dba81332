// Stand-in for the Plus SDK's missing PaymentButtonType: which payment button of the Plus home started a
// purchase, as the payment operations (com.yandex.plus.home.payment.InAppPaymentOperation) record it and
// write to a parcel by name. The SDK's button kinds are its own and no file of the tree names one, so this
// stand-in holds none; the operations only carry the value through.
package analytics

enum class PaymentButtonType
