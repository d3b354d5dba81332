/*
 * Moshi adapter for CreditAdditionalButtonDto, with one delegate adapter per field. fromJson
 * gathers the four fields into nullable locals and records in mask0 whether description was
 * present. It then calls either the primary constructor or the Kotlin defaults constructor, which
 * it finds by reflection and caches. toJson writes all four fields in declaration order.
 */
package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ColoredTextDto
import com.yandex.bank.core.common.data.network.dto.ThemedParameter
import java.lang.reflect.Constructor

class CreditAdditionalButtonDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CreditAdditionalButtonDto>() {
    /**
     * A name's position in this list is the selectName result matched by the when below: 0 title,
     * 1 description, 2 image, 3 action.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "image", "action")
    private val titleAdapter: JsonAdapter<ColoredTextDto> =
      moshi.adapter(ColoredTextDto::class.java, emptySet(),
      "title")
    /**
     * The type is nullable, so a JSON null for description is accepted, unlike the other three
     * fields.
     */
    private val descriptionAdapter: JsonAdapter<ColoredTextDto?> =
      moshi.adapter(ColoredTextDto::class.java, emptySet(),
      "description")
    /**
     * ThemedParameter is generic, so the lookup builds ThemedParameter<String> explicitly to get
     * the adapter for the string variant.
     */
    private val imageAdapter: JsonAdapter<ThemedParameter<String>> =
      moshi.adapter(Types.newParameterizedType(ThemedParameter::class.java, String::class.java),
      emptySet(), "image")
    private val actionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "action")
    @Volatile
    private var constructorRef: Constructor<CreditAdditionalButtonDto>? = null
    override fun fromJson(reader: JsonReader): CreditAdditionalButtonDto {
        var title: ColoredTextDto? = null
        var description: ColoredTextDto? = null
        var image: ThemedParameter<String>? = null
        var action: String? = null

        reader.beginObject()
        // A cleared bit marks a defaulted parameter as read from JSON
        var mask0 = -1
        // Unknown names are skipped, and a repeated name overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws at once for title, image and action, while their absence
                // is reported only after endObject.
                0 -> title = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)

                1 -> {
                    description = descriptionAdapter.fromJson(reader)
                    // Clears bit 1, which belongs to description, the second constructor
                    // parameter: -1 becomes 0xfffffffd even when the JSON value was null.
                    mask0 = mask0 and 0xfffffffd.toInt()

                }
                2 -> image = imageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)

                3 -> action = actionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("action", "action", reader)
            }
        }
        reader.endObject()
        // Equality means description appeared, so every parameter came from JSON and the plain
        // constructor is enough.
        if (mask0 == 0xfffffffd.toInt()) {
            return CreditAdditionalButtonDto(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description,
                image = image ?: throw Util.missingProperty("image", "image", reader),
                action = action ?: throw Util.missingProperty("action", "action", reader)
            )
        } else {
            // Missing description: use the synthetic defaults constructor
            val localConstructor: Constructor<CreditAdditionalButtonDto> =
                this.constructorRef ?:
                    CreditAdditionalButtonDto::class.java.getDeclaredConstructor(
                      ColoredTextDto::class.java, ColoredTextDto::class.java,
                      ThemedParameter::class.java, String::class.java, Int::class.javaPrimitiveType,
                      Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Bit 1 is still set here, which tells the defaults constructor to ignore the passed
            // null description and apply the declared default; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                description,
                image ?: throw Util.missingProperty("image", "image", reader),
                action ?: throw Util.missingProperty("action", "action", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CreditAdditionalButtonDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("description")
        // Description is written even when it is null; whether a null field appears in the output
        // depends on the writer's serializeNulls setting.
        descriptionAdapter.toJson(writer, value.description)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CreditAdditionalButtonDto").append(')')
    }
}
