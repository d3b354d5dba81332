// Stand-in for the Plus home's missing PlusPaymentStat: the payment statistics' kinds, of which
// com.yandex.plus.home.payment.NativePaymentOperation uses only ButtonType, the button that started a purchase,
// written to a parcel by name. The SDK's button kinds are its own and no file of the tree names one, so
// ButtonType holds none; the operations only carry it.
package com.yandex.plus.home.analytics.payment

object PlusPaymentStat {
    enum class ButtonType
}
