/*
 * Converts a flat JSON object of integer durations into ShimmersConfigImpl and back. Reading puts
 * every name whose value is a number or a numeric string into a map, which is passed to the
 * constructor as jsonValues; all other values are skipped. Writing ignores that map. It uses
 * reflection over the class's declared fields that carry @Json and writes each one as an int under
 * the annotation's name.
 */
package com.yandex.bank.sdk.rconfig.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.yandex.bank.sdk.rconfig.configs.ShimmersConfigImpl

object ShimmersConfigJsonAdapter : JsonAdapter<ShimmersConfigImpl>() {

    @FromJson
    override fun fromJson(reader: JsonReader): ShimmersConfigImpl {
        // If a name appears more than once, the later value replaces the earlier one here.
        val durations = mutableMapOf<String, Int>()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()

            // String values are kept only when they parse as an integer
            when (reader.peek()) {
                JsonReader.Token.STRING -> {
                    // Example: "250" is stored as 250, while "fast" or "2.5" yields null, so that
                    // key is left out.
                    reader.nextString().toIntOrNull()?.let { value -> durations[name] = value }
                }
                // nextInt throws when the number is not a whole value that fits in an Int, for
                // example 2.5.
                JsonReader.Token.NUMBER -> durations[name] = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return ShimmersConfigImpl(jsonValues = durations)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: ShimmersConfigImpl?) {
        writer.beginObject()
        // A null value still produces an empty object, {}.
        if (value != null) {
            // Every @Json-annotated field is written as an int under its JSON name
            val allFields = ShimmersConfigImpl::class.java.declaredFields
                .filter { it.getAnnotation(Json::class.java) != null }
            allFields.forEach { field ->
                field.isAccessible = true
                val annotation = field.getAnnotation(Json::class.java)
                writer.name(annotation.name)
                // getInt fails for any annotated field whose type cannot widen to int.
                writer.value(field.getInt(value).toLong())
                field.isAccessible = false
            }
        }
        writer.endObject()
    }
}
