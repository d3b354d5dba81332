/*
 * Models three registration cases as a sealed hierarchy; each subclass takes its own product and
 * passes it to the base constructor, so a when over RegistrationType covers all three.
 */
package com.yandex.bank.sdk.api.pro.entities

import com.yandex.bank.sdk.api.entities.YandexBankProduct

/**
 * @property product [YandexBankProduct] Продукт
 */
sealed class RegistrationType(private val product: YandexBankProduct) {
    data class StatusCheck(private val product: YandexBankProduct, private val applicationId: String, private val ongoingOperation: OngoingOperation) : RegistrationType(product)
    data class OpenProduct(private val product: YandexBankProduct, private val landingUrl: String) : RegistrationType(product)
    data class NewUser(private val product: YandexBankProduct) : RegistrationType(product)

    /**
     * Tells StatusCheck which of the two processes it refers to.
     */
    enum class OngoingOperation {
        REGISTRATION,
        PRODUCT_OPENING
    }
}
