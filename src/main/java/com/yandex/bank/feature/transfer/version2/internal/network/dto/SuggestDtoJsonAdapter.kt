/*
 * Reads and writes SuggestDto as a JSON object with the keys money, text and behaviour. Each field
 * value goes through an adapter that the constructor resolves once from Moshi, and behaviour uses
 * the adapter for the BehaviourDto enum. fromJson accepts the keys in any order, skips unknown
 * keys, and builds the object only after endObject. It throws if any key is missing or null.
 * toJson writes the three keys in a fixed order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money

internal class SuggestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuggestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("money", "text", "behaviour")
    private val moneyAdapter: JsonAdapter<Money> = moshi.adapter(Money::class.java, emptySet(), "money")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * Moshi's standard enum adapter matches the constant names, so a behaviour string other than
     * PLUS or REPLACE makes reading throw JsonDataException.
     */
    private val behaviourDtoAdapter: JsonAdapter<SuggestDto.BehaviourDto> =
            moshi.adapter(SuggestDto.BehaviourDto::class.java, emptySet(), "behaviour")

    override fun fromJson(reader: JsonReader): SuggestDto {
        var money: Money? = null
        var text: String? = null
        var behaviour: SuggestDto.BehaviourDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch indexes follow the order of names in options, and -1 means the key is not one
            // of them.
            when (reader.selectName(options)) {
                0 -> money = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("money", "money",
                        reader)

                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                        reader)

                // A JSON null for behaviour throws here instead of leaving the field unset.
                2 -> behaviour = behaviourDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("behaviour",
                        "behaviour", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throws for a key absent from the object; for example, an object with only
        // money and text fails on behaviour.
        return SuggestDto(
                money = money ?: throw Util.missingProperty("money", "money", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                behaviour = behaviour ?: throw Util.missingProperty("behaviour", "behaviour", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SuggestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("money")
        moneyAdapter.toJson(writer, value.money)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("behaviour")
        behaviourDtoAdapter.toJson(writer, value.behaviour)
        writer.endObject()
    }

    /**
     * The capacity 32 is the exact length: 21 for the prefix, 10 for SuggestDto and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SuggestDto").append(')')
    }
}
