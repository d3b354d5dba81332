// Stand-in: another name of payment.PaymentResult (one class, two names).
package payments

typealias PaymentResult = payment.PaymentResult
