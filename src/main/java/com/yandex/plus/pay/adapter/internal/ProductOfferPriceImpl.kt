/*
 * Exposes a purchase option's price through the adapter's Price interface, forwarding the amount
 * and currency code unchanged from the wrapped value.
 */
package com.yandex.plus.pay.adapter.internal

import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayOffers
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Parcelize
@Serializable
internal data class ProductOfferPriceImpl(
    val actualPrice: PlusPayOffers.PlusPayOffer.PurchaseOption.Price
) : PlusPaySdkAdapter.Price {
    /**
     * Read through from actualPrice on every access rather than stored in a field of this class.
     */
    override val amount: BigDecimal
        get() = actualPrice.value

    override val currency: String
        get() = actualPrice.currencyCode
}
