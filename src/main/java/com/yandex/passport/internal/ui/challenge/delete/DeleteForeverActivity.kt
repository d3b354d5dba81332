/*
 * Runs the permanent account deletion flow as a challenge screen that returns a
 * PassportAccountResult for the uid read from DeleteAccountProperties. While the base challenge
 * waits in transformResult, every state from DeleteForeverViewModel goes to consumeViewState, and
 * that stops at the first Finished state, whose value is the result. Each earlier state picks one
 * step: bind the sloth web UI, open a browser, launch the bouncer login, or ask for confirmation
 * in a dialog. Answers from the user and from the bouncer go back to the view model as
 * DeleteForeverModel.Action values, which move it to its next state.
 */
package com.yandex.passport.internal.ui.challenge.delete

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.yandex.passport.R
import com.yandex.passport.api.PassportAccountResult
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.api.PassportBouncerResult
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.toActivityResult
import com.yandex.passport.common.logger.LogLevel
import com.yandex.passport.common.logger.PassportLogger
import com.yandex.passport.common.url.UrlUtils
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.di.passportGlobalComponent
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.DeleteAccountProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.properties.VisualProperties
import com.yandex.passport.internal.properties.prepareLoginProperties
import com.yandex.passport.internal.sloth.toUid
import com.yandex.passport.internal.ui.DialogBuilder
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.browser.BrowserLauncher
import com.yandex.passport.internal.ui.challenge.ChallengeActivity
import com.yandex.passport.sloth.data.SlothVariant
import com.yandex.passport.sloth.ui.SlothReady
import intents.createIntent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import slab.clear

/**
 * Экран для окончательного удаления аккаунта.
 */
internal class DeleteForeverActivity : ChallengeActivity<PassportAccountResult, DeleteForeverActivityComponent>() {

    override val viewModel: DeleteForeverViewModel by viewModels()

    /**
     * Makes sure setContentView runs only once, so a repeated Bind state does not replace the
     * content view again; as a plain field it starts as false again whenever the activity is
     * recreated.
     */
    private var slothUiBound = false

