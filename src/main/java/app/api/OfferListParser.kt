package app.api

import app.cars.map.Downloader
import com.yandex.mobile.drive.model.entity.Error
import com.yandex.mobile.drive.model.entity.Offer
import p1.f0

internal object OfferListParser : (f0) -> ApiResult<*> {
    /**
     * Status outside 200..299 decodes the decrypted body as Error, otherwise as Offer.List. The
     * SecretVersion header is passed to decrypt along with the body.
     */
    override fun invoke(response: f0): ApiResult<*> = CoreService.instance.run {
        val result = if (response.e_3 !in 200..299) {
            // non-2xx responses carry an Error body
            val bytes = secrets().decrypt(d.i.a.b.e.r.f.a(response), response.g.a("SecretVersion"))
            val error = if (bytes != null) {
                try {
                    val builder = d.k.b0.d_2.b()
                    builder.e = true
                    builder.d_4 = false
                    d.k.m.a(builder.a(), bytes, Error::class.java)
                } catch (e: Exception) {
                    // A body that fails to decrypt or decode gives a null value instead of
                    // throwing, and the status code is kept either way.
                    null
                }
            } else {
                null
            }
            ApiResult.ofError(error as Error?, response.e_3)
        } else {
            val bytes = secrets().decrypt(d.i.a.b.e.r.f.a(response), response.g.a("SecretVersion"))
            val list = if (bytes != null) {
                try {
                    val builder = d.k.b0.d_2.b()
                    builder.e = true
                    builder.d_4 = false
                    d.k.m.a(builder.a(), bytes, Offer.List::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            ApiResult.of(list, response.e_3)
        }
        val value = result.value as Offer.List?
        if (result.success && value != null) {
            // собираем pack-offer'ы по типу, не больше 4 в пачке
            val offers = mutableListOf<Offer>()
            val packs = mutableMapOf<String, Offer>()
            value.offers.forEach { offer ->
                if (offer.isPackOfferBuilder) {
                    // Pack offers are grouped by type name, and a missing name groups under the
                    // empty string. Each builder joins the output when first created, so a group
                    // sits where its first offer was.
                    val builder = packs.getOrPut(offer.typeName ?: "") {
                        Offer().markAsPackOfferBuilder().also { offers += it }
                    }
                    if (builder.child.size < 4) {
                        builder.child += offer
                    } else {
                        val builder = Offer()
                            .markAsPackOfferBuilder()
                            .also { offers += it }
                        packs[offer.typeName ?: ""] = builder
                        builder.child += offer
                    }
                } else {
                    offers += offer
                }
                // Patches, model matching and pin registration apply to every offer, pack or
                // plain.
                offer.car?.apply {
                    applyPatches(value.patches?.run { mapPatches(this) } ?: emptyMap())
                }
                offer.car?.matchesModel(value.models)
                offer.car?.run {
                    Downloader.instance.register(pins.toList())
                }
            }
            value.offers = offers
        }
        result
    }
}
