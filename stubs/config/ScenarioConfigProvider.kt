// Stand-in for the Plus Pay UI's missing scenario configurations: what each scenario activity shows while
// its scenario runs (the tarifficator: the payment's loading sheet).
package config

import com.yandex.plus.pay.ui.core.internal.tarifficator.ui.common.BottomSheetLoadingView
import model.ScenarioConfig

object ScenarioConfigProvider {
    fun tarifficatorConfig(): ScenarioConfig = ScenarioConfig(screen = { BottomSheetLoadingView(it) })
}
