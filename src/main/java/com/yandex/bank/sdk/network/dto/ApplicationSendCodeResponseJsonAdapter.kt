/*
 * Moshi adapter for ApplicationSendCodeResponse over the keys status, hint, action, seconds and
 * support_url. fromJson collects the values into locals and notes in mask0 whether seconds was
 * present. It then calls either the primary constructor or a cached reflected constructor that
 * applies the default for seconds. toJson writes all five keys in a fixed order. status must be
 * present and non-null, and the enum values go through Moshi's enum adapters, which reject names
 * that match no constant.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApplicationSendCodeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApplicationSendCodeResponse>() {
    /**
     * selectName returns 0 to 4 in this order, and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "hint", "action", "seconds", "support_url")

    private val statusAdapter: JsonAdapter<ApplicationSendCodeResponse.Status> =
        moshi.adapter(ApplicationSendCodeResponse.Status::class.java, emptySet(), "status")

    /**
     * Shared by hint and support_url, which are both nullable Strings.
     */
    private val hintAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "hint")

    private val actionAdapter: JsonAdapter<ApplicationSendCodeResponse.Action?> =
        moshi.adapter(ApplicationSendCodeResponse.Action::class.java, emptySet(), "action")

    private val secondsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "seconds")

    /**
     * Filled on the first use of the defaults path. Volatile makes it visible to other threads,
     * and a concurrent first use only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<ApplicationSendCodeResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApplicationSendCodeResponse)"

    override fun fromJson(reader: JsonReader): ApplicationSendCodeResponse {
        // Only bit 3 matters here: it belongs to seconds, the one parameter with a default. The
        // other bits stay set and are ignored, because their parameters have no defaults.
        var mask0 = -1
        reader.beginObject()
        var status: ApplicationSendCodeResponse.Status? = null
        var hint: String? = null
        var action: ApplicationSendCodeResponse.Action? = null
        // Starts at 0 so there is a primitive value to pass even when the key is absent. The
        // defaults constructor then replaces it, because bit 3 is still set.
        var seconds: Int = 0
        var supportUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null status throws at once; an absent status is caught after the loop.
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                            reader)
                }
                1 -> {
                    // hint is nullable, so null value here is allowed.
                    hint = hintAdapter.fromJson(reader)
                }
                // An action name that matches no enum constant makes the enum adapter throw, which
                // fails the whole parse.
                2 -> {
                    // action is nullable, so null value here is allowed.
                    action = actionAdapter.fromJson(reader)
                }
                3 -> {
                    // seconds is non-null, so not expecting null value here.
                    seconds = secondsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seconds", "seconds", reader)
                    // -1 and 0xfffffff7 clears bit 3, the position of the seconds parameter.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // supportUrl is nullable, so null value here is allowed.
                    supportUrl = hintAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // True only when seconds was read. Example: {"status":"OK","seconds":30} gives 0xfffffff7
        // and uses the primary constructor, while {"status":"FAILED"} leaves -1, takes the else
        // branch, and seconds becomes its default 0.
        return if (mask0 == 0xfffffff7.toInt()) {
            // Every parameter with a default value was read, so the primary constructor is enough
            ApplicationSendCodeResponse(
                // status is non-null, so not expecting null value here.
                status ?: throw Util.missingProperty("status", "status", reader),
                hint,
                action,
                seconds,
                supportUrl
            )
        } else {
            // Invoke the synthetic constructor that fills in the missing default values
            var localConstructor: Constructor<ApplicationSendCodeResponse>? =
                cachedConstructor
            if (localConstructor == null) {
                // The parameter types match the five fields, followed by the int mask and the
                // marker type added to default-argument constructors.
                localConstructor = ApplicationSendCodeResponse::class.java.getDeclaredConstructor(
                    ApplicationSendCodeResponse.Status::class.java, // 0
                    String::class.java, // 1
                    ApplicationSendCodeResponse.Action::class.java, // 2
                    Int::class.java,    // 3
                    String::class.java, // 4
                    Int::class.java,    // 5
                    Util.DEFAULT_CONSTRUCTOR_MARKER       // 6
                )
                cachedConstructor = localConstructor
            }

            // hint, action and supportUrl have no defaults, so absent keys reach the object as
            // null whatever their mask bits say.
            localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status", reader),
                hint,
                action,
                seconds,
                supportUrl,
                mask0,
                null
            )
        }
    }

    /**
     * Nullable fields are written through their adapters as nulls, and the writer's serializeNulls
     * setting decides whether those keys appear.
     */
    override fun toJson(writer: JsonWriter, value_: ApplicationSendCodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("hint")
        hintAdapter.toJson(writer, value_.hint)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("seconds")
        secondsAdapter.toJson(writer, value_.seconds)
        writer.name("support_url")
        hintAdapter.toJson(writer, value_.supportUrl)
        writer.endObject()
    }
}
