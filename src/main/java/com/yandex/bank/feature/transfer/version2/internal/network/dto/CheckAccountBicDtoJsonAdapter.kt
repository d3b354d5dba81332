/*
 * Reads and writes CheckAccountBicDto as a JSON object with the keys account_number_error and
 * bic_error, through one shared Moshi String adapter. Both properties are nullable, so fromJson
 * accepts any subset of the keys and raises no missing-property or null-property error.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class CheckAccountBicDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CheckAccountBicDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account_number_error", "bic_error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accountNumberError")

    override fun toString(): String {
        // 40 is the exact result length: 21 prefix characters, 18 for the class name and one
        // parenthesis.
        val s = 40
        val s1 = StringBuilder(s)
        s1.append("GeneratedJsonAdapter(")
        s1.append("CheckAccountBicDto")
        s1.append(')')
        val string = s1.toString()
        return string
    }

    override fun fromJson(reader: JsonReader): CheckAccountBicDto {
        var accountNumberError: String? = null
        var bicError: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val selectName = reader.selectName(this.options)
            if (selectName == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                // Index 0 is account_number_error and 1 is bic_error, following the order in
                // options; -1 was handled above.
                if (selectName != 0) {
                    if (selectName == 1) {
                        bicError = this.stringAdapter.fromJson(reader)
                    }
                } else {
                    accountNumberError = this.stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Keys absent from the input leave their fields null, so {} yields a DTO with both errors
        // null.
        return CheckAccountBicDto(accountNumberError, bicError)
    }

    override fun toJson(writer: JsonWriter, value: CheckAccountBicDto?) {
        if (value == null) {
            val nullPointerException = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            throw nullPointerException
        }
        writer.beginObject()
        writer.name("account_number_error")
        this.stringAdapter.toJson(writer, value.accountNumberError)
        writer.name("bic_error")
        this.stringAdapter.toJson(writer, value.bicError)
        writer.endObject()
    }
}
