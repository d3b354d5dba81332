package pr

import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The window's latest insets, for the views that place themselves around the system bars. */
object InsetsObserver {
    private val mutableInsets = MutableStateFlow<WindowInsetsCompat?>(null)
    val insets: StateFlow<WindowInsetsCompat?> = mutableInsets

    fun publish(insets: WindowInsetsCompat) {
        mutableInsets.value = insets
    }
}
