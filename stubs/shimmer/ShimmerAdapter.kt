// Stand-in for the bank SDK's list end placeholder (missing from this checkout; the transactions
// feed adds it to its list): a list decoration that, once the list's last item is laid out, asks
// for what comes after it.
package shimmer

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ShimmerAdapter(private val onEndReached: () -> Unit) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            parent.post { onEndReached() }
        }
    }
}
