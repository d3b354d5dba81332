/*
 * A settings row that pairs a title and an optional subtitle with a SwitchCompat, and exposes the
 * switch's state through Checkable. A tap on the row flips the switch directly. setChecked, toggle
 * and state restore clear the userInitiated flag around the change, so onCheckedListener, driven
 * by the switch's own change listener, learns whether a change came from a tap. The checked state
 * is kept in a Bundle next to the superclass state, not in the switch's own saved state.
 */
package com.yandex.mobile.drive.view.scanner

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.mobile.drive.R

class SwitchSettingsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    private val titleView: TextView
    var subtitle: CharSequence?
        get() = subtitleView.text
        set(value) {
            // A blank or null subtitle hides the subtitle view, and the title's bottom is
            // tied to the parent (PARENT_ID); otherwise it is left free (UNSET).
            if (value.isNullOrBlank()) {
                (titleView.layoutParams as LayoutParams).bottomToBottom = LayoutParams.PARENT_ID
                subtitleView.visibility = View.GONE
            } else {
                (titleView.layoutParams as LayoutParams).bottomToBottom = LayoutParams.UNSET
                subtitleView.visibility = View.VISIBLE
            }
            subtitleView.text = value
        }
    private val subtitleView: TextView
    private val switcher: SwitchCompat
    /**
     * Read by the switch listener to tag each change. It starts false, becomes true at the end of
     * the view lookup in init, and is false only while setChecked runs.
     */
    private var userInitiated = false

    /**
     * Invoked from the switch's change listener, so setting the value the switch already has
     * produces no call.
     */
    var onCheckedListener: ((checked: Boolean, userInitiated: Boolean) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_settings_switch, this, true)
        titleView = findViewById<TextView>(R.id.title)!!
        subtitleView = findViewById<TextView>(R.id.subtitle)!!
        switcher = findViewById<SwitchCompat>(R.id.switcher)!!
        userInitiated = true

        val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.settings_padding_vertical)
        setPadding(0, verticalPadding, 0, verticalPadding)
        if (attrs != null) {
            // Values go through the title and subtitle setters, so a missing or blank subtitle in
            // XML also hides the subtitle view and ties the title's bottom to the parent.
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SwitchSettingsView, 0, 0)
            try {
                title = typedArray.getString(1)
                subtitle = typedArray.getString(0)
            } finally {
                typedArray.recycle()
            }
        }

        // A tap anywhere on the row flips the switch while userInitiated is still true, so the
        // listener reports it as a user change.
        setOnClickListener {
            setCheckedInternal(!switcher.isChecked)
        }
        switcher.setOnCheckedChangeListener { _, isChecked ->
            onCheckedListener?.invoke(isChecked, userInitiated)
        }
    }

    /**
     * The switcher's checked state is saved and restored through the bundle in
     * [onSaveInstanceState] and [onRestoreInstanceState], so the switcher's own
     * saved state is skipped here.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        container.remove(R.id.switcher)
        super.dispatchRestoreInstanceState(container)
    }

    override fun isChecked(): Boolean =
        switcher.isChecked

    override fun onRestoreInstanceState(state: Parcelable) {
        val saved = state as Bundle
        super.onRestoreInstanceState(saved.getParcelable(EXTRA_STATE_ALL))
        // This goes through setChecked, so a change here reaches onCheckedListener with
        // userInitiated false.
        isChecked = saved.getBoolean(EXTRA_STATE_CHECKED)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val state = super.onSaveInstanceState()
        // The bundle holds two entries, the superclass state and the checked flag.
        // onRestoreInstanceState casts the incoming state back to Bundle, so both methods must
        // change together.
        val bundle = Bundle(2)
        bundle.putParcelable(EXTRA_STATE_ALL, state)
        bundle.putBoolean(EXTRA_STATE_CHECKED, switcher.isChecked)
        return bundle
    }

    override fun setChecked(checked: Boolean) {
        // The switch listener fires synchronously inside setCheckedInternal, so it sees false
        // here. The flag is then set back to true for later taps.
        userInitiated = false
        setCheckedInternal(checked)
        userInitiated = true
    }

    override fun setEnabled(enabled: Boolean) {
        // Children are disabled as well, so the switch and both texts show the row's enabled
        // state.
        super.setEnabled(enabled)
        switcher.isEnabled = enabled
        titleView.isEnabled = enabled
        subtitleView.isEnabled = enabled
    }

    override fun toggle() {
        // Goes through setChecked, so a toggle is reported as not user initiated.
        isChecked = !isChecked
    }

    private fun setCheckedInternal(checked: Boolean) {
        switcher.isChecked = checked
    }

    private companion object {

        private const val EXTRA_STATE_ALL = "extra.state.all"
        private const val EXTRA_STATE_CHECKED = "extra.state.checked"
    }
}
