/*
 * Reads and writes ChangePhoneSendCodeResponse with Moshi's streaming API, keeping one adapter per
 * property type: an enum adapter, a String adapter and a boxed Int adapter. fromJson collects
 * known keys into locals in any order, skips unknown ones and builds the object after the closing
 * brace; toJson writes all three properties in a fixed order. The Kotlin property status travels
 * under the JSON name send_status, which is why its error calls pass both names.
 */
package com.yandex.bank.sdk.network.dto.changephone

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.sdk.network.dto.changephone.ChangePhoneSendCodeResponse.SendStatus

public class ChangePhoneSendCodeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChangePhoneSendCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("send_status", "masked_phone",
      "seconds")

  private val sendStatusAdapter: JsonAdapter<SendStatus> = moshi.adapter(SendStatus::class.java,
      emptySet(), "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "maskedPhone")

  /**
   * javaObjectType selects the boxed Integer class, so the adapter can hand back null for seconds.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "seconds")

  public override fun fromJson(reader: JsonReader): ChangePhoneSendCodeResponse? {
    var status: SendStatus? = null
    var maskedPhone: String? = null
    var seconds: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for send_status throws now; an absent key is caught after the loop by
          // missingProperty.
          status = sendStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "send_status",
              reader)
        }
        1 -> {
          maskedPhone = stringAdapter.fromJson(reader)
        }
        2 -> {
          // A JSON null leaves seconds null rather than failing.
          seconds = intAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return ChangePhoneSendCodeResponse(
        status =
        status ?: throw Util.missingProperty("status", "send_status", reader),
        maskedPhone = maskedPhone,
        seconds = seconds
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChangePhoneSendCodeResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("send_status")
    sendStatusAdapter.toJson(writer, value_.status)
    writer.name("masked_phone")
    stringAdapter.toJson(writer, value_.maskedPhone)
    writer.name("seconds")
    intAdapter.toJson(writer, value_.seconds)
    writer.endObject()
  }

  /**
   * 49 = 21 prefix characters + 27 for the class name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ChangePhoneSendCodeResponse").append(')') }
}
