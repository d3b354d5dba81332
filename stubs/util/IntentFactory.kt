// Stand-in for the sign-in SDK's intent helper (renamed util.IntentFactory), missing from this checkout: an intent
// for one of its screens carrying the given extras.
package util

import android.content.Context
import android.content.Intent
import android.os.Bundle

object IntentFactory {
    @JvmStatic
    fun createIntent(context: Context, activity: Class<*>, extras: Bundle): Intent =
        Intent(context, activity).putExtras(extras)
}
