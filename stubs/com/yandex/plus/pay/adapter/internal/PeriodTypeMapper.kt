// Stand-in for the Plus Pay adapter's missing mapper of offer period units: the API model's period type to the
// adapter's period unit (both name YEAR, MONTH, WEEK, DAY).
package com.yandex.plus.pay.adapter.internal

import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayOffers

internal fun PlusPayOffers.PlusPayOffer.Period.PeriodType.toPeriodType(): PlusPaySdkAdapter.ProductOffer.Period.PeriodUnit =
    when (this) {
        PlusPayOffers.PlusPayOffer.Period.PeriodType.YEAR -> PlusPaySdkAdapter.ProductOffer.Period.PeriodUnit.YEAR
        PlusPayOffers.PlusPayOffer.Period.PeriodType.MONTH -> PlusPaySdkAdapter.ProductOffer.Period.PeriodUnit.MONTH
        PlusPayOffers.PlusPayOffer.Period.PeriodType.WEEK -> PlusPaySdkAdapter.ProductOffer.Period.PeriodUnit.WEEK
        PlusPayOffers.PlusPayOffer.Period.PeriodType.DAY -> PlusPaySdkAdapter.ProductOffer.Period.PeriodUnit.DAY
    }
