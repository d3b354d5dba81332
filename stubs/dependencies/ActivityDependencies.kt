// Stand-in for the Plus Pay UI's missing activity dependencies of a flow: what a flow activity binds itself to
// before its view model is made. No part of the flow here reads the activity back, so nothing is kept.
package dependencies

import android.app.Activity

class ActivityDependencies {
    fun bind(activity: Activity) {
    }
}
