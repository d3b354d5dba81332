// Stand-in for the Plus Pay UI's missing scenario navigation: the router a scenario's view model ends the
// scenario through (ScenarioRouter, Cicerone's router with a finish-with-result command) and the navigator
// that the scenario activity attaches while resumed (ScenarioNavigator), which hands the result to the
// activity's caller and closes it. Commands sent while no navigator is attached wait in Cicerone's buffer.
package navigation

import android.app.Activity
import android.os.Parcelable
import com.github.terrakok.cicerone.BaseRouter
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import scenario.ScenarioActivity

class FinishWithResult(val result: Parcelable) : Command

class ScenarioRouter : BaseRouter() {
    fun finishWithResult(result: Parcelable) {
        executeCommands(FinishWithResult(result))
    }
}

class ScenarioNavigator(private val activity: ScenarioActivity<*, *>) : Navigator {
    override fun applyCommands(commands: Array<out Command>) {
        for (command in commands) {
            when (command) {
                is FinishWithResult -> {
                    activity.deliverAnyResult(Activity.RESULT_OK, command.result)
                    activity.finish()
                }
            }
        }
    }
}
