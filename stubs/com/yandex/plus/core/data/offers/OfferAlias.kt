// Stand-in: the Plus SDK's other package name of com.yandex.plus.pay.api.model.PlusPayCompositeOffers.Offer,
// the offer an upsale shows (one class, several names).
package com.yandex.plus.core.data.offers

typealias Offer = com.yandex.plus.pay.api.model.PlusPayCompositeOffers.Offer
