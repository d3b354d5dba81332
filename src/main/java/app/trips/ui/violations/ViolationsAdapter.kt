/*
 * Shows violations in a list behind a fixed header at position 0 and, when hasFooter is set, a
 * padding row at the end. Data positions are list positions minus one for the header. Taps travel
 * from each cell's view through onTapped to whatever onTap holds at that moment. The adapter sends
 * no change notifications itself when items or hasFooter change.
 */
package app.trips.ui.violations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.keys.SearchService as ViolationViewBinder
import app.welledex.model.CarAreaShape.Violation
import com.yandex.mobile.drive.R
import com.yandex.mobile.drive.trips.ui.violations.ViolationView

/**
 * Адаптер экрана "Штрафы"
 * Содержит заголовок, ячейки со штрафами и нижний отступ
 */
internal class ViolationsAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Список штрафов для отображения на экране
     */
    var items: ArrayList<Violation> = ArrayList()

    /**
     * Флаг, отображать ли footer ячейку
     */
    var hasFooter = false

    /**
     * Обработчик нажатий на ячейку
     */
    var onTap: (Violation) -> Unit = { _ -> }

    /**
     * Передается в каждую ячейку вместе со штрафом
     */
    var viewBinder: ViolationViewBinder? = null

    override fun getItemCount(): Int {
        // The header is always counted, so an empty list still gives 1; three items with a footer
        // give 5.
        var count = 1 + items.size
        if (hasFooter) {
            count += 1
        }
        return count
    }

    override fun getItemViewType(pos: Int): Int {
        return when {
            pos == 0 -> HEADER_TYPE
            // With three items and a footer, itemCount is 5, so position 4 is the footer and
            // positions 1 to 3 are items.
            hasFooter && pos == itemCount - 1 -> FOOTER_TYPE
            else -> ITEM_TYPE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as? ViolationViewHolder)?.let {
            val itemPos = position - 1
            // Skips binding when the shifted position falls past the end of the list.
            if (itemPos < items.size) {
                it.violationView.bind(items[itemPos], viewBinder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
        when (viewType) {
            // Passing ::onTapped rather than onTap's current value lets a later reassignment of
            // onTap reach holders that were already created.
            ITEM_TYPE ->
                viewHolder = ViolationViewHolder(parent, ::onTapped)

            HEADER_TYPE ->
                viewHolder = HeaderViewHolder(parent)

            FOOTER_TYPE ->
                viewHolder = PaddingViewHolder(parent)
            else ->
                viewHolder = PaddingViewHolder(parent)
        }
        return viewHolder
    }

    /**
     * Передает нажатие в текущий обработчик [onTap]
     */
    private fun onTapped(violation: Violation) {
        onTap(violation)
    }

    /**
     * ViewHolder ячейки со штрафом
     */
    class ViolationViewHolder(parent: ViewGroup, onTap: (Violation) -> Unit) :
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_violation_cell_wrapper, parent, false)
        ) {

        /**
         * The cast requires the root of the inflated layout to be a ViolationView, or creating the
         * holder throws.
         */
        val violationView = itemView as ViolationView

        init {
            violationView.setOnTap(onTap)
        }
    }

    /**
     * ViewHolder заголовка
     */
    class HeaderViewHolder(parent: ViewGroup) : ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.view_viols_header, parent, false)
    )

    /**
     * ViewHOlder footer ячейки - "отступ" между ячейками и нижней частью экрана
     */
    class PaddingViewHolder(parent: ViewGroup) : ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.view_viols_paddings, parent, false)
    )

    companion object {
        private const val ITEM_TYPE = 100
        private const val HEADER_TYPE = 101
        private const val FOOTER_TYPE = 102
    }
}
