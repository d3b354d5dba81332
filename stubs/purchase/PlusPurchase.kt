// Stand-in for the Plus SDK's missing purchase descriptions: how the Plus home buys a subscription
// (PurchaseMethod) and what a finished store purchase reports (PurchaseInfo).
package purchase

enum class PurchaseMethod { NATIVE, INAPP, HOST, WEB }

data class PurchaseInfo(
    val orderId: String?,
    val productId: String?,
    val purchaseToken: String,
    val isSubscription: Boolean,
)
