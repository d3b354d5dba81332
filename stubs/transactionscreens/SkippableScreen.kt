// Stand-in: another name of paymentscreens.PaymentScreen (one enum, several names).
package transactionscreens

typealias SkippableScreen = paymentscreens.PaymentScreen
