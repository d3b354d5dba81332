// Stand-in for the Plus Pay adapter's missing mappers from the pay API's models to the adapter's views: each
// wraps the model in the adapter's own *Impl view of it (prices, plans, vendors, operator styles and logos, legal
// info items); the vendor enums name the same constants.
package com.yandex.plus.pay.adapter.internal

import com.yandex.plus.pay.adapter.api.PlusPaySdkAdapter
import com.yandex.plus.pay.api.model.PlusPayCompositeOffers
import com.yandex.plus.pay.api.model.PlusPayLegalInfo
import com.yandex.plus.pay.api.model.PlusPayOffers
import com.yandex.plus.pay.api.model.PlusPayPrice
import com.yandex.plus.pay.api.model.VendorType

internal object SettingPayload {
    fun toPrice(price: PlusPayPrice): PlusPaySdkAdapter.Price = CompositeOfferPriceImpl(price)
}

internal object LegalInfoMapper {
    fun map(item: PlusPayLegalInfo.Item): PlusPaySdkAdapter.CompositeOffer.LegalInfo.Item = when (item) {
        is PlusPayLegalInfo.Item.Text -> LegalInfoItemTextImpl(item)
        is PlusPayLegalInfo.Item.Link -> LegalInfoItemLinkImpl(item)
    }
}

internal fun PlusPayCompositeOffers.Offer.Tariff.OperatorInfo.OperatorInfoStyles.toStyles():
    PlusPaySdkAdapter.CompositeOffer.Tariff.OperatorInfo.Styles = OperatorInfoStylesImpl(this)

internal fun PlusPayCompositeOffers.Offer.Tariff.OperatorInfo.OperatorInfoLogo.toLogo():
    PlusPaySdkAdapter.CompositeOffer.Tariff.OperatorInfo.Logo = OperatorInfoLogoImpl(this)

internal fun PlusPayPrice.toPrice(): PlusPaySdkAdapter.Price = CompositeOfferPriceImpl(this)

internal fun PlusPayCompositeOffers.Offer.Vendor.toVendor(): PlusPaySdkAdapter.CompositeOffer.Vendor =
    PlusPaySdkAdapter.CompositeOffer.Vendor.valueOf(name)

internal fun PlusPayCompositeOffers.Offer.Plan.toPlan(): PlusPaySdkAdapter.CompositeOffer.Plan = when (this) {
    is PlusPayCompositeOffers.Offer.Plan.Trial -> TrialPlanImpl(this)
    is PlusPayCompositeOffers.Offer.Plan.TrialUntil -> TrialUntilPlanImpl(this)
    is PlusPayCompositeOffers.Offer.Plan.Intro -> IntroPlanImpl(this)
    is PlusPayCompositeOffers.Offer.Plan.IntroUntil -> IntroUntilPlanImpl(this)
}

internal fun PlusPayCompositeOffers.Offer.StructureType.toStructureType(): PlusPaySdkAdapter.CompositeOffer.StructureType =
    PlusPaySdkAdapter.CompositeOffer.StructureType.valueOf(name)

internal fun PlusPayCompositeOffers.Offer.Tariff.toTariff(): PlusPaySdkAdapter.CompositeOffer.Tariff = TariffImpl(this)

internal fun PlusPayCompositeOffers.Offer.Option.toOption(): PlusPaySdkAdapter.CompositeOffer.Option = OptionImpl(this)

internal fun PlusPayCompositeOffers.Offer.Invoice.toInvoice(): PlusPaySdkAdapter.CompositeOffer.Invoice = InvoiceImpl(this)

internal fun PlusPayCompositeOffers.Offer.Assets.toAssets(): PlusPaySdkAdapter.CompositeOffer.Assets = AssetsImpl(this)

internal fun PlusPayCompositeOffers.Offer.Meta.toMeta(): PlusPaySdkAdapter.CompositeOffer.Meta = MetaImpl(this)

internal fun PlusPayLegalInfo.toLegalInfo(): PlusPaySdkAdapter.CompositeOffer.LegalInfo = LegalInfoImpl(this)

internal fun PlusPayOffers.PlusPayOffer.Period.toPeriod(): PlusPaySdkAdapter.ProductOffer.Period = PeriodImpl(this)

internal fun PlusPayOffers.PlusPayOffer.PurchaseOption.toPurchaseOption(): PlusPaySdkAdapter.ProductOffer.PurchaseOption =
    PurchaseOptionImpl(this)

internal fun PlusPayOffers.PlusPayOffer.LicenceTextPart.toLicenceTextPart(): PlusPaySdkAdapter.ProductOffer.LicenceTextPart =
    LicenceTextPartImpl(this)

internal fun PlusPayOffers.PlusPayOffer.PurchaseOption.Price.toPrice(): PlusPaySdkAdapter.Price = ProductOfferPriceImpl(this)

internal fun VendorType.toVendor(): PlusPaySdkAdapter.ProductOffer.Vendor = PlusPaySdkAdapter.ProductOffer.Vendor.valueOf(name)
