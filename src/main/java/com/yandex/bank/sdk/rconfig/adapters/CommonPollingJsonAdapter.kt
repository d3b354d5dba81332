/*
 * Converts a flat JSON object of integer settings into PollingConfigsImpl and back. Reading puts
 * every name whose value is a number or a numeric string into a map, which is passed to the
 * constructor as jsonValues; all other values are skipped. Writing does not read that map. It uses
 * reflection over the class's own fields that carry @Json and writes each one as an int under the
 * annotation's name.
 */
package com.yandex.bank.sdk.rconfig.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.yandex.bank.sdk.rconfig.configs.PollingConfigsImpl

object CommonPollingJsonAdapter : JsonAdapter<PollingConfigsImpl>() {

    @FromJson
    override fun fromJson(reader: JsonReader): PollingConfigsImpl {
        // If a name appears more than once, the later value replaces the earlier one in this map.
        val configs = mutableMapOf<String, Int>()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()

            // String values are kept only when they parse as an integer
            when (reader.peek()) {
                JsonReader.Token.STRING -> {
                    // Example: "30" is stored as 30, while "30s" or "1.5" yields null, so that key
                    // is left out.
                    reader.nextString().toIntOrNull()?.let { value -> configs[name] = value }
                }
                // nextInt throws when the number is not a whole value that fits in an Int, for
                // example 1.5.
                JsonReader.Token.NUMBER -> configs[name] = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return PollingConfigsImpl(jsonValues = configs)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: PollingConfigsImpl?) {
        writer.beginObject()
        // A null value still produces an empty object, {}.
        if (value != null) {
            // Every @Json-annotated field is written as an int under its JSON name
            val allFields = PollingConfigsImpl::class.java.declaredFields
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
