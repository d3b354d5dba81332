/*
 * Carries a list of subscription products plus an optional error, in two variants: one tied to a
 * story by its id and one without. Both variants are parcelable and serializable, so the same
 * value can be passed between Android components and encoded as a setting payload.
 */
package com.yandex.plus.home.feature.webviews.internal.purchase.subscription.product

import android.os.Parcelable
import com.yandex.plus.home.feature.webviews.internalapi.subscription.SubscriptionInfoError
import com.yandex.plus.home.repository.api.model.webconfig.SubscriptionConfiguration
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import payload.SettingPayload

sealed interface SubscriptionInfo : SettingPayload, Parcelable {
    val products: List<SubscriptionProduct>
    val error: SubscriptionInfoError?

    @Parcelize
    @Serializable
    data class StoriesSubscriptionInfo(
        override val config: SubscriptionConfiguration?,
        override val products: List<SubscriptionProduct>,
        override val error: SubscriptionInfoError?,
        val storyId: String
    ) : SubscriptionInfo

    /**
     * This variant has the same fields as the stories variant except storyId. Since
     * SubscriptionInfo declares no config of its own, both variants' config overrides the one from
     * SettingPayload.
     */
    @Parcelize
    @Serializable
    data class HomeSubscriptionInfo(
        override val config: SubscriptionConfiguration?,
        override val products: List<SubscriptionProduct>,
        override val error: SubscriptionInfoError?,
    ) : SubscriptionInfo
}
