/*
 * Kotlinx-serializable data classes model an offers response: a batch holds offers, each offer
 * holds purchase options, and each option carries a regular price and an optional intro price.
 * Fields with defaults may be absent from the input, but fields without defaults must be present
 * or decoding fails.
 */
package com.yandex.plus.pay.internal.network.dto

import java.math.BigDecimal
import kotlinx.serialization.Serializable
import serializers.BigDecimalSerializer

/**
 * An absent offers array decodes as an empty list, but offersBatchId is required.
 */
@Serializable
internal data class PlusPayOffersDto(
    val offers: List<PlusPayOfferDto> = listOf(),
    val offersBatchId: String
) {
    @Serializable
    data class PlusPayOfferDto(
        val title: String,
        val description: String? = null,
        val introPeriodCount: Int? = null,
        val commonPeriodDuration: String,
        val features: List<String> = listOf(),
        val familySubscription: Boolean,
        val purchaseOptions: List<PurchaseOptionDto> = listOf(),
        val licenceTextParts: List<LicenceTextPartDto>? = null,
        val trialPeriodDuration: String? = null,
        val introPeriodDuration: String? = null,
        val legalInfo: String? = null,
        val customViewPayload: String? = null
    ) {
        @Serializable
        data class LicenceTextPartDto(
            val text: String? = null,
            val url: String? = null
        )

        /**
         * A missing vendor falls back to VendorTypeDto.UNKNOWN instead of failing.
         */
        @Serializable
        data class PurchaseOptionDto(
            val offerId: String,
            val offerPositionId: String,
            val vendor: VendorTypeDto = VendorTypeDto.UNKNOWN,
            val preferred: Boolean,
            val price: PriceDto,
            val introPrice: PriceDto? = null,
            val offerText: String? = null,
            val offerAdditionalText: String? = null
        ) {
            /**
             * value needs BigDecimalSerializer because kotlinx.serialization has no built-in
             * serializer for BigDecimal.
             */
            @Serializable
            data class PriceDto(
                @Serializable(with = BigDecimalSerializer::class)
                val value: BigDecimal,
                val currency: String
            )
        }
    }
}
