/*
 * Converts between JSON and AutoTopupSettingsSuccessDataV3 with Moshi. fromJson reads one JSON
 * object into fourteen nullable locals, then checks the required ones and builds the data object,
 * while toJson writes every property back under the same JSON names. Each property has its own
 * delegate adapter, obtained once from the Moshi instance at construction and reused on every
 * call. A JSON key is linked to its branch in fromJson by its position in options, so the option
 * list and the when branches must change together.
 */
package com.yandex.bank.feature.autotopup.internal.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.PaymentMethodsListDto
import com.yandex.bank.core.common.data.network.dto.Themes

internal class AutoTopupSettingsSuccessDataV3JsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutoTopupSettingsSuccessDataV3>() {
    /**
     * Names are matched by position: selectName returns the index here, so "agreement_id" yields 0
     * and "autotopup" yields 9, which fromJson assigns to autotopupData. Inserting a name in the
     * middle shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "agreement_id", "screen_title", "screen_subtitle", "screen_icon",
        "save_button_text", "payment_methods_list", "savings_notice",
        "binding_payment_instructions", "bound_payment_method_ids",
        "autotopup", "autofund", "autotopup_id", "payment_method",
        "toolbar_button"
    )

    /**
     * One String adapter serves the four plain text keys agreement_id, screen_title,
     * screen_subtitle and save_button_text, for reading and for writing.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "agreementId")
    /**
     * Themes<String> is generic, so the parameterized type built here lets Moshi choose an adapter
     * for the full type rather than for the raw Themes class.
     */
    private val screenIconAdapter = moshi.adapter<Themes<String>>(
        Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(), "screenIcon"
    )
    private val paymentMethodsListAdapter = moshi.adapter<PaymentMethodsListDto>(
        PaymentMethodsListDto::class.java, emptySet(), "paymentMethodList"
    )
    private val savingsNoticeAdapter = moshi.adapter<SavingsNoticeDto>(
        SavingsNoticeDto::class.java, emptySet(), "savingsNotice"
    )
    private val bindingPaymentInstructionsAdapter = moshi.adapter<BindingPaymentInstructionsV3Dto>(
        BindingPaymentInstructionsV3Dto::class.java, emptySet(), "bindingPaymentInstructions"
    )
    /**
     * The element type is built into the list type here so that Moshi resolves an adapter for
     * List<String> and not for a raw List.
     */
    private val boundPaymentMethodIdsAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "boundPaymentMethodIds"
    )
    private val autotopupDataAdapter = moshi.adapter<AutoTopupDataV3Dto>(
        AutoTopupDataV3Dto::class.java, emptySet(), "autotopupData"
    )
    private val autofundDataAdapter = moshi.adapter<AutofundDataV3Dto>(
        AutofundDataV3Dto::class.java, emptySet(), "autofundData"
    )
    /**
     * autotopup_id has its own String adapter, separate from stringAdapter, and its value may stay
     * null after reading.
     */
    private val autoTopupIdAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "autoTopupId"
    )
    private val paymentMethodAdapter = moshi.adapter<AutoTopupMethodDto>(
        AutoTopupMethodDto::class.java, emptySet(), "paymentMethod"
    )
    private val toolbarButtonAdapter = moshi.adapter<AutoTopupToolbarButton>(
        AutoTopupToolbarButton::class.java, emptySet(), "toolbarButton"
    )

    /**
     * A required key whose value is explicitly null fails at once through Util.unexpectedNull. A
     * required key that never appears fails only after the object closes, through
     * Util.missingProperty. A repeated key overwrites the earlier value, because each branch only
     * assigns.
     */
    override fun fromJson(reader: JsonReader): AutoTopupSettingsSuccessDataV3 {
        // All locals start as null, so null means "not seen yet"; the required ones are checked
        // only after endObject.
        var agreementId: String? = null
        var screenTitle: String? = null
        var screenSubtitle: String? = null
        var screenIcon: Themes<String>? = null
        var saveButtonText: String? = null
        var paymentMethodsList: PaymentMethodsListDto? = null
        var savingsNotice: SavingsNoticeDto? = null
        var bindingPaymentInstructions: BindingPaymentInstructionsV3Dto? = null
        var boundPaymentMethodIds: List<String>? = null
        var autotopupData: AutoTopupDataV3Dto? = null
        var autofundData: AutofundDataV3Dto? = null
        var autoTopupId: String? = null
        var paymentMethod: AutoTopupMethodDto? = null
        var toolbarButton: AutoTopupToolbarButton? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    agreementId = stringAdapter.fromJson(reader)
                    if (agreementId == null) throw Util.unexpectedNull("agreementId", "agreement_id", reader)
                }
                1 -> {
                    screenTitle = stringAdapter.fromJson(reader)
                    // The JSON key is screen_title, but the error names the property title, which
                    // is the name toJson reads.
                    if (screenTitle == null) throw Util.unexpectedNull("title", "screen_title", reader)
                }
                2 -> {
                    screenSubtitle = stringAdapter.fromJson(reader)
                    if (screenSubtitle == null) throw Util.unexpectedNull(
                        "screenSubtitle",
                        "screen_subtitle",
                        reader
                    )
                }
                3 -> {
                    screenIcon = screenIconAdapter.fromJson(reader)
                    if (screenIcon == null) throw Util.unexpectedNull(
                        "screenIcon",
                        "screen_icon",
                        reader
                    )
                }
                4 -> {
                    saveButtonText = stringAdapter.fromJson(reader)
                    if (saveButtonText == null) throw Util.unexpectedNull(
                        "saveButtonText",
                        "save_button_text",
                        reader
                    )
                }
                5 -> {
                    paymentMethodsList = paymentMethodsListAdapter.fromJson(reader)
                    if (paymentMethodsList == null) throw Util.unexpectedNull(
                        "paymentMethodList",
                        "payment_methods_list",
                        reader
                    )
                }
                // savings_notice is optional: a null or absent value reaches the constructor as
                // null.
                6 -> savingsNotice = savingsNoticeAdapter.fromJson(reader)
                7 -> {
                    bindingPaymentInstructions = bindingPaymentInstructionsAdapter.fromJson(reader)
                    if (bindingPaymentInstructions == null) throw Util.unexpectedNull(
                        "bindingPaymentInstructions",
                        "binding_payment_instructions",
                        reader
                    )
                }
                8 -> {
                    boundPaymentMethodIds = boundPaymentMethodIdsAdapter.fromJson(reader)
                    if (boundPaymentMethodIds == null) throw Util.unexpectedNull(
                        "boundPaymentMethodIds",
                        "bound_payment_method_ids",
                        reader
                    )
                }
                9 -> {
                    autotopupData = autotopupDataAdapter.fromJson(reader)
                    if (autotopupData == null) throw Util.unexpectedNull(
                        "autotopupData",
                        "autotopup",
                        reader
                    )
                }
                // Keys 10 to 13 are optional in the same way, so their values are taken as read,
                // including null.
                10 -> autofundData = autofundDataAdapter.fromJson(reader)
                11 -> autoTopupId = autoTopupIdAdapter.fromJson(reader)
                12 -> paymentMethod = paymentMethodAdapter.fromJson(reader)
                13 -> toolbarButton = toolbarButtonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip both its name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Nine values are required: all keys except savings_notice, autofund, autotopup_id,
        // payment_method and toolbar_button. For example, an object without "autotopup" gets
        // through the loop but throws missingProperty for autotopupData at the last check.
        if (agreementId == null) throw Util.missingProperty("agreementId", "agreement_id", reader)
        if (screenTitle == null) throw Util.missingProperty("title", "screen_title", reader)
        if (screenSubtitle == null) throw Util.missingProperty("screenSubtitle", "screen_subtitle", reader)
        if (screenIcon == null) throw Util.missingProperty("screenIcon", "screen_icon", reader)
        if (saveButtonText == null) throw Util.missingProperty(
            "saveButtonText",
            "save_button_text",
            reader
        )
        if (paymentMethodsList == null) throw Util.missingProperty(
            "paymentMethodList",
            "payment_methods_list",
            reader
        )
        if (bindingPaymentInstructions == null) throw Util.missingProperty(
            "bindingPaymentInstructions",
            "binding_payment_instructions",
            reader
        )
        if (boundPaymentMethodIds == null) throw Util.missingProperty(
            "boundPaymentMethodIds",
            "bound_payment_method_ids",
            reader
        )
        if (autotopupData == null) throw Util.missingProperty("autotopupData", "autotopup", reader)

        // Arguments are passed by position in the same order as options. The checks above
        // smart-cast the required locals to non-null.
        return AutoTopupSettingsSuccessDataV3(
            agreementId, screenTitle, screenSubtitle, screenIcon,
            saveButtonText, paymentMethodsList, savingsNotice,
            bindingPaymentInstructions, boundPaymentMethodIds,
            autotopupData, autofundData, autoTopupId, paymentMethod, toolbarButton
        )
    }

    /**
     * Writes all fourteen keys in options order, each through the same adapter that fromJson uses
     * for that key.
     */
    override fun toJson(writer: JsonWriter, value: AutoTopupSettingsSuccessDataV3?) {
        // A null value is rejected rather than written; callers that need null output wrap this
        // adapter with nullSafe().
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("agreement_id")
        stringAdapter.toJson(writer, value.agreementId)
        writer.name("screen_title")
        stringAdapter.toJson(writer, value.title)
        writer.name("screen_subtitle")
        stringAdapter.toJson(writer, value.screenSubtitle)
        writer.name("screen_icon")
        screenIconAdapter.toJson(writer, value.screenIcon)
        writer.name("save_button_text")
        stringAdapter.toJson(writer, value.saveButtonText)
        writer.name("payment_methods_list")
        paymentMethodsListAdapter.toJson(writer, value.paymentMethodList)
        writer.name("savings_notice")
        savingsNoticeAdapter.toJson(writer, value.savingsNotice)
        writer.name("binding_payment_instructions")
        bindingPaymentInstructionsAdapter.toJson(writer, value.bindingPaymentInstructions)
        writer.name("bound_payment_method_ids")
        boundPaymentMethodIdsAdapter.toJson(writer, value.boundPaymentMethodIds)
        writer.name("autotopup")
        autotopupDataAdapter.toJson(writer, value.autotopupData)
        writer.name("autofund")
        autofundDataAdapter.toJson(writer, value.autofundData)
        writer.name("autotopup_id")
        autoTopupIdAdapter.toJson(writer, value.autoTopupId)
        writer.name("payment_method")
        paymentMethodAdapter.toJson(writer, value.paymentMethod)
        writer.name("toolbar_button")
        toolbarButtonAdapter.toJson(writer, value.toolbarButton)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name when it is printed, for example in logs or error messages.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(AutoTopupSettingsSuccessDataV3)"
}
