/*
 * Product kinds shown in the card carousel, with an UNKNOWN fallback.
 */
package com.yandex.bank.feature.card.api.entities

public enum class CardCarouselProductType {
    WALLET,
    PRO,
    CREDIT_LIMIT,
    UNKNOWN,
}
