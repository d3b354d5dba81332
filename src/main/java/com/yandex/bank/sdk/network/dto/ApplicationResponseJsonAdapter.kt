/*
 * Converts ApplicationResponse to and from a JSON object with the keys application_id, status,
 * agreement and form. It uses Moshi adapters that each instance gets once from the Moshi passed
 * in. fromJson reads the keys in any order into nullable locals and records in mask0 whether
 * agreement was present. It then builds the object through either the primary constructor or a
 * reflected defaults constructor, which is looked up once and cached. toJson writes the four keys
 * in a fixed order, and a required value that is null or absent raises an exception naming both
 * its Kotlin and JSON names.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApplicationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApplicationResponse>() {
    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for
     * application_id through 3 for form, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "application_id", "status", "agreement", "form"
    )

    /**
     * Plain String adapter, also used for agreement in both reading and writing because that field
     * has the same type.
     */
    private val applicationIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "applicationId")

    private val statusAdapter: JsonAdapter<ApplicationResponse.ApplicationStatus> =
        moshi.adapter(ApplicationResponse.ApplicationStatus::class.java, emptySet(), "status")

    /**
     * Reads form as a map from String to Any?, using Moshi's generic value forms: nested maps,
     * lists, strings, booleans, and numbers as Double.
     */
    private val formAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java, String::class.java, Any::class.java
        ), emptySet(), "form"
    )

    /**
     * Reflection handle for the defaults constructor, filled on first use. Volatile makes a handle
     * stored by one thread visible to others, and a race only repeats the same lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<ApplicationResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApplicationResponse)"

    override fun fromJson(reader: JsonReader): ApplicationResponse {
        // A set bit i in mask0 means constructor parameter i should take its default. The mask
        // starts as all ones (-1), and a bit is cleared only when its key is read; only agreement,
        // parameter 2, is tracked here.
        var mask0 = -1
        reader.beginObject()
        var applicationId: String? = null
        var status: ApplicationResponse.ApplicationStatus? = null
        var agreement: String? = null
        var form: Map<String, Any?>? = null
        // If a key repeats, the later value overwrites the one read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // applicationId is non-null, so not expecting null value here.
                    applicationId = applicationIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "applicationId", "application_id", reader
                    )
                }
                1 -> {
                    // status is non-null, so not expecting null value here.
                    status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }
                2 -> {
                    // agreement is non-null, so not expecting null value here.
                    agreement = applicationIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "agreement", "agreement", reader
                    )
                    // Clears bit 2: -1 and 0xfffffffb gives 0xfffffffb, which is the value the
                    // check after the loop looks for.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // form may be null or absent; in both cases the local stays null and is passed
                    // on as it is.
                    form = formAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is consumed here
                    // before its value, which may be any nested structure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return when {
            // Matches only when agreement was read, so the cast to a non-null String holds and no
            // default is needed. Example: a body without agreement leaves mask0 at -1 and takes
            // the else branch.
            mask0 == 0xfffffffb.toInt() -> {
                // Every parameter with a default value was read, so the primary constructor is enough
                ApplicationResponse(
                    // applicationId is non-null, so not expecting null value here.
                    applicationId ?: throw Util.missingProperty("applicationId", "application_id", reader),
                    // status is non-null, so not expecting null value here.
                    status ?: throw Util.missingProperty("status", "status", reader),
                    // agreement is non-null, so not expecting null value here.
                    agreement as String,
                    form
                )
            }
            else -> {
                // Invoke the synthetic constructor that fills in the missing default values
                var localConstructor = cachedConstructor
                // Looks up the constructor Kotlin emits for default arguments, by its parameter
                // types: the four fields, the int mask and the marker type.
                if (localConstructor == null) {
                    localConstructor = ApplicationResponse::class.java.getDeclaredConstructor(
                        String::class.java, // 0
                        ApplicationResponse.ApplicationStatus::class.java, // 1
                        String::class.java, // 2
                        MutableMap::class.java, // 3
                        Int::class.java,    // 4
                        Util.DEFAULT_CONSTRUCTOR_MARKER       // 5
                    )
                    cachedConstructor = localConstructor
                }

                // Passes mask0 with bit 2 still set when agreement was absent, so the constructor
                // applies agreement's default instead of the null local. The trailing null fills
                // the marker parameter.
                localConstructor.newInstance(
                    applicationId ?: throw Util.missingProperty("applicationId", "application_id", reader),
                    status ?: throw Util.missingProperty("status", "status", reader),
                    agreement,
                    form,
                    mask0,
                    null
                )
            }
        }
    }

    /**
     * Writes all four keys in this order. A null form goes through formAdapter, and the writer's
     * serializeNulls setting decides whether the key then appears.
     */
    override fun toJson(writer: JsonWriter, value_: ApplicationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("application_id")
        applicationIdAdapter.toJson(writer, value_.applicationId)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("agreement")
        applicationIdAdapter.toJson(writer, value_.agreement)
        writer.name("form")
        formAdapter.toJson(writer, value_.form)
        writer.endObject()
    }
}
