/*
 * Converts an offer-list response to an ApiResult, deserializing the bytes from secrets().decrypt
 * as Error for non-2xx codes and as Offer.List for 2xx. A successful list is then rebuilt: pack
 * offers are grouped under builder offers, and each car is patched, linked to models and has its
 * pins passed to Downloader.preload.
 */
package app.api

import app.cars.map.Downloader
import com.yandex.mobile.drive.model.entity.Error
import com.yandex.mobile.drive.model.entity.Offer
import okhttp3.Response

internal object OfferListParser : (okhttp3.Response) -> ApiResult<*> {
    override fun invoke(response: okhttp3.Response): ApiResult<*> = CoreService.instance.run {
        val result = if (response.code !in 200..299) {
            // non-2xx responses carry an Error body
            val bytes = secrets().decrypt(d.i.a.b.e.r.f.a(response), response.header("SecretVersion"))
            // A null decrypt result or a parse exception leaves error null; ofError still receives
            // the status code.
            val error = if (bytes != null) {
                try {
                    val builder = com.jsoniter.spi.Config.Builder()
                    builder.omitDefaultValue(true)
                    builder.escapeUnicode(false)
                    com.jsoniter.JsonIterator.deserialize(builder.build(), bytes, Error::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            ApiResult.ofError(error, response.code)
        } else {
            val bytes = secrets().decrypt(d.i.a.b.e.r.f.a(response), response.header("SecretVersion"))
            val list = if (bytes != null) {
                try {
                    val builder = com.jsoniter.spi.Config.Builder()
                    builder.omitDefaultValue(true)
                    builder.escapeUnicode(false)
                    com.jsoniter.JsonIterator.deserialize(builder.build(), bytes, Offer.List::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            ApiResult.of(list, response.code)
        }
        val value = result.value
        // Only a successful result with a non-null list is post-processed; otherwise it is
        // returned untouched.
        if (result.success && value != null) {
            // собираем pack-offer'ы по типу, не больше 4 в пачке
            val offers = mutableListOf<Offer>()
            val packs = mutableMapOf<String, Offer>()
            value.offers.forEach { offer ->
                if (offer.isPackOfferBuilder) {
                    // A null typeName maps to the empty key, and a new builder joins offers at the
                    // position of the first pack of that type.
                    val builder = packs.getOrPut(offer.typeName ?: "") {
                        Offer().markAsPackOfferBuilder().also { offers += it }
                    }
                    if (builder.child.size < 4) {
                        builder.child += offer
                    } else {
                        // A full builder is replaced in packs, so six packs of one type give
                        // builders with 4 and 2 children, placed at the 1st and 5th positions.
                        val builder = Offer()
                            .markAsPackOfferBuilder()
                            .also { offers += it }
                        packs[offer.typeName ?: ""] = builder
                        builder.child += offer
                    }
                } else {
                    offers += offer
                }
                offer.car?.apply {
                    // mapPatches runs again for each offer with a car; with no patches an empty
                    // map is applied.
                    applyPatches(value.patches?.run { mapPatches(this) } ?: emptyMap())
                }
                offer.car?.linkModel(value.models)
                offer.car?.run {
                    Downloader.preload(pins.toSet())
                }
            }
            value.offers = ArrayList(offers)
        }
        result
    }
}
