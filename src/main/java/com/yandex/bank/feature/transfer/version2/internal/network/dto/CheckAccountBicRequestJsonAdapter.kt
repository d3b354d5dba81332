/*
 * Reads and writes CheckAccountBicRequest as a JSON object with the keys bic and account_number,
 * sharing one Moshi String adapter for both. fromJson keeps each value in a nullable local and
 * rejects an explicit null as soon as it is read. It rejects a missing key once the object ends,
 * so the constructor only ever gets two non-null strings. toJson writes bic first, then
 * account_number.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class CheckAccountBicRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckAccountBicRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bic", "account_number")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bic")

    override fun toString(): String {
        // 44 matches the result length: 21 prefix characters, 22 for the class name and one
        // parenthesis.
        val s = 44
        val s1 = StringBuilder(s)
        s1.append("GeneratedJsonAdapter(")
        s1.append("CheckAccountBicRequest")
        s1.append(')')
        val string = s1.toString()
        return string
    }

    override fun fromJson(reader: JsonReader): CheckAccountBicRequest {
        var bic: String? = null
        var accountNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val selectName = reader.selectName(this.options)
            if (selectName == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                if (selectName == 0) {
                    bic = this.stringAdapter.fromJson(reader)
                    if (bic == null) {
                        throw Util.unexpectedNull("bic", "bic", reader)
                    }
                } else {
                    if (selectName == 1) {
                        accountNumber = this.stringAdapter.fromJson(reader)
                        if (accountNumber == null) {
                            // Errors name both the Kotlin property and the JSON key, which differ
                            // here as accountNumber and account_number.
                            throw Util.unexpectedNull("accountNumber", "account_number", reader)
                        }
                    }
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so input missing both keys reports bic.
        if (bic == null) {
            throw Util.missingProperty("bic", "bic", reader)
        }
        if (accountNumber == null) {
            throw Util.missingProperty("accountNumber", "account_number", reader)
        }
        return CheckAccountBicRequest(bic, accountNumber)
    }

    override fun toJson(writer: JsonWriter, value: CheckAccountBicRequest?) {
        // Null values are refused here; a nullable use needs the adapter wrapped with nullSafe, as
        // the message says.
        if (value == null) {
            val nullPointerException = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            throw nullPointerException
        }
        writer.beginObject()
        writer.name("bic")
        this.stringAdapter.toJson(writer, value.bic)
        writer.name("account_number")
        this.stringAdapter.toJson(writer, value.accountNumber)
        writer.endObject()
    }
}
