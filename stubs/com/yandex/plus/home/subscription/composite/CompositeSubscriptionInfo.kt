// Stand-in for the Plus Home SDK's missing CompositeSubscriptionInfo: the composite offers' counterpart of
// com.yandex.plus.home.subscription.product.SubscriptionInfo (the configuration it was loaded with, its products, the
// load error if any), carried in parcels by the pay button operations.
package com.yandex.plus.home.subscription.composite

import android.os.Parcelable
import com.yandex.plus.home.subscription.common.SubscriptionInfoError
import configuration.SubscriptionConfigurationHolder

interface CompositeSubscriptionInfo : SubscriptionConfigurationHolder, Parcelable {
    val products: List<CompositeSubscriptionProduct>
    val error: SubscriptionInfoError?
}
