// Stand-in for the Plus Pay UI's missing scenario activity base (scenario.ScenarioActivity, ScenarioType):
// an activity that runs one payment scenario for the SDK instance that started it and hands its result
// back to that caller in the result intent, under the scenario's result key. The intent (BaseIntentBuilder)
// carries the scenario's arguments, the instance id, the result the caller gets if the scenario ends
// without one, whether a result is to be sent at all, and whether the screen change is animated.
package scenario

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import components.EXTRA_INSTANCE_ID
import config.ScenarioConfigProvider
import model.ScenarioConfig
import style.ScenarioStyle

enum class ScenarioType { TARIFFICATOR }

abstract class ScenarioActivity<A : Parcelable, R : Parcelable>(
    private val style: ScenarioStyle,
    val scenarioType: ScenarioType,
) : AppCompatActivity() {

    private var resultReady = false

    abstract fun resultKey(): String

    abstract fun ScenarioConfigProvider.selectConfig(): ScenarioConfig

    @Suppress("UNCHECKED_CAST")
    fun scenarioArguments(): A =
        IntentCompat.getParcelableExtra(intent, EXTRA_ARGUMENTS, Parcelable::class.java) as A

    /** True once the scenario's result has been handed to the caller (kept across re-creation). */
    fun isResultReady(): Boolean = resultReady

    fun deliverResult(resultCode: Int, result: R) {
        deliverAnyResult(resultCode, result)
    }

    /** The navigator's way in: it carries the result without knowing the scenario's type. */
    fun deliverAnyResult(resultCode: Int, result: Parcelable) {
        if (intent.getBooleanExtra(EXTRA_SEND_RESULT, true)) {
            setResult(resultCode, Intent().putExtra(resultKey(), result))
        }
        resultReady = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(style.themeRes)
        super.onCreate(savedInstanceState)
        resultReady = savedInstanceState?.getBoolean(STATE_RESULT_READY) ?: false
        if (!resultReady && intent.getBooleanExtra(EXTRA_SEND_RESULT, true)) {
            val default = IntentCompat.getParcelableExtra(intent, EXTRA_DEFAULT_RESULT, Parcelable::class.java)
            setResult(Activity.RESULT_CANCELED, Intent().putExtra(resultKey(), default))
        }
        setContentView(ScenarioConfigProvider.selectConfig().screen(this))
        if (!intent.getBooleanExtra(EXTRA_WITH_ANIMATION, true)) overridePendingTransition(0, 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_RESULT_READY, resultReady)
    }

    override fun finish() {
        super.finish()
        if (!intent.getBooleanExtra(EXTRA_WITH_ANIMATION, true)) overridePendingTransition(0, 0)
    }

    open class BaseIntentBuilder<A : Parcelable, R : Parcelable>(
        private val context: Context,
        private val instanceId: String,
        private val target: Class<out ScenarioActivity<A, R>>,
        private val defaultResult: R,
        private val sendResultNeeded: Boolean,
        val resultKey: String,
        private val withAnimation: Boolean,
    ) {
        fun build(arguments: A): Intent = Intent(context, target)
            .putExtra(EXTRA_ARGUMENTS, arguments)
            .putExtra(EXTRA_INSTANCE_ID, instanceId)
            .putExtra(EXTRA_DEFAULT_RESULT, defaultResult)
            .putExtra(EXTRA_SEND_RESULT, sendResultNeeded)
            .putExtra(EXTRA_WITH_ANIMATION, withAnimation)
    }

    private companion object {
        const val EXTRA_ARGUMENTS = "scenario.arguments"
        const val EXTRA_DEFAULT_RESULT = "scenario.defaultResult"
        const val EXTRA_SEND_RESULT = "scenario.sendResult"
        const val EXTRA_WITH_ANIMATION = "scenario.withAnimation"
        const val STATE_RESULT_READY = "scenario.resultReady"
    }
}
