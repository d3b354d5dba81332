/*
 * Parses GetDivPrizesResponse from JSON and writes it back, passing divkit_data to a DivDataDto
 * adapter and notifications to a list adapter. fromJson records in a bitmask whether notifications
 * appeared. If it did, the primary constructor is called directly. Otherwise the Kotlin defaults
 * constructor supplies the default; it is looked up by reflection once and cached in
 * constructorRef. divkit_data is required in both paths.
 */
package com.yandex.bank.feature.banners.impl.data.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.divkit.api.dto.DivDataDto
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

internal class GetDivPrizesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetDivPrizesResponse>() {

    // Synthetic defaults constructor, resolved lazily on first use
    @Volatile
    private var constructorRef: Constructor<GetDivPrizesResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("divkit_data", "notifications")

    private val divDataDtoAdapter: JsonAdapter<DivDataDto> = moshi.adapter(DivDataDto::class.java, emptySet(), "divPrizes")

    /**
     * Built from a parameterized List type, so each element goes through the
     * DivPrizeNotificationResponse adapter. A JSON null list is accepted here without error.
     */
    private val notificationsAdapter: JsonAdapter<List<DivPrizeNotificationResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DivPrizeNotificationResponse::class.java),
        emptySet(),
        "notifications"
    )

    override fun fromJson(reader: JsonReader): GetDivPrizesResponse {
        reader.beginObject()

        var divPrizes: DivDataDto? = null
        var notifications: List<DivPrizeNotificationResponse>? = null
        // Each set bit marks a constructor parameter that still needs its default. -1 sets them
        // all, and bit 1 belongs to notifications.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    divPrizes = divDataDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("divPrizes", "divkit_data", reader)
                }
                1 -> {
                    notifications = notificationsAdapter.fromJson(reader)
                    // Clearing bit 1 marks notifications as present, so no default is applied
                    mask = mask and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // (1 shl 1).inv() is -3, every bit but bit 1. It means notifications was read, even as
        // JSON null, so no default is needed.
        if (mask == (1 shl 1).inv()) {
            return GetDivPrizesResponse(
                divPrizes = divPrizes ?: throw Util.missingProperty("divPrizes", "divkit_data", reader),
                notifications = notifications
            )
        }

        // The parameter types are DivDataDto, List, the int mask and the marker type, matching the
        // constructor Kotlin generates for defaulted parameters.
        val localConstructor: Constructor<GetDivPrizesResponse> = this.constructorRef
            ?: GetDivPrizesResponse::class.java.getDeclaredConstructor(
                DivDataDto::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // With mask still -1, the set bit 1 tells the constructor to ignore the passed null and
        // apply the notifications default. The trailing null fills the marker slot.
        val result = localConstructor.newInstance(
            divPrizes ?: throw Util.missingProperty("divPrizes", "divkit_data", reader),
            notifications,
            mask,
            null
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value: GetDivPrizesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("divkit_data")
        divDataDtoAdapter.toJson(writer, value.divPrizes)
        writer.name("notifications")
        notificationsAdapter.toJson(writer, value.notifications)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("GetDivPrizesResponse").append(')')
        }
    }
}
