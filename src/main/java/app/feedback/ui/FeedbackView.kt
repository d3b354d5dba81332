/*
 * Builds a feedback panel where the user picks from a list of options, can attach photos through a
 * camera callback, and gets back the chosen tags and photos when closing. Options arrive
 * asynchronously from UserOptionsLoader and go into a vertical container. Tapping an option that
 * has sub-options replaces it with its children. Photos returned by the callback given to onCamera
 * swap the prompt section for a horizontal photo list. measureLayout stacks every child from top
 * to bottom by hand, and onLayoutChanged asks the host to measure again after content or
 * visibility changes.
 */
package app.feedback.ui

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.Dimens
import app.accounts.TempFileHandle
import app.api.UserOptionsLoader
import app.welledex.model.SettingList
import app.carousel.adapter.PhotoAdapter
import app.location.ui.SupportCloseView
import app.map.panel.CommonLayout
import app.ui.widget.PhotoPromptView
import app.ui.util.exactSpec
import app.ui.util.exactSpecFloat
import app.ui.util.isViewVisible
import app.ui.util.setCenter
import app.ui.util.setVisible
import app.ui.util.tapDelayed
import app.ui.util.unspecifiedSpec
import com.yandex.mobile.drive.R
import d.i.a.b.e.r.f
import java.lang.ref.WeakReference