    override fun PassportProcessGlobalComponent.createComponent(
        extras: Bundle,
    ): DeleteForeverActivityComponent {
        // The module gets both the activity and the extras, so the component's webSlab,
        // slothParams and sloth UI are all built from the same launch data.
        return createDeleteForeverActivityComponent(
            DeleteForeverActivityModule(
                this@DeleteForeverActivity,
                extras,
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // repeatOnLifecycle starts collecting when the lifecycle reaches CREATED and cancels
            // it when the lifecycle drops below that; it restarts if CREATED is reached again.
            // Events other than Load are ignored.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.webSlabFlow().collect { event ->
                    if (event is DeleteForeverModel.WebSlabEvent.Load) {
                        val webSlab = component.webSlab.apply {
                            load(event.url)
                        }
                        // The slab is handed on only after load has been called on it with the
                        // event's url.
                        onSlabReady(webSlab)
                    }
                }
            }
        }
    }

    /**
     * A property initializer registers the launcher before the activity starts, which the Activity
     * Result API requires; the bouncer's answer comes back through onBouncerResult.
     */
    private val loginLauncher: ActivityResultLauncher<LoginProperties> =
        registerForActivityResult(BouncerActivity.IntentFactory()) {
            onBouncerResult(it)
        }

    override fun getResultCode(result: PassportAccountResult): Int {
        return toActivityResult(result).code
    }

    /**
     * No extras go with the result; the caller gets only the code that toActivityResult derives.
     */
    override fun PassportAccountResult.getBundle(): Bundle? {
        return null
    }

    /**
     * Suspends until a Finished state arrives; onEach runs consumeViewState on each state, the
     * Finished one included, where it does nothing.
     */
    override suspend fun Boolean.transformResult(input: Uid): PassportAccountResult {
        // Обрабатываем состояния экрана, пока не придёт итоговый результат
        return viewModel.state()
            .onEach(::consumeViewState)
            .filterIsInstance<DeleteForeverModel.State.Finished>()
            .first()
            .value
    }

    override fun Bundle.getInputUid(): Uid {
        return DeleteAccountProperties.from(this).uid
    }

    /**
     * Обработчик состояния вью, которое по-сути определяет шаг в так называемом флоу.
     */
    private fun consumeViewState(it: DeleteForeverModel.State) {
        when (it) {
            DeleteForeverModel.State.Bind -> startBindSloth()
            is DeleteForeverModel.State.Url -> {
                // The view model is told to finish right after the attempt to open the browser,
                // whether or not the browser opened, so the flow does not wait for anything to
                // come back from the browser.
                openExternalUrl(it.url)
                viewModel.finish()
            }
            is DeleteForeverModel.State.Phonish -> loginLauncher.launch(createLoginProperties(it.uid, it.isPhonish))
            is DeleteForeverModel.State.Failed -> showPhonishDeletionAlert()
            is DeleteForeverModel.State.Finished -> Unit // поток резалта и так уйдёт в трансформер
            is DeleteForeverModel.State.Empty -> Unit
        }
    }

    /**
     * Every builder starts from defaults through copyFrom(null). The filter limits the login to
     * the uid's environment, and to phonish accounts when isPhonish is true. Progress properties
     * are copied only when the launching intent has extras.
     */
    private fun createLoginProperties(uid: Uid, isPhonish: Boolean): LoginProperties {
        val builder = LoginProperties.Builder().copyFrom(null).apply {
            filter(run {
                Filter.Builder().copyFrom(null)
                    .apply {
                        primaryAccount(PassportEnvironment.from(uid.environment))
                        if (isPhonish) accountType(PassportAccountType.PHONISH)
                    }
                    .build()
            })
            visualProperties(run {
                val visualBuilder = VisualProperties.Builder().copyFrom(null)
                intent?.extras?.let { visualBuilder.progress(ProgressProperties.fromBundle(it)) }
                VisualProperties.from(visualBuilder)
            })
            uid(uid)
        }
        return prepareLoginProperties(LoginProperties.from(builder))
    }

    private fun onBouncerResult(it: PassportBouncerResult) {
        // Every bouncer outcome becomes an action; any other result type is sent as an Error with
        // an IllegalStateException, so the view model never waits without an answer.
        when (it) {
            is PassportBouncerResult.Success -> viewModel.send(DeleteForeverModel.Action.Success)
            is PassportBouncerResult.Cancelled -> viewModel.send(DeleteForeverModel.Action.Cancelled)
            is PassportBouncerResult.Refused -> viewModel.send(DeleteForeverModel.Action.Refused)
            is PassportBouncerResult.Error -> viewModel.send(DeleteForeverModel.Action.Error(it.error))
            else -> viewModel.send(DeleteForeverModel.Action.Error(IllegalStateException("DeleteForeverActivity not support this bouncer answer: $it")))
        }
    }

    private fun showPhonishDeletionAlert() {
        clear(ui.root)

        // The dialog has three ways out: the positive button sends Confirm, while both the
        // negative button and cancelling the dialog send Cancelled.
        DialogBuilder(this)
            .message(R.string.passport_phonish_permanent_deletion_alert_text)
            .positiveButton(R.string.passport_native_to_browser_prompt_confirmation_title, this::onConfirmClicked)
            .negativeButton(R.string.passport_native_to_browser_prompt_refusal_title, this::onRefusalClicked)
            .onCancel { viewModel.send(DeleteForeverModel.Action.Cancelled) }
            .show()
    }

    private fun startBindSloth() {
        if (!slothUiBound) {
            setContentView(component.deleteForeverSlothUi.root())
            slothUiBound = true
        }
        // The coroutine runs in lifecycleScope, so binding stops if the activity is destroyed; the
        // sloth data is fetched with the component's slothParams and then bound to the slab as
        // SlothReady.
        lifecycleScope.launch {
            launch {
                val slothUiData = viewModel.bindSloth(component.slothParams)
                component.deleteForeverSlothUi.slab().bind(SlothReady(slothUiData))
            }
        }
    }

    private fun openExternalUrl(url: String) {
        val reporter = passportGlobalComponent().accountDeleteForeverReporter
        // A uid is reported only when the sloth variant is AccountDeleteForever; for any other
        // variant the report gets null.
        val uid = if (component.slothParams.variant is SlothVariant.AccountDeleteForever) {
            toUid((component.slothParams.variant as SlothVariant.AccountDeleteForever).value)
        } else {
            null
        }
        val uri = Uri.parse(url)
        val result = BrowserLauncher.open(this, UrlUtils.parse(uri))
        // The debug log and the report happen only when the browser launch succeeds; a failed
        // launch is dropped without any notice.
        if (result is BrowserLauncher.Result.Success) {
            if (PassportLogger.isEnabled()) {
                PassportLogger.log(LogLevel.DEBUG, null, "openAuthExternalUrl: $uri")
            }
            reporter.report(url, uid, result.value)
        }
    }

    private fun onConfirmClicked(dialog: DialogInterface, ignored: Int) {
        viewModel.send(DeleteForeverModel.Action.Confirm)
    }

    private fun onRefusalClicked(dialog: DialogInterface, ignored: Int) {
        viewModel.send(DeleteForeverModel.Action.Cancelled)
    }

    companion object IntentFactory {
        fun intent(context: Context, properties: DeleteAccountProperties): Intent {
            // The extras are exactly the properties bundle, which is the layout that getInputUid
            // reads back through DeleteAccountProperties.from.
            val bundle = Bundle().apply { putAll(properties.toBundle()) }
            return createIntent(context, DeleteForeverActivity::class.java, bundle)
        }
    }
}
