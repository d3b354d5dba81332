// Stand-in for the Plus Pay SDK's missing PlusPayPaymentMethod: how a purchase is paid (bound card or the store).
package payment

enum class PlusPayPaymentMethod { CARD, GOOGLE_PLAY }
