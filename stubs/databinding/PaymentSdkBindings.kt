// Stand-in for the payment SDK's missing generated view bindings of its SBP challenge screen
// (ActivitySbpChallengerBinding, ConfirmExitContainerBinding), over the app's layouts.
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.mobile.drive.R

/**
 * Generated view bindings implement ViewBinding and offer bind(view) and an inflate that takes a
 * parent; this stub has neither, only a parentless inflate.
 */
class ActivitySbpChallengerBinding private constructor(
    val root: ConstraintLayout,
    val containerLayout: ConstraintLayout,
    val errorTextView: TextView,
    val confirmExitContainer: ConfirmExitContainerBinding,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivitySbpChallengerBinding {
            val root = inflater.inflate(R.layout.paymentsdk_activity_sbp_challenger, null, false) as ConstraintLayout
            return ActivitySbpChallengerBinding(
                root,
                root.findViewById<ConstraintLayout>(R.id.paymentsdk_container_layout)!!,
                root.findViewById<TextView>(R.id.paymentsdk_error_text)!!,
                ConfirmExitContainerBinding(
                    root.findViewById<TextView>(R.id.paymentsdk_exit_question)!!,
                    root.findViewById<View>(R.id.paymentsdk_stub_view)!!,
                    root.findViewById<View>(R.id.paymentsdk_action_continue)!!,
                ),
            )
        }
    }
}

class ConfirmExitContainerBinding(
    val exitQuestion: TextView,
    val stubView: View,
    val actionContinue: View,
)
