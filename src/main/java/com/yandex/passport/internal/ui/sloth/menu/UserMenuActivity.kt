/*
 * Hosts the user menu screen: on creation it reads UserMenuProperties from the intent extras,
 * builds a per-activity DI component from the process-wide one, and shows the component's UI
 * controller view. A coroutine tied to the activity lifecycle then renders the state the view
 * model loads for the component's params and collects three view model streams. Each stream maps
 * its events to an outcome handed to ResultDelivery: cancellation, error, failure, a completion
 * result, or a finished result from performer events. Unsupported events are only reported and
 * logged. The component must exist before bind runs, since bind reads it.
 */
package com.yandex.passport.internal.ui.sloth.menu

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.api.PassportApiResult
import com.yandex.passport.api.toResult
import com.yandex.passport.api.wrap
import com.yandex.passport.common.logger.LogLevel
import com.yandex.passport.common.logger.PassportLogger
import com.yandex.passport.common.logger.PassportLoggerErrors
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.properties.UserMenuProperties
import com.yandex.passport.internal.report.reporters.WebAmReporter
import com.yandex.passport.internal.ui.ResultDelivery
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuPerformerEvent
import com.yandex.passport.sloth.SlothEvent
import com.yandex.passport.sloth.SlothCompletion
import com.yandex.passport.sloth.SlothUnsupported
import com.yandex.passport.sloth.SlothEventName
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.ui.SlothUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch

internal class UserMenuActivity : AppCompatActivity() {
    private val viewModel by viewModels<UserMenuViewModel>()

    /**
     * Set in onCreate before bind is launched; bind and the close-animation callbacks read it, so
     * nothing may use it earlier.
     */
    private lateinit var component: UserMenuActivityComponent
    /**
     * Assigned before super.onCreate so it is ready both for creating the component and for bind,
     * which reads webAmReporter from it.
     */
    private lateinit var globalComponent: PassportProcessGlobalComponent
    /**
     * Throws IllegalStateException with the given message if the intent has no extras or
     * fromBundle yields null; the uid is taken from the properties rather than passed separately.
     */
    fun createParams(): UserMenuParams {
        val properties = checkNotNull(intent.extras?.let { UserMenuProperties.fromBundle(it) }) {
            "no userMenuProperties provided"
        }

        return UserMenuParams(
            context = this,
            properties = properties,
            uid = properties.passportUid
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PassportLogger.isEnabled) {
            PassportLogger.log(LogLevel.DEBUG, null, "onCreate(savedInstanceState=" + savedInstanceState + ")")
        }
        globalComponent = PassportDi.getPassportProcessGlobalComponent()
        super.onCreate(savedInstanceState)

        component = globalComponent.createUserMenuActivityComponent(createParams())
        val rootLayout = component.uiController.view
        setContentView(rootLayout.view)

        // The cancel dispatcher delivers a Cancelled result, the same outcome as an Empty sloth
        // event.
        component.uiController.bind(
            onCancelDispatcher = { ResultDelivery.deliver(this, wrap(PassportApiResult.Cancelled)) }
        )

        // Launched in lifecycleScope so every collector started in bind is cancelled along with
        // the activity lifecycle.
        lifecycleScope.launch {
            bind()
        }
    }

    private suspend fun bind(): Job {
        val activity = this

        // coroutineScope returns only after every child launched inside it completes, so bind
        // stays suspended while the streams are collected; the Job returned is the one from the
        // last launch.
        return coroutineScope {
            launch {
                val data = viewModel.getParamsFor(component.params)
                component.uiController.view.render(SlothUiState(data))
            }

            val webAmReporter = globalComponent.webAmReporter

            // A scope built from the current context carries the coroutineScope's Job, so this
            // launch is still its child and shares its cancellation.
            CoroutineScope(currentCoroutineContext()).launch {
                viewModel.unsupportedEvents.collect { event ->
                    webAmReporter.reportUnsupportedEvent(
                        event.toString(),
                        WebAmReporter.UnsupportedEvent.Source.USER_MENU
                    )
                    if (PassportLoggerErrors.isEnabled) {
                        PassportLoggerErrors.log("$event is not supported at user menu sloth")
                    }
                }
            }

            CoroutineScope(currentCoroutineContext()).launch {
                viewModel.slothEvents.collect { event ->
                    when (event) {
                        SlothEventName.Empty -> {
                            ResultDelivery.deliver(activity, wrap(PassportApiResult.Cancelled))
                        }

                        is SlothEvent.Error -> {
                            ResultDelivery.deliver(activity, wrap(PassportApiResult.Error(event.error, event.code)))
                        }

                        // Passes false, unlike the completion branch, which reads the flag from
                        // the result; the callback then delivers a Failure with a fixed message.
                        SlothUnsupported.Close -> {
                            component.uiController.startCloseAnimation(false) {
                                activity.showError("Sloth returned crash")
                            }
                        }

                        is SlothCompletion -> {
                            val result = event.result
                            // For an empty result list, data is null and closeImmediate falls back
                            // to false; otherwise only the first element's flag is used.
                            val data = result.firstOrNull()
                            val closeImmediate = data?.closeImmediate ?: false
                            component.uiController.startCloseAnimation(closeImmediate) {
                                activity.finishWithResult(event)
                            }
                        }

                        else -> {
                            // Unlike the unsupportedEvents collector, this reports
                            // SlothErrorResult.forEvent(event) rather than event.toString().
                            webAmReporter.reportUnsupportedEvent(
                                SlothErrorResult.forEvent(event),
                                WebAmReporter.UnsupportedEvent.Source.USER_MENU
                            )
                            if (PassportLoggerErrors.isEnabled) {
                                PassportLoggerErrors.log("$event is not supported at user menu sloth")
                            }
                        }
                    }
                }
            }

            CoroutineScope(currentCoroutineContext()).launch {
                viewModel.performerEvents.collect { event ->
                    if (event is UserMenuPerformerEvent.Done) {
                        ResultDelivery.deliver(
                            activity,
                            wrap(
                                PassportApiResult.Finished(
                                    event.loginPropertiesResult,
                                    event.additionalActionResponse
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Converts the completion through toResult before wrapping, so the caller receives the sloth's
     * own result.
     */
    private fun finishWithResult(result: SlothCompletion) {
        ResultDelivery.deliver(this, wrap(result.toResult()))
    }

    /**
     * Wraps the message in a plain Throwable so it reaches the caller as a Failure result.
     */
    private fun showError(string: String) {
        ResultDelivery.deliver(this, wrap(PassportApiResult.Failure(Throwable(string))))
    }
}
