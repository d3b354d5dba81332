// Stand-in: the Plus Pay repository's name of com.yandex.plus.pay.api.model.PlusPayCompositeOffers.Offer
// (one class, several names).
package com.yandex.plus.pay.repository.api.model.offers

typealias Offer = com.yandex.plus.pay.api.model.PlusPayCompositeOffers.Offer
