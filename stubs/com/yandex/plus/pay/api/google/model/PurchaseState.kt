// Stand-in for the Plus Pay SDK's missing PurchaseState: the store's state of a purchase.
package com.yandex.plus.pay.api.google.model

enum class PurchaseState { UNSPECIFIED_STATE, PURCHASED, PENDING }
