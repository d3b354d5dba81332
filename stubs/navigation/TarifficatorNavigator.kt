// Stand-in for the Plus Pay UI's missing tarifficator flow navigator: what the flow activity attaches to the
// flow's navigator holder (Cicerone) while it is shown; leaving the flow (Back) closes the activity, which then
// hands back the flow's result.
package navigation

import android.app.Activity
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator

class TarifficatorNavigator(private val activity: Activity) : Navigator {
    override fun applyCommands(commands: Array<out Command>) {
        if (commands.any { it is Back }) activity.finish()
    }
}
