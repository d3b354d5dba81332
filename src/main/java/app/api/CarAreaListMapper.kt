package app.api

import app.welledex.model.CarAreaItem
import app.welledex.model.CarAreaItemStyle
import com.yandex.metrica.YandexMetrica
import com.yandex.mobile.drive.model.entity.CarAreaItemListDto
import okhttp3.Response

typealias CarAreaListDtoMapper = (@ParameterName(name = "response") okhttp3.Response) -> ArrayList<CarAreaItem>?

@Suppress("TooGenericExceptionCaught")
object CarAreaListMapper : CarAreaListDtoMapper {
    // Decrypts the whole response body with the key id read under "SecretVersion"; a null result
    // makes invoke return null.
    private fun okhttp3.Response.decryptBinary(): ByteArray? =
        Host.SecretCodec.getDecryptor().decrypt(
            input = toByteArray(),
            keyId = g.a("SecretVersion")
        )

    // Returns null only when decryption, parsing or the areas field fails. Otherwise the list
    // skips every area that lacks coords, center, type or style, so it may be empty.
    override fun invoke(response: okhttp3.Response): ArrayList<CarAreaItem>? {
        val binary: ByteArray = response.decryptBinary() ?: run {
            return null
        }

        val dto = try {
            val builder = com.jsoniter.spi.Config.Builder()
            builder.omitDefaultValue(true)
            builder.escapeUnicode(false)
            // Both a thrown parse error and a null parse result give null, never a partial list.
            com.jsoniter.JsonIterator.deserialize(builder.build(), binary, CarAreaItemListDto::class.java)
        } catch (exception: Exception) {
            return null
        } ?: run {
            return null
        }

        val items = dto.areas ?: run {
            return null
        }

        return arrayListOf<CarAreaItem>().apply {
            items.forEach {
                // Each missing required field is reported with its own error key and only that
                // area is skipped. A failure while reporting is swallowed so later areas are still
                // mapped.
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

                add(
                    CarAreaItem(
                        coords = coords.map { it.toGeoPoint() },
                        center = center.toGeoPoint(),
                        type = type,
                        title = it.title,
                        style = (it.style ?: run {
                            // Style is checked last, inside the add call; return@forEach here
                            // leaves the constructor unfinished, so nothing is added for this
                            // area.
                            IllegalArgumentException("error.cararea.no_style").run {
                                try {
                                    YandexMetrica.reportError(message ?: "empty message", this)
                                } catch (exception: Throwable) {
                                    // ignore
                                }
                            }
                            return@forEach
                        }).let {
                            // Missing optional style fields fall back to false, "", 0 or 0f.
                            // Bubble colours fall back to fixed hex strings instead.
                            CarAreaItemStyle(
                                bubbleVisible = it.bubbleVisible ?: false,
                                id = it.id ?: "",
                                inverted = it.inverted ?: false,
                                name = it.name ?: "",
                                paint = utils.areaStyle(
                                    strokeWidth = it.strokeWidth?.toFloat() ?: 0f,
                                    strokeColor = it.strokeColor ?: "",
                                    strokeAlpha = it.strokeAlpha?.toFloat() ?: 0f,
                                    fillColor = it.fillColor ?: "",
                                    fillAlpha = it.fillAlpha?.toFloat() ?: 0f,
                                ),
                                tooltipDescription = it.tooltipDescription ?: "",
                                tooltipColor = it.tooltipColor ?: "",
                                legendDescription = it.legendDescription ?: "",
                                legendIndex = it.legendIndex ?: 0,
                                bubbleFillColor = it.bubbleFillColor ?: "#677dce",
                                bubbleTextColor = it.bubbleTextColor ?: "#ffffff",
                                switchable = it.switchable ?: false,
                            )
                        },
                    )
                )
            }
        }
    }
}
