// Stand-in for the Plus Home SDK's missing host context: the activity that shows the Plus home,
// as the SDK's components see it.
package plushost

import android.app.Activity
import android.content.ContextWrapper

class PlusHost(val activity: Activity) : ContextWrapper(activity)
