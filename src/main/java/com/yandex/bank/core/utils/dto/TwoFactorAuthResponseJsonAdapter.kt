/*
 * Moshi adapter for the generic TwoFactorAuthResponse<T>, built with the one concrete type that T
 * stands for. Each JSON key maps to its own field adapter, and success_data goes to an adapter
 * resolved from that type. fromJson gathers values into locals while walking the object, skipping
 * unknown keys, then builds the response; toJson writes all four keys back.
 */
package com.yandex.bank.core.utils.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
class TwoFactorAuthResponseJsonAdapter<T>(moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<TwoFactorAuthResponse<T>>() {
  init {
    // Moshi passes the type arguments of the requested TwoFactorAuthResponse type, and exactly one
    // is accepted; receiving two, for example, fails with a message ending "but received 2".
    require(types.size == 1) {
        buildString(82) {
        append("TypeVariable mismatch: Expecting ").append(1).append(" type for generic type variables [").append("T").append("], but received ").append(types.size)
        } }
  }

  /**
   * The index selectName returns follows this order, 0 status through 3 success_data, and the when
   * branches in fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "authentication_data",
      "fail_data", "success_data")

  private val statusAdapter: JsonAdapter<RequestStatus> =
      moshi.adapter<RequestStatus>(RequestStatus::class.java, setOf(), "status")

  private val authenticationInfoAdapter: JsonAdapter<AuthenticationTrackInfo?> =
      moshi.adapter<AuthenticationTrackInfo?>(AuthenticationTrackInfo::class.java, setOf(),
      "authenticationInfo")

  private val failDataAdapter: JsonAdapter<FailDataResponse?> =
      moshi.adapter<FailDataResponse?>(FailDataResponse::class.java, setOf(), "failData")

  /**
   * Resolved from types[0], so the concrete type given for T decides how success_data is read and
   * written.
   */
  private val successDataAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0], setOf(),
      "successData")

  override fun fromJson(reader: JsonReader): TwoFactorAuthResponse<T> {
    var status: RequestStatus? = null
    var authenticationInfo: AuthenticationTrackInfo? = null
    var failData: FailDataResponse? = null
    var successData: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only status is required: a JSON null for it throws here instead of leaving the local
        // null.
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        // For the optional fields, a JSON null and an absent key both leave the local null.
        1 -> authenticationInfo = authenticationInfoAdapter.fromJson(reader)
        2 -> failData = failDataAdapter.fromJson(reader)
        3 -> successData = successDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing status throws missingProperty, while the other three fields simply stay null.
    return TwoFactorAuthResponse<T>(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        authenticationInfo = authenticationInfo, 
        failData = failData, 
        successData = successData, 
    )
  }

  override fun toJson(writer: JsonWriter, value_: TwoFactorAuthResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list.
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("authentication_data")
    authenticationInfoAdapter.toJson(writer, value_.authenticationInfo)
    writer.name("fail_data")
    failDataAdapter.toJson(writer, value_.failData)
    writer.name("success_data")
    successDataAdapter.toJson(writer, value_.successData)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("TwoFactorAuthResponse").append(')') }
}
