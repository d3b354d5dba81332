/*
 * Full-screen banner entity whose identity is its string id. Type and action may be null, name
 * defaults to null and isMarkable defaults to true.
 */
package com.yandex.bank.feature.banners.api

import com.yandex.bank.core.common.domain.entities.StringId
import com.yandex.bank.core.common.domain.entities.IdentifiableEntity

data class FullScreenEntity(
    val id: StringId,
    val type: Type?,
    val action: String?,
    val name: String? = null,
    val isMarkable: Boolean = true
) : IdentifiableEntity(id.value) {

    /**
     * Each type carries a fixed tag string.
     */
    enum class Type(val tag: String) {
        DASHBOARD("DASHBOARD_SCREEN_FULLSCREEN"),
        PRODUCTS("PRODUCTS_SCREEN_FULLSCREEN"),
        MERCHANT_OFFERS("MERCHANT_OFFERS_SCREEN_FULLSCREEN");

        companion object
    }
}
