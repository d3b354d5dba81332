/*
 * Turns an HTTP response holding a car-area list into CarAreaItem models. The body comes from
 * decryptedBody, is parsed with jsoniter into CarAreaItemListDto, and each area is mapped, with
 * defaults for missing style fields. An unusable response yields null. An area missing coords,
 * center, type or style is reported to YandexMetrica and dropped, so a response whose areas all
 * lack one of these gives an empty list, not null.
 */
package app.api

import app.welledex.model.CarAreaItem
import app.welledex.model.CarAreaItemStyle
import com.yandex.metrica.YandexMetrica
import com.yandex.mobile.drive.model.entity.CarAreaItemListDto
import okhttp3.Response

/**
 * The function type the mapper implements, so it can be passed wherever a response-to-areas
 * converter is expected; null means the whole response was unusable.
 */
typealias CarAreaListDtoMapper = (@ParameterName(name = "response") okhttp3.Response) -> ArrayList<CarAreaItem>?

@Suppress("TooGenericExceptionCaught")
object CarAreaListMapper : CarAreaListDtoMapper {
    private fun okhttp3.Response.decryptBinary(): ByteArray? = decryptedBody()

    override fun invoke(response: okhttp3.Response): ArrayList<CarAreaItem>? {
        // A null body from decryptedBody ends mapping at once with null.
        val binary: ByteArray = response.decryptBinary() ?: run {
            return null
        }

        val dto = try {
            // The parser settings are built again on every call: default values are omitted and
            // unicode is not escaped.
            val builder = com.jsoniter.spi.Config.Builder()
            builder.omitDefaultValue(true)
            builder.escapeUnicode(false)
            com.jsoniter.JsonIterator.deserialize(builder.build(), binary, CarAreaItemListDto::class.java)
        } catch (exception: Exception) {
            return null
        } ?: run {
            return null
        }

        // A payload without an areas field counts as unusable, not as zero areas.
        val items = dto.areas ?: run {
            return null
        }

        return arrayListOf<CarAreaItem>().apply {
            items.forEach {
                // Each missing required field creates an exception only in order to report it.
                // Failures of the reporting itself are swallowed so they never stop the loop, and
                // return@forEach skips just this area.
                val coords = it.coords ?: run {
                    IllegalArgumentException("error.cararea.no_coordinates").run {
                        try {
                            YandexMetrica.reportError(message ?: "empty message", this)
                        } catch (exception: Throwable) {
                            // ignore
                        }
                    }
                    return@forEach
                }

                val center = it.center ?: run {
                    IllegalArgumentException("error.cararea.no_center").run {
                        try {
                            YandexMetrica.reportError(message ?: "empty message", this)
                        } catch (exception: Throwable) {
                            // ignore
                        }
                    }
                    return@forEach
                }

                val type: String = it.type ?: run {
                    IllegalArgumentException("error.cararea.no_type").run {
                        try {
                            YandexMetrica.reportError(message ?: "empty message", this)
                        } catch (exception: Throwable) {
                            // ignore
                        }
                    }
                    return@forEach
                }

                // The style check runs inside the constructor arguments, so a null style leaves
                // through return@forEach before add runs and nothing partial is added, though
                // coords are already converted by then.
                add(
                    CarAreaItem(
                        coords.map { it.toGeoPoint() },
                        center.toGeoPoint(),
                        type,
                        it.title,
                        (it.style ?: run {
                            IllegalArgumentException("error.cararea.no_style").run {
                                try {
                                    YandexMetrica.reportError(message ?: "empty message", this)
                                } catch (exception: Throwable) {
                                    // ignore
                                }
                            }
                            return@forEach
                        }).let {
                            // Absent style fields fall back to false, empty strings or zero,
                            // except the bubble fill and text colours, which have fixed defaults;
                            // a style with only id set gets legendIndex 0 and strokeWidth 0f.
                            CarAreaItemStyle(
                                it.bubbleVisible ?: false,
                                it.id ?: "",
                                it.inverted ?: false,
                                it.name ?: "",
                                areaStyle(
                                    strokeWidth = it.strokeWidth ?: 0f,
                                    strokeColor = it.strokeColor ?: "",
                                    strokeAlpha = it.strokeAlpha ?: 0f,
                                    fillColor = it.fillColor ?: "",
                                    fillAlpha = it.fillAlpha ?: 0f,
                                ),
                                it.tooltipColor ?: "",
                                it.tooltipDescription ?: "",
                                it.legendIndex ?: 0,
                                it.legendDescription ?: "",
                                it.bubbleFillColor ?: "#677dce",
                                it.bubbleTextColor ?: "#ffffff",
                                it.switchable ?: false,
                            )
                        },
                    )
                )
            }
        }
    }
}

/** The paint of an area: its colours with their alpha, and the stroke width. */
private fun areaStyle(strokeWidth: Float, strokeColor: String, strokeAlpha: Float, fillColor: String, fillAlpha: Float): app.welledex.model.AreaStyle =
    app.welledex.model.AreaStyle(
        app.welledex.model.DiscountAreaFactory.colorWithAlpha(fillColor, fillAlpha),
        app.welledex.model.DiscountAreaFactory.colorWithAlpha(strokeColor, strokeAlpha),
        strokeWidth
    )
