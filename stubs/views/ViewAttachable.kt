// Stand-in for the view DSL's container contract (views.ViewAttachable, outside this checkout): a builder that
// takes each view made inside it as its child.
package views

import android.view.View

interface ViewAttachable {
    fun attach(view: View)
}
