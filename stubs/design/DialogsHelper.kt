// Stand-in for the bank SDK's dialog helper (missing from this checkout; the transactions feed shows
// its messages through it): a message dialog with a title, a message and an OK button.
package design

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve

object DialogsHelper {

    fun show(activity: Activity, title: Text, message: Text?) {
        AlertDialog.Builder(activity)
            .setTitle(title.resolve(activity))
            .setMessage(message?.resolve(activity))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
