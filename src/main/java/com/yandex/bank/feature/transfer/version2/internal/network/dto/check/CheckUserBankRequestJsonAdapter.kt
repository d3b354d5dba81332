/*
 * Converts CheckUserBankRequest to and from JSON, keyed on the seven snake_case names in options.
 * fromJson reads fields into locals and records in mask0 which defaulted parameters arrived. When
 * both money and comment were present it calls the plain constructor. Otherwise it uses a
 * reflectively found defaults constructor that takes the mask and supplies null for the missing
 * ones. That constructor is looked up once and cached in constructorRef. toJson writes all seven
 * fields in declaration order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.check

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money
import java.lang.reflect.Constructor

public class CheckUserBankRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckUserBankRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("agreement_id", "receiver_phone",
      "bank_id", "money", "comment", "transfer_id", "transfer_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "agreementId")

  private val moneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java, emptySet(),
      "money")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comment")

  /**
   * Written without locking. If two threads race, each repeats the same lookup and stores an equal
   * result.
   */
  @Volatile
  private var constructorRef: Constructor<CheckUserBankRequest>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CheckUserBankRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CheckUserBankRequest {
    var agreementId: String? = null
    var receiverPhone: String? = null
    var bankId: String? = null
    var money: Money? = null
    var comment: String? = null
    var transferId: String? = null
    var transferType: String? = null
    // Every bit starts set, meaning "use the default". Bit n matches constructor parameter n, so
    // money is bit 3 and comment is bit 4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> agreementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementId",
            "agreement_id", reader)
        1 -> receiverPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiverPhone",
            "receiver_phone", reader)
        2 -> bankId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankId",
            "bank_id", reader)
        3 -> {
          money = moneyAdapter.fromJson(reader)
          // Clears bit 3 even when the JSON value is null, so an explicit null is passed instead
          // of the default, which is also null.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          comment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // transferId and transferType have no defaults, so they clear no bit. A missing key just
          // leaves them null.
          transferId = nullableStringAdapter.fromJson(reader)
        }
        6 -> transferType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, meaning both money and comment were read.
    // Example: if only money is present, mask0 is 0xfffffff7, so the reflective path runs with bit
    // 4 still set and comment takes its default.
    return if (mask0 == 0xffffffe7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      CheckUserBankRequest(
          agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreement_id",
          reader),
          receiverPhone = receiverPhone ?: throw Util.missingProperty("receiverPhone",
          "receiver_phone", reader),
          bankId = bankId ?: throw Util.missingProperty("bankId", "bank_id", reader),
          money = money,
          comment = comment,
          transferId = transferId,
          transferType = transferType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CheckUserBankRequest> = this.constructorRef ?:
          CheckUserBankRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Money::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the lookup so later payloads that lack a defaulted field skip
        // getDeclaredConstructor.
        this.constructorRef = it
      }

      // Arguments follow the parameter order, then the mask and a null for the trailing marker
      // parameter. Required fields still throw here if their key never appeared.
      localConstructor.newInstance(
          agreementId ?: throw Util.missingProperty("agreementId", "agreement_id", reader),
          receiverPhone ?: throw Util.missingProperty("receiverPhone", "receiver_phone", reader),
          bankId ?: throw Util.missingProperty("bankId", "bank_id", reader),
          money,
          comment,
          transferId,
          transferType,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CheckUserBankRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreement_id")
    stringAdapter.toJson(writer, value_.agreementId)
    writer.name("receiver_phone")
    stringAdapter.toJson(writer, value_.receiverPhone)
    writer.name("bank_id")
    stringAdapter.toJson(writer, value_.bankId)
    writer.name("money")
    moneyAdapter.toJson(writer, value_.money)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.name("transfer_id")
    nullableStringAdapter.toJson(writer, value_.transferId)
    writer.name("transfer_type")
    nullableStringAdapter.toJson(writer, value_.transferType)
    writer.endObject()
  }
}
