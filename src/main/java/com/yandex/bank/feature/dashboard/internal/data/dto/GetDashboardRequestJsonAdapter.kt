/*
 * Moshi adapter for GetDashboardRequest. fromJson records whether product_id was present in a bit
 * mask. With the key present, it calls the regular constructor. Without it, it calls the
 * reflective default-argument constructor so that the Kotlin default applies. toJson always writes
 * all three keys in a fixed order.
 */
package com.yandex.bank.feature.dashboard.internal.data.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetDashboardRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetDashboardRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
    "agreement_id",
    "product_id",
    "paging_data"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    setOf<Annotation>(), "agreementId"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    setOf<Annotation>(), "productId"
  )

  private val nullablePagingDataAdapter: JsonAdapter<PagingData?> = moshi.adapter(
    PagingData::class.java,
    setOf<Annotation>(), "pagingData"
  )

  /**
   * The synthetic constructor is looked up on first use and cached. Concurrent first calls may
   * each perform the lookup, and the last one stored is reused.
   */
  @Volatile
  private var constructorRef: Constructor<GetDashboardRequest>? = null

  override fun fromJson(reader: JsonReader): GetDashboardRequest {
    var agreementId: String? = null
    var productId: String? = null
    var pagingData: PagingData? = null
    // Bit mask of constructor parameters still waiting for defaults, where -1 sets every bit. Only
    // bit 1, productId, has an effect, since it is the only parameter with a default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> agreementId = this.nullableStringAdapter.fromJson(reader)
        1 -> {
          productId = this.stringAdapter.fromJson(reader)
          if (productId == null) {
            throw Util.unexpectedNull("productId", "product_id", reader)
          }
          // -3 is -1 with bit 1 cleared (binary ...11101), which marks productId as supplied. Any
          // other present keys leave the mask alone.
          mask0 = -3
        }
        2 -> pagingData = this.nullablePagingDataAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // When product_id was absent, the synthetic constructor applies its default value
    if (mask0 == -3) {
      // All values are known here, so the plain constructor avoids reflection; agreementId and
      // pagingData may still be null.
      return GetDashboardRequest(agreementId, productId as String, pagingData)
    } else {
      val localConstructor: Constructor<GetDashboardRequest> = this.constructorRef
              ?: GetDashboardRequest::class.java.getDeclaredConstructor(
                      String::class.java, String::class.java, PagingData::class.java,
                      Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
              ).also { this.constructorRef = it }

      // The trailing null fills the marker parameter. For example, {"agreement_id":"a"} leaves the
      // mask at -1, so productId is passed as null and the constructor fills in "wallet".
      return localConstructor.newInstance(agreementId, productId, pagingData, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetDashboardRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("agreement_id")
    this.nullableStringAdapter.toJson(writer, value_.agreementId)
    writer.name("product_id")
    // productId is written even when it equals the default.
    this.stringAdapter.toJson(writer, value_.productId)
    writer.name("paging_data")
    this.nullablePagingDataAdapter.toJson(writer, value_.pagingData)
    writer.endObject()
  }

  override fun toString(): String {
    val stringBuilder = StringBuilder(41)
      .append("GeneratedJsonAdapter(").append("GetDashboardRequest")
      .append(')')
    val toString = stringBuilder.toString()
    return toString
  }
}
