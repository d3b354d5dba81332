/*
 * Moshi adapter for ApplicationSendCodeRequest that maps the keys application_id, phone and
 * phone_id. fromJson reads the keys in any order and records in mask0 which of the two optional
 * keys were present. It then uses either the primary constructor or a cached reflected defaults
 * constructor. toJson writes all three keys in a fixed order; a missing or null application_id
 * throws, while phone and phone_id accept null.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApplicationSendCodeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApplicationSendCodeRequest>() {
    /**
     * This order fixes the selectName results 0, 1 and 2 used in fromJson; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("application_id", "phone", "phone_id")

    private val applicationIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "applicationId")

    /**
     * Used for both phone and phone_id, since both are nullable Strings.
     */
    private val phoneAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "phone")

    /**
     * Filled on the first use of the defaults path. Volatile makes it visible to other threads,
     * and a concurrent first use only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<ApplicationSendCodeRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApplicationSendCodeRequest)"

    override fun fromJson(reader: JsonReader): ApplicationSendCodeRequest {
        // Bit 1 tracks phone and bit 2 tracks phone_id; a set bit means the parameter takes its
        // default.
        var mask0 = -1
        reader.beginObject()
        var applicationId: String? = null
        var phone: String? = null
        var phoneId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // applicationId is non-null, so not expecting null value here.
                    applicationId = applicationIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationId",
                            "application_id", reader)
                }
                1 -> {
                    // phone is nullable, so null value here is allowed.
                    phone = phoneAdapter.fromJson(reader)
                    // An explicit null still counts as present: the bit is cleared and null is
                    // passed as the value. -1 and 0xfffffffd clears bit 1.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // phoneId is nullable, so null value here is allowed.
                    phoneId = phoneAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff9 has bits 1 and 2 cleared, meaning both optional keys were read. Example:
        // {"application_id":"a","phone":"p"} leaves mask0 at 0xfffffffd, so the else branch runs
        // and phone_id gets its default null.
        return if (mask0 == 0xfffffff9.toInt()) {
            // Every parameter with a default value was read, so the primary constructor is enough
            ApplicationSendCodeRequest(
                // applicationId is non-null, so not expecting null value here.
                applicationId ?: throw Util.missingProperty("applicationId", "application_id", reader),
                phone,
                phoneId
            )
        } else {
            // Invoke the synthetic constructor that fills in the missing default values
            var localConstructor: Constructor<ApplicationSendCodeRequest>? =
                cachedConstructor
            // The signature is the three String fields, the int mask, and then the marker type
            // that Kotlin adds to default-argument constructors.
            if (localConstructor == null) {
                localConstructor = ApplicationSendCodeRequest::class.java.getDeclaredConstructor(
                    String::class.java, // 0
                    String::class.java, // 1
                    String::class.java, // 2
                    Int::class.java,    // 3
                    Util.DEFAULT_CONSTRUCTOR_MARKER       // 4
                )
                cachedConstructor = localConstructor
            }

            // A missing application_id throws while the arguments are evaluated, before
            // newInstance runs. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                applicationId ?: throw Util.missingProperty("applicationId", "application_id", reader),
                phone,
                phoneId,
                mask0,
                null
            )
        }
    }

    /**
     * A null phone or phoneId is written through phoneAdapter, so the writer's serializeNulls
     * setting decides whether those keys appear.
     */
    override fun toJson(writer: JsonWriter, value_: ApplicationSendCodeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("application_id")
        applicationIdAdapter.toJson(writer, value_.applicationId)
        writer.name("phone")
        phoneAdapter.toJson(writer, value_.phone)
        writer.name("phone_id")
        phoneAdapter.toJson(writer, value_.phoneId)
        writer.endObject()
    }
}
