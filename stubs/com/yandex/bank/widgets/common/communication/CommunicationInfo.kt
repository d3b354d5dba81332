// Stand-in for the bank SDK's full-screen communication pieces (missing from this checkout;
// communicationinfo.*, adapters.ItemAdapter and CommunicationFullScreenView to CommunicationFullScreenInfoView):
// an info item (a bullet of a communication: image, title, subtitle, as the stories' bullets), the list
// delegate that shows it, the list adapter over such delegates, and the full-screen view whose state the
// info view copies.
package com.yandex.bank.widgets.common.communication

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.bank.core.common.domain.entities.IdentifiableEntity
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.ui.bindText
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.bind
import com.yandex.bank.widgets.common.databinding.CommunicationInfoItemBinding

data class CommunicationInfoItem(
    val id: String,
    val title: Text?,
    val subtitle: Text?,
    val image: ImageModel?,
) : IdentifiableEntity(id)

object CommunicationDelegates {

    fun create(): AdapterDelegate<List<IdentifiableEntity>> =
        adapterDelegateViewBinding<CommunicationInfoItem, IdentifiableEntity, CommunicationInfoItemBinding>(
            viewBinding = { inflater, parent -> CommunicationInfoItemBinding.inflate(inflater, parent, false) },
            block = {
                bind {
                    item.image.bind(binding.image)
                    binding.image.isVisible = item.image != null
                    binding.title.bindText(item.title)
                    binding.subtitle.bindText(item.subtitle)
                }
            }
        )
}

/** A list adapter over delegates whose list updates are diffed off the main thread. */
class ItemAdapter<T : Any>(
    config: AsyncDifferConfig<T>,
    vararg delegates: AdapterDelegate<List<T>>,
) : AsyncListDifferDelegationAdapter<T>(config, *delegates) {

    fun submitList(list: List<T>?) {
        items = list
    }
}

/** A communication shown full screen: its texts and info items, laid out by CommunicationFullScreenInfoView. */
class CommunicationFullScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val info = CommunicationFullScreenInfoView(context).also { addView(it) }

    fun bindState(state: State) {
        info.bindState(CommunicationFullScreenInfoView.State.fromCommonState(state))
    }

    data class State(
        val title: Text?,
        val subtitle: Text?,
        val infoList: List<CommunicationInfoItem>?,
        val onLinkClickListener: (String) -> Unit,
        val titleLayoutGravity: Int,
        val subtitleGravity: Int,
        val titlePaddingTopDp: Int,
        val isScrollable: Boolean,
    )
}
