// Stand-ins for the bank SDK's common list row delegates (missing from this checkout; the
// transactions feed builds on them): a loading row (a spinner while the next page loads), a header
// row with its title, a divider line, and an error row whose tap goes to the screen.
package delegates

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.yandex.bank.core.common.domain.entities.IdentifiableEntity
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolve

object LoadingItem : IdentifiableEntity("loading")

data class HeaderItem(val id: String, val title: Text) : IdentifiableEntity(id)

data class DividerItem(val id: String) : IdentifiableEntity(id)

data class ErrorItem(val message: Text) : IdentifiableEntity("error")

class RowHolder<V : View>(val view: V) : RecyclerView.ViewHolder(view)

private inline fun <reified I : IdentifiableEntity, V : View> rowDelegate(
    crossinline createView: (ViewGroup) -> V,
    crossinline bind: (I, V) -> Unit,
): AdapterDelegate<List<IdentifiableEntity>> =
    object : AbsListItemAdapterDelegate<I, IdentifiableEntity, RowHolder<V>>() {
        override fun isForViewType(item: IdentifiableEntity, items: MutableList<IdentifiableEntity>, position: Int) =
            item is I

        override fun onCreateViewHolder(parent: ViewGroup) = RowHolder(createView(parent))

        override fun onBindViewHolder(item: I, holder: RowHolder<V>, payloads: MutableList<Any>) =
            bind(item, holder.view)
    }

object LoadingDelegate {
    fun create() = rowDelegate<LoadingItem, ProgressBar>({ ProgressBar(it.context) }, { _, _ -> })
}

object HeaderDelegate {
    fun create() = rowDelegate<HeaderItem, TextView>({ TextView(it.context) }, { item, view ->
        view.text = item.title.resolve(view.context)
    })
}

object DividerDelegate {
    fun create() = rowDelegate<DividerItem, View>(
        { View(it.context).apply { minimumHeight = 1; setBackgroundColor(0x1F000000) } },
        { _, _ -> },
    )
}

object ErrorDelegate {
    fun create(onClick: () -> Unit) = rowDelegate<ErrorItem, TextView>({ TextView(it.context) }, { item, view ->
        view.text = item.message.resolve(view.context)
        view.setOnClickListener { onClick() }
    })
}