class FeedbackView(context: Context, tag: String? = null, attrs: AttributeSet? = null) :
    CommonLayout(context, attrs) {

    private val divider: View
    private val titleView: AppCompatTextView
    private val itemsContainer: LinearLayoutCompat
    private val photoSection: PhotoPromptView
    private val damageTitle: AppCompatTextView
    private val photosAdapter: PhotoAdapter
    private val photosList: RecyclerView
    private val footer: SupportCloseView

    /**
     * Called after an option expands into its children and after the photo sections swap
     * visibility, so the host can run measureLayout again; nothing in this view remeasures on its
     * own.
     */
    var onLayoutChanged: () -> Unit = {}
    /**
     * Receives the current photos plus a callback, and that callback must be given the complete
     * new list, because openCamera replaces the adapter's photos with it rather than appending.
     */
    var onCamera: (List<TempFileHandle>, (List<TempFileHandle>) -> Unit) -> Unit = { _, _ -> }
    var onCloseTapped: (Set<String>, List<TempFileHandle>) -> Unit = { _, _ -> }

    /**
     * Holds option tags, plus the constructor tag; this set is what onCloseTapped reports.
     * selectedIds holds option ids, including ids of options that were expanded, but this view
     * never passes it out.
     */
    private val selectedNames = mutableSetOf<String>()
    private val selectedIds = mutableSetOf<String>()

    init {
        divider = View(context).apply { setBackgroundResource(R.color.gray_light) }
        titleView = AppCompatTextView(context).apply {
            f.a(this, R.font.yandex_sans_medium)
            f.a(this, 18f)
            setText(R.string.feedback_title)
            setTextColor(Color.BLACK)
        }
        itemsContainer = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            layoutTransition = LayoutTransition()
        }
        photoSection = PhotoPromptView(context, null, 2)
        damageTitle = AppCompatTextView(context).apply {
            f.a(this, R.font.yandex_sans_medium)
            f.a(this, 18f)
            setText(R.string.photo_damage_feedback)
            setTextColor(Color.BLACK)
            setVisible(false)
        }
        photosAdapter = PhotoAdapter(mutableListOf())
        photosList = RecyclerView(context).apply {
            setPadding(Dimens.dp(22).toInt(), 0, Dimens.dp(15).toInt(), 0)
            adapter = photosAdapter
            clipChildren = false
            clipToPadding = false
            setVisible(false)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        footer = SupportCloseView(context, null, 2)

        addView(divider)
        addView(titleView)
        addView(itemsContainer)
        addView(photoSection)
        addView(damageTitle)
        addView(photosList)
        addView(footer)

        // The lambdas stored on child views reach this view through a weak reference; the footer
        // listener further down captures this directly instead.
        val reference = WeakReference(this)
        photoSection.tapDelayed {
            reference.get()?.openCamera()
        }
        photosAdapter.onAddPhotoClick = {
            reference.get()?.openCamera()
        }
        photosAdapter.onEmptyClick = {
            reference.get()?.let { it.onCloseTapped(it.selectedNames, it.photosAdapter.photos) }
        }
        footer.cancel.tapDelayed {
            onCloseTapped(selectedNames, photosAdapter.photos)
        }
        // Options come from feedbacks, or from locationOptions when feedbacks is empty. Passing
        // childCount as the index appends each option in order. The constructor tag is preselected
        // only once this load callback runs.
        UserOptionsLoader.instance.load {
            if (it.feedbacks.isNotEmpty()) {
                it.feedbacks.forEach { option -> addItemView(option, itemsContainer.childCount) }
            } else {
                it.locationOptions.forEach { option -> addItemView(option, itemsContainer.childCount) }
            }
            tag?.also { name -> selectedNames.add(name) }
        }
    }

    /**
     * Leaf options toggle their tag and id in the selection sets. Options with children expand in
     * place instead: a parent at index 3 with two children is removed, and the children take
     * indexes 3 and 4, so the order of the items below is kept. Children that have their own
     * sub-options expand again when tapped.
     */
    fun addItemView(option: SettingList.Options.Feedback, index: Int) {
        val params = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        val v = Dimens.dp(5).toInt()
        params.setMargins(0, v, 0, v)
        val item = FeedbackOptionView(context, null, 2).bind(option)
        if (option.options.isEmpty()) {
            item.tapDelayed {
                // Because the selections are sets, two options with the same tag share one entry,
                // so deselecting either of them removes that tag for both.
                item.tapped = !item.tapped
                if (item.tapped) {
                    option.tag?.also { selectedNames.add(it) }
                    option.id?.also { selectedIds.add(it) }
                } else {
                    option.tag?.also { selectedNames.remove(it) }
                    option.id?.also { selectedIds.remove(it) }
                }
            }
        } else {
            item.tapDelayed {
                // The parent's id is added but never removed, since the parent item leaves the
                // container and cannot be tapped again.
                option.id?.also { selectedIds.add(it) }
                // The index has to be read before removeView, while the item is still a child of
                // the container.
                val i = itemsContainer.indexOfChild(item)
                itemsContainer.removeView(item)
                option.options.forEachIndexed { k, option -> addItemView(option, i + k) }
                onLayoutChanged()
            }
        }
        itemsContainer.addView(item, index, params)
    }

    private fun openCamera() {
        val reference = WeakReference(this)
        // When the callback arrives it replaces the adapter's photos with files, refreshes the
        // list and recomputes which photo section shows. If the view is already gone by then, the
        // callback returns without doing anything.
        onCamera(photosAdapter.photos) { files ->
            val view = reference.get() ?: return@onCamera
            view.photosAdapter.photos.clear()
            view.photosAdapter.photos.addAll(files)
            view.photosAdapter.notifyDataSetChanged()
            view.updateVisibility()
        }
    }

    /**
     * The content width is the full width minus 44dp, and every child is centred on width/2; for
     * example, a width of 360dp gives 316dp of content. Each child's top is the previous child's
     * bottom plus a gap, so children must be placed in this order for each bottom to be set before
     * the next child reads it.
     */
    override fun measureLayout(width: Int, height: Int) {
        val leftMargin = width - Dimens.dp(44)
        divider.measure(exactSpec(width), exactSpecFloat(Dimens.dp(12)))
        val middle = width / 2
        var top = 0
        divider.setCenter(middle, top + divider.measuredHeight / 2)

        titleView.measure(exactSpecFloat(leftMargin), unspecifiedSpec)
        top = divider.bottom + Dimens.dp(16).toInt()
        titleView.setCenter(middle, top + titleView.measuredHeight / 2)

        itemsContainer.measure(exactSpecFloat(leftMargin), unspecifiedSpec)
        top = titleView.bottom + Dimens.dp(11).toInt()
        itemsContainer.setCenter(middle, top + itemsContainer.measuredHeight / 2)

        val x: Float
        // Either the photo prompt (a fixed 142dp high, followed by a 40dp gap to the footer) or
        // the damage title plus photo list (followed by a 52dp gap) is laid out. previous is
        // whichever view ends lowest, and x is the gap below it.
        val previous = if (photoSection.isViewVisible) {
            photoSection.measure(exactSpecFloat(leftMargin), exactSpecFloat(Dimens.dp(142)))
            top = itemsContainer.bottom + Dimens.dp(27).toInt()
            photoSection.setCenter(middle, top + photoSection.measuredHeight / 2)
            x = Dimens.dp(40)
            photoSection
        } else {
            damageTitle.measure(exactSpecFloat(leftMargin), unspecifiedSpec)
            top = itemsContainer.bottom + Dimens.dp(27).toInt()
            damageTitle.setCenter(middle, top + damageTitle.measuredHeight / 2)
            photosList.measure(exactSpec(width), unspecifiedSpec)
            top = damageTitle.bottom + Dimens.dp(13).toInt()
            photosList.setCenter(middle, top + photosList.measuredHeight / 2)
            x = Dimens.dp(52)
            photosList
        }
        footer.measureLayout(width, 0)
        footer.setCenter(middle, previous.bottom + x.toInt() + footer.measuredHeight / 2)

        // The panel's height ends at the footer's bottom, so it grows with the option list and the
        // photo section.
        setMeasuredDimension(width, footer.bottom)
    }

    /**
     * With no photos only the prompt shows; otherwise the damage title and list show. The adapter
     * offset is 1 for fewer than 8 photos and 0 from 8 up. onLayoutChanged is called last, so the
     * host remeasures with the new visibility.
     */
    private fun updateVisibility() {
        val count = photosAdapter.photos.size
        val visible = photosAdapter.photos.isNotEmpty()
        photosAdapter.setOffset(if (count < 8) 1 else 0)
        photosAdapter.notifyDataSetChanged()

        photoSection.setVisible(!visible)
        damageTitle.setVisible(visible)
        photosList.setVisible(visible)
        onLayoutChanged()
    }
}
