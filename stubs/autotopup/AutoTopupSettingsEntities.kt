// Stand-ins for the bank SDK's auto top-up settings entities (missing from this checkout), with the
// members the settings analytics reads: the settings' money inputs (amount, threshold), the chosen
// payment method, the auto-fund switch and the top-up types of which one is selected (as the
// settings answer gives them: AutoTopupTypeSetting.selected), the data a save sends, and the
// validation messages per input (resolvable texts, or plain strings in the payload form).
package autotopup

import analyticsparams.AnalyticsParams
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.feature.autotopup.internal.domain.entities.AutoTopupInputType
import com.yandex.bank.feature.autotopup.internal.domain.entities.AutoTopupType
import java.math.BigDecimal

internal interface AutoTopupSettings {
    val inputs: List<SettingsInput>
    val paymentMethod: AnalyticsParams?
    val autoFund: AutoFund?
    val typeSettings: List<TypeSetting>
}

internal data class SettingsInput(val inputType: AutoTopupInputType, val value: BigDecimal)

internal data class AutoFund(val enabled: Boolean)

internal data class TypeSetting(val type: AutoTopupType, val selected: Boolean)

internal data class SettingsEntity(
    override val inputs: List<SettingsInput>,
    override val paymentMethod: AnalyticsParams?,
    override val autoFund: AutoFund?,
    override val typeSettings: List<TypeSetting>,
) : AutoTopupSettings

internal data class SettingsEntityLegacy(
    override val inputs: List<SettingsInput>,
    override val paymentMethod: AnalyticsParams?,
    override val autoFund: AutoFund?,
    override val typeSettings: List<TypeSetting>,
) : AutoTopupSettings

internal fun AutoTopupSettings.findInput(type: AutoTopupInputType): SettingsInput =
    inputs.first { it.inputType == type }

internal fun AutoTopupSettings.typeOf(): AutoTopupType? =
    typeSettings.firstOrNull { it.selected }?.type

internal data class SaveInfo(val amount: String?, val threshold: String?, val paymentMethod: AnalyticsParams?)

internal data class SaveInfoLegacy(val amount: String?, val threshold: String?, val paymentMethod: AnalyticsParams?)

internal data class InputMessage(val inputType: AutoTopupInputType, val message: Text?)

internal data class InputsEntity(val inputs: List<InputMessage>)

internal data class PayloadInputMessage(val inputType: AutoTopupInputType, val message: String?)

internal data class PayloadEntity(val inputs: List<PayloadInputMessage>)
