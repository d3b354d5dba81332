/*
 * Converts SendAuthorizationCodeResponse to and from JSON. While fromJson scans the object, it
 * records in a bit mask whether retry_interval, the only property with a default, was present. If
 * it was, the primary constructor is called directly. If not, the Kotlin synthetic defaults
 * constructor is found by reflection, cached in constructorRef and invoked with the mask, so the
 * default of 0 applies. toJson always writes all five keys in a fixed order.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.sdk.screens.registration.domain.OtpResponseDataEntity

import java.lang.reflect.Constructor

/**
 * GENERATED CODE
 */
internal class SendAuthorizationCodeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendAuthorizationCodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "retry_interval",
            "fail_data", "phone", "code_format")

    private val statusAdapter: JsonAdapter<SendAuthorizationCodeResponse.Status> =
            moshi.adapter(SendAuthorizationCodeResponse.Status::class.java, emptySet(), "status")

    private val retryIntervalAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "retryInterval")

    /**
     * failData and phone get nullable adapters and no null check in fromJson, so both a JSON null
     * and a missing key leave them null.
     */
    private val failDataAdapter: JsonAdapter<SendAuthorizationCodeResponse.FailData?> =
            moshi.adapter(SendAuthorizationCodeResponse.FailData::class.java, emptySet(), "failData")

    private val phoneAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "phone")

    private val codeFormatAdapter: JsonAdapter<OtpResponseDataEntity.CodeFormat> =
            moshi.adapter(OtpResponseDataEntity.CodeFormat::class.java, emptySet(), "codeFormat")

    @Volatile
    private var constructorRef: Constructor<SendAuthorizationCodeResponse>? = null

    public override fun fromJson(reader: JsonReader): SendAuthorizationCodeResponse {
        var status: SendAuthorizationCodeResponse.Status? = null
        // This starts at 0 so the reflective call has an int to pass when the key is absent. The
        // defaults constructor ignores that value because the mask bit stays set.
        var retryInterval: Int? = 0
        var failData: SendAuthorizationCodeResponse.FailData? = null
        var phone: String? = null
        var codeFormat: OtpResponseDataEntity.CodeFormat? = null
        // With all 32 bits set, every defaulted parameter counts as missing. Bit 1, with value 2,
        // belongs to retryInterval, the second constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = statusAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                1 -> {
                    retryInterval = retryIntervalAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("retryInterval", "retry_interval", reader)
                    // 0xfffffffd has every bit set except bit 1, so this line marks retryInterval
                    // as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> failData = failDataAdapter.fromJson(reader)
                3 -> phone = phoneAdapter.fromJson(reader)
                4 -> codeFormat = codeFormatAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("codeFormat", "code_format", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when retry_interval is present, mask0 becomes 0xfffffffd and the direct call
        // runs. When it is absent, mask0 stays -1 and control falls through to the reflective
        // path.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are non-null, we can call the constructor
            @Suppress("UNCHECKED_CAST")
            return SendAuthorizationCodeResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                retryInterval = retryInterval!!,
                failData = failData,
                phone = phone,
                codeFormat = codeFormat ?: throw Util.missingProperty("codeFormat", "code_format",
                        reader)
            )
        }

        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val constructor:
                Constructor<SendAuthorizationCodeResponse> =
                this.constructorRef ?: SendAuthorizationCodeResponse::class.java.getDeclaredConstructor(SendAuthorizationCodeResponse.Status::class.java,
                Int::class.javaPrimitiveType, SendAuthorizationCodeResponse.FailData::class.java,
                String::class.java, OtpResponseDataEntity.CodeFormat::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The lookup runs only while the cache is empty; later calls reuse the stored
                    // reference.
                    this.constructorRef = it
                }
        // The trailing mask and null marker fill the two extra parameters of the defaults
        // constructor. Required fields are still checked for absence before the call.
        return constructor.newInstance(
            status ?: throw Util.missingProperty("status", "status", reader),
            retryInterval,
            failData,
            phone,
            codeFormat ?: throw Util.missingProperty("codeFormat", "code_format", reader),
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * retry_interval is written even when it holds the default 0. How null failData or phone are
     * emitted depends on the writer's null settings.
     */
    public override fun toJson(writer: JsonWriter, value_: SendAuthorizationCodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("retry_interval")
        retryIntervalAdapter.toJson(writer, value_.retryInterval)
        writer.name("fail_data")
        failDataAdapter.toJson(writer, value_.failData)
        writer.name("phone")
        phoneAdapter.toJson(writer, value_.phone)
        writer.name("code_format")
        codeFormatAdapter.toJson(writer, value_.codeFormat)
        writer.endObject()
    }

    /**
     * The capacity of 51 is the exact length of the string produced: a 21-character prefix, a
     * 29-character type name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("SendAuthorizationCodeResponse").append(')')
    }
}
