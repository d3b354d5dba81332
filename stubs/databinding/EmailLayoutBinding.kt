// Stand-in for the payment SDK's missing generated view binding of its e-mail field (EmailLayoutBinding), over the
// app's layout paymentsdk_email_layout (a merge into the given parent).
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import com.yandex.mobile.drive.R

class EmailLayoutBinding private constructor(
    val root: ViewGroup,
    val inputLayout: TextInputLayout,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): EmailLayoutBinding {
            inflater.inflate(R.layout.paymentsdk_email_layout, parent)
            return EmailLayoutBinding(parent, parent.findViewById(R.id.paymentsdk_email_input_layout)!!)
        }
    }
}
