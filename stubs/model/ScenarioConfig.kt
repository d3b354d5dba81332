// Stand-in for the Plus Pay UI's missing scenario configuration: the screen a scenario activity shows.
package model

import android.content.Context
import android.view.View

class ScenarioConfig(val screen: (Context) -> View)
