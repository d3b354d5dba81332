// Stand-in for the Plus Pay SDK's missing PlusPayOperatorSubscribeInfo (a mobile operator subscription's
// state), of which OperatorPaymentOperation.StartOperatorSubscribe uses only OperatorSubscribeStatus, written
// to a parcel by name. The operator's statuses are the server's and no file of the tree names one, so the
// enum holds none; the operation only carries the value through.
package com.yandex.plus.pay.internal.model

class PlusPayOperatorSubscribeInfo {
    enum class OperatorSubscribeStatus
}
