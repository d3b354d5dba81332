/*
 * Reads and writes RefreshPageInformationDto as one JSON object through Moshi. The constructor
 * looks up one delegate adapter per property type from the given Moshi instance. fromJson matches
 * each name against a fixed options table by index and hands the value to the matching delegate.
 * It builds the DTO only after the closing brace, once every field is known. toJson writes the
 * five fields in the same order as the table.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.info

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ActionButtonDto
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

internal class RefreshPageInformationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshPageInformationDto>() {
    /**
     * The index order here fixes the when branches in fromJson: 0 message, 1 description, 2
     * themed_image, 3 header, 4 button.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message",
        "description", "themed_image", "header", "button")

    /**
     * One String adapter serves both message and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "message")

    /**
     * Themes is generic, so a parameterized Themes<String> type is built to find the right
     * adapter.
     */
    private val themedImageAdapter: JsonAdapter<Themes<String>> =
        moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java),
        emptySet(), "themedImage")

    private val headerAdapter: JsonAdapter<PageHeaderDto> =
        moshi.adapter(PageHeaderDto::class.java, emptySet(), "header")

    private val buttonAdapter: JsonAdapter<ActionButtonDto> =
        moshi.adapter(ActionButtonDto::class.java, emptySet(), "button")

    override fun toString(): String = "GeneratedJsonAdapter(RefreshPageInformationDto)"

    override fun fromJson(reader: JsonReader): RefreshPageInformationDto {
        var message: String? = null
        var description: String? = null
        var themedImage: Themes<String>? = null
        var header: PageHeaderDto? = null
        var button: ActionButtonDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here at once, while an absent
                // field fails only after the loop.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message", "message", reader)

                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader)

                2 -> themedImage = themedImageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("themedImage", "themed_image", reader)
                3 -> header = headerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("header_", "header", reader)
                4 -> button = buttonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("button",
                    "button", reader)

                -1 -> {
                    // selectName returns -1 for names not in options; the name and its whole
                    // value, nested content included, are skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader after this object for any enclosing
        // parser.
        reader.endObject()
        // Any field never seen throws missingProperty; if a name repeats, its last value wins.
        return RefreshPageInformationDto(message = message ?: throw Util.missingProperty("message",
            "message", reader), description = description ?: throw
            Util.missingProperty("description", "description", reader), themedImage =
            themedImage ?: throw Util.missingProperty("themedImage", "themed_image", reader),
            header = header ?: throw Util.missingProperty("header_", "header", reader), button =
        button ?: throw Util.missingProperty("button", "button", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RefreshPageInformationDto?) {
        // Null values are refused here, so nullable writes must wrap this adapter in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("themed_image")
        themedImageAdapter.toJson(writer, value_.themedImage)
        writer.name("header")
        headerAdapter.toJson(writer, value_.header)
        writer.name("button")
        buttonAdapter.toJson(writer, value_.button)
        writer.endObject()
    }
}
