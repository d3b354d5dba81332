// Stand-ins for the bank SDK's offer list items (missing from this checkout; items.OfferItem and
// offers.OffersEntity to DivListReporter): an item of the products or merchant offers list that
// carries an offer, and the offer's identity for analytics.
package com.yandex.bank.feature.main.api.ui

import com.yandex.bank.core.common.domain.entities.IdentifiableEntity

class OfferItem(val entity: Any) : IdentifiableEntity((entity as? OffersEntity)?.offerId ?: entity.toString())

data class OffersEntity(
    val offerId: String,
    val requestId: String?,
    val testIds: String?
)
