// Stand-in for the bank SDK's payment method selector state (missing from this checkout; paymentmethod. and
// paymentmethods. to its callers): what the transfer screen's account sheet (BottomSheetViewState.SelectAccount,
// SelectAccountOptionViewState) hands to the selector; no file here builds or reads it, so it holds nothing.
package paymentmethods

class SelectPaymentMethodViewState
