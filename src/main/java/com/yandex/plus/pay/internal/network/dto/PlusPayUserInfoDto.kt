/*
 * Describes the user-info payload decoded with kotlinx.serialization: family data, frozen
 * features, region, subscriptions, payment methods and wallet.
 */
package com.yandex.plus.pay.internal.network.dto

import java.math.BigDecimal
import kotlinx.serialization.Serializable
import serialization.BigDecimalSerializer

/**
 * Fields with defaults may be missing from input; hasFamilySubscription, region and wallet have
 * none, so decoding fails without them.
 */
@Serializable
internal data class PlusPayUserInfoDto(
    val familyInfo: FamilyInfoDto? = null,
    val frozenFeatures: List<FrozenFeatureDto> = emptyList(),
    val hasFamilySubscription: Boolean,
    val region: Int,
    val subscriptions: List<UserSubscriptionDto> = emptyList(),
    val userPaymentMethods: List<UserPaymentMethodDto> = emptyList(),
    val wallet: WalletDto,
) {
    /**
     * A missing vendor decodes as VendorTypeDto.UNKNOWN.
     */
    @Serializable
    data class UserSubscriptionDto(
        val autoRenewable: Boolean,
        val offerId: String,
        val vendor: VendorTypeDto = VendorTypeDto.UNKNOWN
    )

    /**
     * Balance goes through BigDecimalSerializer and stays null when absent; walletAvailable is
     * required.
     */
    @Serializable
    internal data class WalletDto(
        @Serializable(with = BigDecimalSerializer::class)
        val balance: BigDecimal? = null,
        val currency: String? = null,
        val walletAvailable: Boolean
    )

    /**
     * regionId and system default to null; paymentMethodId and number are required.
     */
    @Serializable
    internal data class UserPaymentMethodDto(
        val paymentMethodId: String,
        val regionId: Int? = null,
        val system: String? = null,
        val number: String
    )
}
