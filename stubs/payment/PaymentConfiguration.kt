// Stand-in for the Plus Pay UI's missing payment configuration of its flow activities: the payment screen
// configuration (paymentconfig.PaymentConfig: the screen an activity shows) under the name the flow activities import.
package payment

typealias PaymentConfiguration = paymentconfig.PaymentConfig
