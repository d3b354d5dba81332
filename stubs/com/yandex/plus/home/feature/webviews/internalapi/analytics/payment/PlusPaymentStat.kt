// Stand-in for the Plus web-views module's missing PlusPaymentStat: the payment statistics' kinds, of which
// its payment operations (webviews.internal.purchase.payment.{InAppPaymentOperation, NativePaymentOperation})
// use only ButtonType, the button that started a purchase, written to a parcel by name. The SDK's button kinds
// are its own and no file of the tree names one, so ButtonType holds none; the operations only carry it.
package com.yandex.plus.home.feature.webviews.internalapi.analytics.payment

object PlusPaymentStat {
    enum class ButtonType
}
