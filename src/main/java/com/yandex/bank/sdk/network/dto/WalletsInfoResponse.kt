package com.yandex.bank.sdk.network.dto

import json.JsonClass
import json.JsonName
import com.yandex.bank.core.common.data.network.dto.Money
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * A missing "wallets_info" key yields an empty list and a missing "should_poll" yields null, so an
 * empty JSON object parses.
 */
@JsonClass(generateAdapter = true)
internal data class WalletsInfoResponse(
    @JsonName(name = "wallets_info")
    val walletsInfo: List<WalletInfo> = listOf(),
    @JsonName(name = "should_poll")
    val shouldPoll: Boolean? = null
) {
    /**
     * Title, subtitle and image are non-null; every other field may be absent or null. Auto top-up
     * and auto fund share the AutoTopupInfo shape.
     */
    @JsonClass(generateAdapter = true)
    data class WalletInfo(
        @JsonName(name = "title")
        val title: String,
        @JsonName(name = "subtitle")
        val subtitle: String,
        @JsonName(name = "image")
        val image: String,
        @JsonName(name = "themed_image")
        val themedImage: Themes<String>?,
        @JsonName(name = "payment_method_id")
        val paymentMethodId: String?,
        @JsonName(name = "balance")
        val balance: Money?,
        @JsonName(name = "logo")
        val logo: String?,
        @JsonName(name = "themed_logo")
        val themedLogo: Themes<String>?,
        @JsonName(name = "manage_button")
        val action: WalletInfoAction?,
        @JsonName(name = "product")
        val productType: PaymentMethodProductType?,
        @JsonName(name = "auto_topup")
        val autoTopupInfo: AutoTopupInfo?,
        @JsonName(name = "auto_fund")
        val autoFundInfo: AutoTopupInfo?
    )
}
