package com.yandex.bank.sdk.network.dto.changephone

import Bb.l_2
import PG.S_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChangePhoneApplicationStatusRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChangePhoneApplicationStatusRequest>() {
  /**
   * The when branch 0 below is the position of application_id in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("application_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, S_2.e(),
      "applicationId")

  public override fun fromJson(reader: JsonReader): ChangePhoneApplicationStatusRequest? {
    // Stays null until the key is read; a repeated key overwrites the earlier value.
    var applicationId: String? = null
    reader.c()
    while (reader.hasNext()) {
      when (reader.w(options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.A()
          reader.p0()
        }
        0 -> {
          applicationId = stringAdapter.fromJson(reader) ?: throw Util.x("applicationId",
              "application_id", reader)
        }
      }
    }
    reader.e()
    // A missing application_id ends in a throw, so no instance is built with a null id.
    return ChangePhoneApplicationStatusRequest(
        applicationId =
        applicationId
        ?: throw Util.o("applicationId", "application_id", reader)
    )
  }

  public override fun toJson(writer: l_2, value_: ChangePhoneApplicationStatusRequest?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.r("application_id")
    stringAdapter.toJson(writer, value_.applicationId)
    writer.i()
  }

  /**
   * Capacity 57 = 21 for the prefix + 35 for the class name + 1 for ')'.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ChangePhoneApplicationStatusRequest").append(')') }
}
