/*
 * Lays out a title, an HTML subtitle with tappable links and a list of info items in a vertical
 * column, and redraws them all from one immutable State. bindState pushes each State field into
 * the views and the list adapter, then stores the scroll flag that the custom layout manager reads
 * on every scroll check. Scroll locking therefore follows the most recently bound State.
 * fromCommonState builds a State by copying the matching fields of
 * CommunicationFullScreenView.State one to one.
 */
package com.yandex.bank.widgets.common.communication

import com.yandex.bank.widgets.common.databinding.CommunicationFullScreenInfoBinding
import com.yandex.bank.core.common.domain.entities.IdentifiableEntityDiff
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.toCharSequence
import com.yandex.bank.core.utils.ui.dpToPx
import com.yandex.bank.core.utils.ui.fromHtml
import com.yandex.bank.core.utils.ui.getPixelSize
import com.yandex.bank.core.utils.ui.setTextOrHide
import com.yandex.bank.widgets.common.R.dimen as BottomSheetDimens

public class CommunicationFullScreenInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttrs) {

    /**
     * Inflated with this view as the parent, so the title, subtitle and list are reached through
     * this binding.
     */
    private val binding = CommunicationFullScreenInfoBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The list diffs submitted items on a background thread using IdentifiableEntityDiff, and item
     * views come from CommunicationDelegates.create().
     */
    private val adapter = ItemAdapter(AsyncDifferConfig.Builder(IdentifiableEntityDiff.callback()).build(), CommunicationDelegates.create())
    /**
     * Starts true, so the list can scroll before the first bindState; the layout manager reads it
     * on every scroll check.
     */
    private var scrollable = true

    init {
        // The same dimension is used for left and right; vertical padding stays zero.
        val horizontalPadding = context.getPixelSize(BottomSheetDimens.horizontalPadding)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
        orientation = VERTICAL
        // Without LinkMovementMethod, clickable spans in the subtitle would not react to taps.
        binding.subtitle.movementMethod = LinkMovementMethod.getInstance()
        binding.infoList.adapter = adapter
        // Removing the animator means list updates from submitList appear without change
        // animations.
        binding.infoList.itemAnimator = null
        // Vertical scrolling of the list is allowed only while the bound state is scrollable
        binding.infoList.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return if (scrollable) super.canScrollVertically() else false
            }
        }
    }

    public fun bindState(state: State) {
        with(binding) {
            // Visible only when the list is non-null and non-empty; null and empty both hide it.
            infoList.isVisible = state.infoList.isNullOrEmpty() == false
            title.isVisible = state.title != null
            state.title?.let { title.setTextOrHide(it) }
            subtitle.isVisible = state.subtitle != null
            // The Text is resolved to a CharSequence, flattened to a String so any spans are
            // dropped, then parsed by fromHtml with the link listener; a null subtitle leaves null
            // text on a hidden view.
            subtitle.text = state.subtitle?.toCharSequence(context)?.toString()?.fromHtml(state.onLinkClickListener)
        }
        // A null list clears the adapter.
        adapter.submitList(state.infoList)
        // Only top padding is set from the dp value; the other sides are reset to 0 on each bind.
        binding.title.setPadding(0, state.titlePaddingTopDp.dpToPx(), 0, 0)
        applyGravity(binding.title, state.titleLayoutGravity)
        applyGravity(binding.subtitle, state.subtitleGravity)
        // Set last, so scrolling follows the new State from the next scroll check onward.
        scrollable = state.isScrollable
    }

    private fun applyGravity(view: View, gravity: Int) {
        // Requires the view's params to be LinearLayout.LayoutParams; any other type throws
        // ClassCastException.
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        layoutParams.gravity = gravity
        // Reassigning the params requests a new layout, so the new gravity takes effect.
        view.layoutParams = layoutParams
    }

    public data class State(
        val title: Text?,
        val subtitle: Text?,
        val infoList: List<CommunicationInfoItem>?,
        val onLinkClickListener: (String) -> Unit,
        val titleLayoutGravity: Int,
        val subtitleGravity: Int,
        val titlePaddingTopDp: Int,
        val isScrollable: Boolean
    ) {
        public companion object {
            /**
             * Copies every field one to one, with no defaults or conversion.
             */
            internal fun fromCommonState(commonState: CommunicationFullScreenView.State) = with(commonState) {
                State(
                    title = title,
                    subtitle = subtitle,
                    infoList = infoList,
                    onLinkClickListener = onLinkClickListener,
                    titleLayoutGravity = titleLayoutGravity,
                    subtitleGravity = subtitleGravity,
                    titlePaddingTopDp = titlePaddingTopDp,
                    isScrollable = isScrollable
                )
            }
        }
    }
}
