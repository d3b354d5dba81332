/*
 * Converts CreditDepositPageResponse to and from a JSON object with Moshi, handing each field to
 * an adapter obtained once from the Moshi instance. Reading stores each known key in a local,
 * rejects an explicit null for a required field, and afterwards rejects any required key that
 * never appeared. A bitmask records whether amount_comment and page_info_bottom_sheet were seen.
 * If both were seen, the primary constructor is called directly; otherwise a cached, reflectively
 * found defaults constructor receives the mask so the class fills in its own values for the absent
 * ones. Writing emits all ten keys in a fixed order.
 */
package com.yandex.bank.feature.credit.deposit.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Money
import java.lang.reflect.Constructor

/**
 * Holds no per-call state apart from the cached constructor, so one instance can serve repeated
 * reads and writes; every child adapter is resolved in the initializers, when the class is built.
 */
internal class CreditDepositPageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditDepositPageResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order. Reordering or inserting a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "payment_methods_sheet_title", "default_payment_method", "payment_method_list",
        "default_amount_value", "amount_comment", "page_info_bottom_sheet", "tooltip",
        "tooltip_amount", "is_payment_allowed")

    /**
     * Used for both title and payment_methods_sheet_title because both are non-null Strings. The
     * nullable-looking result is still null-checked in fromJson, because JSON may hold an explicit
     * null.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val defaultPaymentMethodAdapter: JsonAdapter<PaymentMethodSheetItemDto> =
        moshi.adapter(PaymentMethodSheetItemDto::class.java, emptySet(), "defaultPaymentMethod")

    private val paymentMethodListAdapter: JsonAdapter<CreditPaymentMethodListDto> =
        moshi.adapter(CreditPaymentMethodListDto::class.java, emptySet(), "paymentMethodList")

    private val defaultAmountValueAdapter: JsonAdapter<Money> =
        moshi.adapter(Money::class.java, emptySet(), "defaultAmountValue")

    /**
     * Also reads and writes tooltip and tooltip_amount, which share its nullable String type, so
     * none of these three fields is null-checked.
     */
    private val amountCommentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "amountComment")

    private val pageInfoBottomSheetAdapter: JsonAdapter<PageInfoBottomSheetDto?> =
        moshi.adapter(PageInfoBottomSheetDto::class.java, emptySet(), "pageInfoBottomSheet")

    private val isPaymentAllowedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
        emptySet(), "isPaymentAllowed")

    @Volatile
    @Suppress("DEPRECATION")
    private var constructorRef: Constructor<CreditDepositPageResponse>? = null

    override fun toString(): String {
        // Capacity 47 is the exact output length: "GeneratedJsonAdapter(" is 21 characters, the
        // class name is 25 and the closing parenthesis is 1.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("CreditDepositPageResponse").append(')')
        }
    }

    /**
     * Reads exactly one object. If a key appears twice, the later value overwrites the earlier one
     * because each branch just reassigns its local. Tooltip and tooltip_amount stay null when
     * absent on either construction path.
     */
    override fun fromJson(reader: JsonReader): CreditDepositPageResponse {
        var title: String? = null
        var powerTitle: String? = null
        var defaultPaymentMethod: PaymentMethodSheetItemDto? = null
        var paymentMethodList: CreditPaymentMethodListDto? = null
        var defaultAmountValue: Money? = null
        var amountComment: String? = null
        var pageInfoBottomSheet: PageInfoBottomSheetDto? = null
        var tooltip: String? = null
        var tooltipAmount: String? = null
        var isPaymentAllowed: Boolean? = null

        // Starts with every bit set. Bit 5 (0x20) stands for amount_comment and bit 6 (0x40) for
        // page_info_bottom_sheet, and a bit is cleared when its key is read, even if the value
        // read is null. A set bit later tells the defaults constructor to use its own default for
        // that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options returns -1, so unknown keys are skipped together with their
            // values instead of failing the parse.
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here through Moshi's
                    // JsonDataException, naming both the Kotlin property and the JSON key. An
                    // absent key is caught only after endObject.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title",
                            reader)
                    }
                }
                1 -> {
                    powerTitle = titleAdapter.fromJson(reader)
                    if (powerTitle == null) {
                        throw Util.unexpectedNull(
                            "paymentMethodsSheetTitle", "payment_methods_sheet_title", reader)
                    }
                }
                2 -> {
                    defaultPaymentMethod = defaultPaymentMethodAdapter.fromJson(reader)
                    if (defaultPaymentMethod == null) {
                        throw Util.unexpectedNull(
                            "defaultPaymentMethod", "default_payment_method", reader)
                    }
                }
                3 -> {
                    paymentMethodList = paymentMethodListAdapter.fromJson(reader)
                    if (paymentMethodList == null) {
                        throw Util.unexpectedNull(
                            "paymentMethodList", "payment_method_list", reader)
                    }
                }
                4 -> {
                    defaultAmountValue = defaultAmountValueAdapter.fromJson(reader)
                    if (defaultAmountValue == null) {
                        throw Util.unexpectedNull(
                            "defaultAmountValue", "default_amount_value", reader)
                    }
                }
                5 -> {
                    amountComment = amountCommentAdapter.fromJson(reader)
                    // Clearing bit 5 with 0xffffffdf marks amount_comment as supplied, so an
                    // explicit null is passed through instead of being replaced by the class
                    // default.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    pageInfoBottomSheet = pageInfoBottomSheetAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                // Neither tooltip nor tooltip_amount touches the mask, so when absent both are
                // passed as plain nulls rather than class defaults.
                7 -> tooltip = amountCommentAdapter.fromJson(reader)
                8 -> tooltipAmount = amountCommentAdapter.fromJson(reader)
                9 -> {
                    isPaymentAllowed = isPaymentAllowedAdapter.fromJson(reader)
                    if (isPaymentAllowed == null) {
                        throw Util.unexpectedNull("isPaymentAllowed", "is_payment_allowed", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff9f is -1 with bits 5 and 6 cleared, which is true only when both
        // optional-default keys were read. If only amount_comment was seen, mask0 is 0xffffffdf,
        // the test fails, and bit 6 stays set so the page_info_bottom_sheet default applies.
        if (mask0 == 0xffffff9f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            @Suppress("UNCHECKED_CAST", "USELESS_CAST")
            return CreditDepositPageResponse(
                title = title,
                paymentMethodsSheetTitle = powerTitle ?: throw Util.missingProperty(
                    "paymentMethodsSheetTitle", "payment_methods_sheet_title", reader),
                defaultPaymentMethod = defaultPaymentMethod ?: throw Util.missingProperty(
                    "defaultPaymentMethod", "default_payment_method", reader),
                paymentMethodList = paymentMethodList ?: throw Util.missingProperty(
                    "paymentMethodList", "payment_method_list", reader),
                defaultAmountValue = defaultAmountValue ?: throw Util.missingProperty(
                    "defaultAmountValue", "default_amount_value", reader),
                amountComment = amountComment,
                pageInfoBottomSheet = pageInfoBottomSheet,
                tooltip = tooltip,
                tooltipAmount = tooltipAmount,
                isPaymentAllowed = isPaymentAllowed ?: throw Util.missingProperty(
                    "isPaymentAllowed", "is_payment_allowed", reader)
            ) as CreditDepositPageResponse
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<CreditDepositPageResponse> =
                this.constructorRef ?: CreditDepositPageResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, PaymentMethodSheetItemDto::class.java,
                    CreditPaymentMethodListDto::class.java, Money::class.java, String::class.java,
                    PageInfoBottomSheetDto::class.java, String::class.java, String::class.java,
                    Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Argument order must match the parameter types passed to getDeclaredConstructor: the
            // ten field values, then the mask as an int, then null for the marker parameter.
            // Required fields are still checked here, so a missing key fails before any reflection
            // call.
            val localObjects: MutableList<Any?> = mutableListOf(
                title ?: throw Util.missingProperty("title", "title", reader),
                powerTitle ?: throw Util.missingProperty(
                    "paymentMethodsSheetTitle", "payment_methods_sheet_title", reader),
                defaultPaymentMethod ?: throw Util.missingProperty(
                    "defaultPaymentMethod", "default_payment_method", reader),
                paymentMethodList ?: throw Util.missingProperty(
                    "paymentMethodList", "payment_method_list", reader),
                defaultAmountValue ?: throw Util.missingProperty(
                    "defaultAmountValue", "default_amount_value", reader),
                amountComment, pageInfoBottomSheet, tooltip, tooltipAmount,
                isPaymentAllowed ?: throw Util.missingProperty(
                    "isPaymentAllowed", "is_payment_allowed", reader),
                mask0, /*DefaultConstructorMarker*/ null)

            // Any exception thrown by the constructor itself surfaces wrapped in
            // java.lang.reflect.InvocationTargetException rather than being rethrown directly.
            return localConstructor.newInstance(*localObjects.toTypedArray())
        }
    }

    /**
     * Writes every property in the same key order as options. Nullable fields go through adapters
     * that write a JSON null, and whether such a key then appears depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CreditDepositPageResponse?) {
        // A null top-level value is refused outright; callers wanting null output must wrap this
        // adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("payment_methods_sheet_title")
        titleAdapter.toJson(writer, value.paymentMethodsSheetTitle)
        writer.name("default_payment_method")
        defaultPaymentMethodAdapter.toJson(writer, value.defaultPaymentMethod)
        writer.name("payment_method_list")
        paymentMethodListAdapter.toJson(writer, value.paymentMethodList)
        writer.name("default_amount_value")
        defaultAmountValueAdapter.toJson(writer, value.defaultAmountValue)
        writer.name("amount_comment")
        amountCommentAdapter.toJson(writer, value.amountComment)
        writer.name("page_info_bottom_sheet")
        pageInfoBottomSheetAdapter.toJson(writer, value.pageInfoBottomSheet)
        writer.name("tooltip")
        amountCommentAdapter.toJson(writer, value.tooltip)
        writer.name("tooltip_amount")
        amountCommentAdapter.toJson(writer, value.tooltipAmount)
        writer.name("is_payment_allowed")
        isPaymentAllowedAdapter.toJson(writer, value.isPaymentAllowed)
        writer.endObject()
    }
}
