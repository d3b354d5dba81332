/*
 * Holds the Moshi-mapped response body: a list of wallet entries and an optional polling flag. If
 * "wallets_info" is missing it defaults to an empty list, and a missing "should_poll" defaults to
 * null.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.Themes

@JsonClass(generateAdapter = true)
internal data class WalletsInfoResponse(
    @Json(name = "wallets_info")
    val walletsInfo: List<WalletInfo> = listOf(),
    @Json(name = "should_poll")
    val shouldPoll: Boolean? = null
) {
    /**
     * Only title, subtitle and image are non-nullable and have no defaults, so the JSON must
     * supply them; the other fields are nullable. The "manage_button" key maps to action, and both
     * auto_topup and auto_fund decode into AutoTopupInfo.
     */
    @JsonClass(generateAdapter = true)
    data class WalletInfo(
        @Json(name = "title")
        val title: String,
        @Json(name = "subtitle")
        val subtitle: String,
        @Json(name = "image")
        val image: String,
        @Json(name = "themed_image")
        val themedImage: Themes<String>?,
        @Json(name = "payment_method_id")
        val paymentMethodId: String?,
        @Json(name = "balance")
        val balance: Money?,
        @Json(name = "logo")
        val logo: String?,
        @Json(name = "themed_logo")
        val themedLogo: Themes<String>?,
        @Json(name = "manage_button")
        val action: WalletInfoAction?,
        @Json(name = "product")
        val productType: PaymentMethodProductType?,
        @Json(name = "auto_topup")
        val autoTopupInfo: AutoTopupInfo?,
        @Json(name = "auto_fund")
        val autoFundInfo: AutoTopupInfo?
    )
}
