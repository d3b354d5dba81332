// Stand-in: another name of paymentscreens.PaymentScreen (one enum, several names).
package cB

typealias ScreenToSkip = paymentscreens.PaymentScreen
