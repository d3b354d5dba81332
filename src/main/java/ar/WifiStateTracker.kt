package ar

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the device's Wi-Fi is on, as the last broadcast or check said. */
class WifiStateTracker {
    private val mutableIsOn = MutableStateFlow(false)
    val isOn: StateFlow<Boolean> = mutableIsOn

    fun update(isOn: Boolean) {
        mutableIsOn.value = isOn
    }
}
