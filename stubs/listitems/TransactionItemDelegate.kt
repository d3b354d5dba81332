// Stand-in for the bank SDK's transaction row delegate (missing from this checkout; the
// transactions feed builds on it): shows a transaction of the feed, a DivKit layout the server
// sends with its kind, in the bank's DivKit view.
package listitems

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.yandex.bank.core.common.domain.entities.IdentifiableEntity
import com.yandex.bank.feature.divkit.api.ui.BankDivView
import com.yandex.div2.DivData

data class TransactionItem(val id: String, val divData: DivData, val type: String) : IdentifiableEntity(id)

object TransactionItemDelegate {

    fun create(): AdapterDelegate<List<IdentifiableEntity>> =
        object : AbsListItemAdapterDelegate<TransactionItem, IdentifiableEntity, Holder>() {
            override fun isForViewType(item: IdentifiableEntity, items: MutableList<IdentifiableEntity>, position: Int) =
                item is TransactionItem

            override fun onCreateViewHolder(parent: ViewGroup) = Holder(BankDivView(parent.context))

            override fun onBindViewHolder(item: TransactionItem, holder: Holder, payloads: MutableList<Any>) =
                holder.view.setData(item.divData)
        }

    class Holder(val view: BankDivView) : RecyclerView.ViewHolder(view)
}
