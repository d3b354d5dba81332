// Stand-in for the Plus Pay UI's missing scenario activity base (scenario.ScenarioActivity, ScenarioType):
// an activity that runs one payment scenario for the SDK instance that started it (base.ResultIntentActivity:
// the instance's id, the arguments and the result handed back), shown in the scenario's style with the screen
// its configuration gives. The intent is built by BaseIntentBuilder.
package scenario

import android.content.Context
import android.os.Parcelable
import android.view.View
import base.ResultIntentActivity
import config.ScenarioConfigProvider
import model.ScenarioConfig
import style.ScenarioStyle

enum class ScenarioType { TARIFFICATOR }

abstract class ScenarioActivity<A : Parcelable, R : Parcelable>(
    style: ScenarioStyle,
    val scenarioType: ScenarioType,
) : ResultIntentActivity<A, R>(style.themeRes) {

    abstract fun resultKey(): String

    abstract fun ScenarioConfigProvider.selectConfig(): ScenarioConfig

    override fun resultExtraKey(): String = resultKey()

    override fun screen(): View = ScenarioConfigProvider.selectConfig().screen(this)

    fun scenarioArguments(): A = intentArguments

    fun deliverResult(resultCode: Int, result: R) {
        handBack(resultCode, result)
    }

    /** The navigator's way in: it carries the result without knowing the scenario's type. */
    fun deliverAnyResult(resultCode: Int, result: Parcelable) {
        handBack(resultCode, result)
    }

    open class BaseIntentBuilder<A : Parcelable, R : Parcelable>(
        context: Context,
        instanceId: String,
        target: Class<out ScenarioActivity<A, R>>,
        defaultResult: R,
        sendResultNeeded: Boolean,
        resultKey: String,
        withAnimation: Boolean,
    ) : ResultIntentActivity.IntentBuilder<A, R>(
        context, instanceId, target, defaultResult, sendResultNeeded, resultKey, withAnimation,
    )
}
