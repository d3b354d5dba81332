// Stand-in for the bank SDK's MVI screen base (missing from this checkout; the transactions feed
// builds on it): a BindingFragment that obtains its view model from the fragment's ViewModelStore
// (made by createViewModel), renders each state the view model holds while the view is started and
// hands each side effect it sends to handleSideEffect.
package mvi

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.yandex.bank.core.mvp.SideEffect
import com.yandex.bank.core.presentation.BindingFragment
import com.yandex.bank.core.utils.ErrorReporter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** A screen's view model: the state its screen shows and the one-off effects it sends. */
abstract class BaseMviViewModel<VS : Any>(initialState: VS) : ViewModel() {

    private val mutableState = MutableStateFlow(initialState)
    private val sideEffects = Channel<SideEffect>(Channel.BUFFERED)

    val state: StateFlow<VS> get() = mutableState

    val effects get() = sideEffects.receiveAsFlow()

    protected fun updateState(update: VS.() -> VS) {
        mutableState.value = mutableState.value.update()
    }

    protected fun sendSideEffect(effect: SideEffect) {
        viewModelScope.launch { sideEffects.send(effect) }
    }
}

abstract class BaseMviFragment<VB : ViewBinding, VS : Any, VM : BaseMviViewModel<VS>>(
    private val viewModelClass: Class<VM>,
) : BindingFragment<VB>() {

    val viewModel: VM by lazy(LazyThreadSafetyMode.NONE) {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(createViewModel())!!
        }
        ViewModelProvider(this, factory)[viewModelClass]
    }

    abstract fun createViewModel(): VM

    abstract fun renderState(viewState: VS)

    fun requireBinding(): VB = getBinding()

    /** A full-screen screen draws under the system bars. */
    fun setFullscreen(fullscreen: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, !fullscreen)
    }

    open fun handleSideEffect(sideEffect: SideEffect) {
        ErrorReporter.report("Unhandled side effect ${sideEffect::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { renderState(it) } }
                launch { viewModel.effects.collect { handleSideEffect(it) } }
            }
        }
    }
}
