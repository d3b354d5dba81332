/*
 * Maps Me2MeDebitConfirmRequest to and from a JSON object with "permission_request_id",
 * "agreement_id" and "hmac". Both identifiers share one string adapter and must be present and
 * non-null. hmac is nullable, so fromJson accepts it missing or null, and toJson always passes it
 * to its adapter. Unknown keys are skipped, and the object is built only after endObject.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.HmacDto

@Suppress(
  "DEPRECATION",
  "UNUSED_ANONYMOUS_PARAMETER",
  "DIVISION_BY_ZERO",
  "EXPERIMENTAL_IS_NOT_ENABLED",
  "EXPERIMENTAL_API_USAGE",
  "@Suppress(\"USELESS_CAST\")",
)
public class Me2MeDebitConfirmRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Me2MeDebitConfirmRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("permission_request_id",
      "agreement_id", "hmac")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "permissionRequestId")

  /**
   * Declared with a nullable type so that fromJson can store a JSON null without throwing.
   */
  private val hmacDtoAdapter: JsonAdapter<HmacDto?> =
      moshi.adapter(HmacDto::class.java, emptySet(), "hmac")

  public override fun fromJson(reader: JsonReader): Me2MeDebitConfirmRequest {
    var permissionRequestId: String? = null
    var agreementId: String? = null
    var hmac: HmacDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> permissionRequestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissionRequestId",
            "permission_request_id", reader)
        1 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId",
            "agreement_id", reader)
        // There is no null check, so a null hmac and an absent one both leave hmac null in the
        // result.
        2 -> hmac = hmacDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are required, because skipping only the name would make the value be read
          // as the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"agreement_id":"x"} the loop succeeds, and this throws for the missing
    // permission_request_id.
    return Me2MeDebitConfirmRequest(
        permissionRequestId = permissionRequestId ?: throw
            Util.missingProperty("permissionRequestId", "permission_request_id", reader),
        agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id", reader),
        hmac = hmac
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Me2MeDebitConfirmRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("permission_request_id")
    stringAdapter.toJson(writer, value_.permissionRequestId)
    writer.name("agreement_id")
    stringAdapter.toJson(writer, value_.agreementId)
    // The hmac name is written even when the value is null, and the adapter is left to handle the
    // null.
    writer.name("hmac")
    hmacDtoAdapter.toJson(writer, value_.hmac)
    writer.endObject()
  }

  /**
   * 46 is 21 prefix characters, plus 24 for the type name, plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("Me2MeDebitConfirmRequest").append(')') }
}
