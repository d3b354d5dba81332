// Stand-in for what the Plus Pay UI's missing activity bases share (scenario.ScenarioActivity,
// base.BasePaymentActivity, payflow.BaseResultActivity: the one base that each SDK version's activities import
// under their own name, each adding its own configuration and lookup): an activity started for one task of the SDK
// instance whose id its intent carries, shown in its theme with its screen, that hands its result back to the
// caller in the result intent under its result key. The intent (IntentBuilder) carries the arguments, the instance
// id, the result the caller gets if the activity ends without one, whether a result is to be sent at all, and
// whether the screen change is animated.
package base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import components.EXTRA_INSTANCE_ID

abstract class ResultIntentActivity<A : Parcelable, R : Parcelable>(private val themeRes: Int) : AppCompatActivity() {

    private var resultReady = false

    /** The key that the result goes under in the result intent. */
    protected abstract fun resultExtraKey(): String

    /** What the activity shows while its task runs. */
    protected abstract fun screen(): View

    @Suppress("UNCHECKED_CAST")
    protected val intentArguments: A by lazy {
        IntentCompat.getParcelableExtra(intent, EXTRA_ARGUMENTS, Parcelable::class.java) as A
    }

    /** The id of the SDK instance that started the activity. */
    protected val instanceId: String
        get() = intent.getStringExtra(EXTRA_INSTANCE_ID).orEmpty()

    private val sendsResult: Boolean
        get() = intent.getBooleanExtra(EXTRA_SEND_RESULT, true)

    private val animated: Boolean
        get() = intent.getBooleanExtra(EXTRA_WITH_ANIMATION, true)

    /** True once the result has been handed to the caller (kept across re-creation). */
    fun isResultReady(): Boolean = resultReady

    protected fun handBack(resultCode: Int, result: Parcelable) {
        if (sendsResult) setResult(resultCode, Intent().putExtra(resultExtraKey(), result))
        resultReady = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(themeRes)
        super.onCreate(savedInstanceState)
        resultReady = savedInstanceState?.getBoolean(STATE_RESULT_READY) ?: false
        if (!resultReady && sendsResult) {
            val default = IntentCompat.getParcelableExtra(intent, EXTRA_DEFAULT_RESULT, Parcelable::class.java)
            setResult(RESULT_CANCELED, Intent().putExtra(resultExtraKey(), default))
        }
        setContentView(screen())
        if (!animated) overridePendingTransition(0, 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_RESULT_READY, resultReady)
    }

    override fun finish() {
        super.finish()
        if (!animated) overridePendingTransition(0, 0)
    }

    open class IntentBuilder<A : Parcelable, R : Parcelable>(
        private val context: Context,
        private val instanceId: String,
        private val target: Class<out ResultIntentActivity<A, R>>,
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
        const val EXTRA_ARGUMENTS = "result.arguments"
        const val EXTRA_DEFAULT_RESULT = "result.defaultResult"
        const val EXTRA_SEND_RESULT = "result.sendResult"
        const val EXTRA_WITH_ANIMATION = "result.withAnimation"
        const val STATE_RESULT_READY = "result.resultReady"
    }
}
