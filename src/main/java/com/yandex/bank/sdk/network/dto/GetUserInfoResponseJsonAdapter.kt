/*
 * Converts GetUserInfoResponse to and from a JSON object with keys auth_status and phone, handing
 * each value to an adapter obtained from the supplied Moshi. Reading matches keys by position in
 * the options table and skips unknown keys. It also clears a bit in a mask when phone is seen, and
 * that mask picks either the primary constructor or the cached default-argument constructor.
 * Writing always emits both keys in fixed order.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GetUserInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetUserInfoResponse>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("auth_status", "phone")

  private val identificationStatusAdapter: JsonAdapter<UserIdentificationStatus> =
      moshi.adapter(UserIdentificationStatus::class.java, emptySet(), "identificationStatus")

  private val phoneAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "phone")

  /**
   * Set the first time the default-argument path runs; volatile so other threads see the stored
   * constructor, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorCache: Constructor<GetUserInfoResponse>? = null

  override fun fromJson(reader: JsonReader): GetUserInfoResponse {
    var identificationStatus: UserIdentificationStatus? = null
    var phone: String? = null
    // All bits set means every defaultable parameter takes its default; clearing bit 1 (0xfffffffd
    // is -3) marks phone as supplied, even when its JSON value is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null auth_status fails here, while an absent one fails only after the
          // object is closed.
          identificationStatus = identificationStatusAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("identificationStatus", "auth_status", reader)
        }
        1 -> {
          phone = phoneAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    // Example: with phone present the mask is -1 and -3, which is -3, so the primary constructor
    // runs; with phone absent it stays -1 and control falls to the default-argument constructor.
    if (mask == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return GetUserInfoResponse(
          identificationStatus ?: throw Util.missingProperty("identificationStatus", "auth_status",
              reader),
          phone
      )
    }
    val localConstructor: Constructor<GetUserInfoResponse> = this.constructorCache
        ?: GetUserInfoResponse::class.java.getDeclaredConstructor(UserIdentificationStatus::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorCache = it }
    // The mask tells the constructor which arguments to replace with defaults, and the trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(
        identificationStatus ?: throw Util.missingProperty("identificationStatus", "auth_status",
            reader),
        phone,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetUserInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auth_status")
    identificationStatusAdapter.toJson(writer, value_.identificationStatus)
    writer.name("phone")
    phoneAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetUserInfoResponse").append(')')
  }
}
