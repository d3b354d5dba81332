package com.yandex.bank.feature.banners.api

import ids.StringId
import common.IdentifiableEntity

data class FullScreenEntity(
    val id: StringId,
    val type: Type?,
    val action: String?,
    val name: String? = null,
    val isMarkable: Boolean = true
) : IdentifiableEntity(id.value) {

    /**
     * Each type maps to one fixed tag. The empty companion lets extension functions hang off Type.
     */
    enum class Type(val tag: String) {
        DASHBOARD("DASHBOARD_SCREEN_FULLSCREEN"),
        PRODUCTS("PRODUCTS_SCREEN_FULLSCREEN"),
        MERCHANT_OFFERS("MERCHANT_OFFERS_SCREEN_FULLSCREEN");

        companion object
    }
}
