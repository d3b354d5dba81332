/*
 * Parses and writes PaymentInfoResponse with Moshi by passing each field to a child adapter. The
 * nested payment_info object goes to the PaymentInfoDetails adapter that the Moshi instance
 * resolves, status goes to an enum adapter and widgets goes to a list adapter. fromJson gathers
 * values in one pass over the keys. It then requires payment_info and status before it builds the
 * object.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.feature.autotopup.api.dto.AutoTopupWidgetDto

internal class PaymentInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentInfoResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "payment_info", "status", "widgets"
    )
    private val paymentInfoDetailsAdapter: JsonAdapter<PaymentInfoDetails> = moshi.adapter(
        PaymentInfoDetails::class.java, emptySet(), "paymentInfoDetails"
    )
    private val statusAdapter: JsonAdapter<PaymentInfoResponse.Status> = moshi.adapter(
        PaymentInfoResponse.Status::class.java, emptySet(), "status"
    )
    /**
     * The List element type is built with Types.newParameterizedType so that Moshi can resolve a
     * list adapter for AutoTopupWidgetDto elements; a plain List class would lose the element
     * type.
     */
    private val widgetsAdapter: JsonAdapter<List<AutoTopupWidgetDto>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, AutoTopupWidgetDto::class.java
        ), emptySet(), "widgets"
    )

    override fun toString(): String = "GeneratedJsonAdapter(PaymentInfoResponse)"

    override fun fromJson(reader: JsonReader): PaymentInfoResponse {
        var paymentInfoDetails: PaymentInfoDetails? = null
        var status: PaymentInfoResponse.Status? = null
        var widgets: List<AutoTopupWidgetDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Key indices follow the options order: 0 is payment_info, 1 is status and 2 is
            // widgets; any other key is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> paymentInfoDetails = paymentInfoDetailsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "paymentInfoDetails", "payment_info", reader
                    )
                1 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "status", "status", reader
                    )
                // Null and absence are treated alike for widgets; for example, a body with only
                // payment_info and status yields widgets = null.
                2 -> widgets = widgetsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked in declaration order, so when both are missing the error
        // names paymentInfoDetails first.
        if (paymentInfoDetails == null) {
            throw Util.missingProperty(
                "paymentInfoDetails",
                "payment_info",
                reader
            )
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        return PaymentInfoResponse(
            paymentInfoDetails,
            status,
            widgets
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_info")
        paymentInfoDetailsAdapter.toJson(writer, value_.paymentInfoDetails)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("widgets")
        widgetsAdapter.toJson(writer, value_.widgets)
        writer.endObject()
    }
}
