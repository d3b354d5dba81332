// Stand-in for the bank SDK's list delegate of DivKit blocks whose actions are links (missing from
// this checkout; the transactions feed builds on it): shows a UriClickItem's layout in the bank's
// DivKit view and hands each action link of it, with the item, to the screen.
package recycler

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.yandex.bank.core.common.domain.entities.IdentifiableEntity
import com.yandex.bank.feature.divkit.api.ui.BankDivView
import com.yandex.div2.DivData

data class UriClickItem(val id: String, val divData: DivData) : IdentifiableEntity(id)

object UriClickDelegate {

    fun create(onClick: (Uri, UriClickItem) -> Unit): AdapterDelegate<List<IdentifiableEntity>> =
        object : AbsListItemAdapterDelegate<UriClickItem, IdentifiableEntity, Holder>() {
            override fun isForViewType(item: IdentifiableEntity, items: MutableList<IdentifiableEntity>, position: Int) =
                item is UriClickItem

            override fun onCreateViewHolder(parent: ViewGroup) = Holder(BankDivView(parent.context))

            override fun onBindViewHolder(item: UriClickItem, holder: Holder, payloads: MutableList<Any>) {
                holder.view.setData(item.divData)
                holder.view.setActionHandler { uri ->
                    onClick(uri, item)
                    true
                }
            }
        }

    class Holder(val view: BankDivView) : RecyclerView.ViewHolder(view)
}
