// Stand-in for the Plus Pay UI's missing list of payment flow screens a host may skip; the SDK's
// other names for it (transactionscreens.SkippableScreen, cB.ScreenToSkip) are the same enum.
package paymentscreens

enum class PaymentScreen { UPSALE, FAMILY_INVITE, SUCCESS, ERROR }
