// Stand-in for the Plus Pay UI's missing kind of a payment activity, as the payment analytics names it.
package payment

enum class PaymentType { PAYMENT }
