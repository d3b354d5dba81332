/*
 * Builds a badge as a ConstraintLayout that inflates a layout holding one text view, fills it from
 * the badgeText attribute, then applies a badge background and elevation. Every constructor
 * funnels into initView with whatever attributes and style it received. setText replaces the text
 * later and relies on initView having already looked up the text view.
 */
package com.yandex.bank.widgets.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

class BadgeView : ConstraintLayout {

    /**
     * Assigned during construction by applyAttributes, so setText can use it once any constructor
     * has returned.
     */
    private lateinit var textView: TextView

    constructor(context: Context) : super(context) {
        initView(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs, defStyleAttr, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs, defStyleAttr, defStyleRes)
    }

    fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Inflation must come before applyAttributes, which looks up the badgeText view inside
        // this layout; attaching to this makes the badge the direct parent of the inflated views.
        LayoutInflater.from(context).inflate(R.layout.view_badge, this, true)
        applyAttributes(context, attrs, defStyleAttr, defStyleRes)
        setBackgroundResource(R.drawable.widgets_common_badge_bg)
        // Reuses the bottom sheet elevation dimension so the badge casts the same shadow depth.
        elevation = resources.getDimension(R.dimen.bottom_sheet_default_elevation)
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BadgeView,
            defStyleAttr,
            defStyleRes
        )
        try {
            ta.getString(R.styleable.BadgeView_badgeText)
            // requireViewById throws if the inflated layout has no badgeText view.
            textView = requireViewById(R.id.badgeText)
            // A missing attribute gives an empty string instead of null.
            textView.text = ta.getString(R.styleable.BadgeView_badgeText).orEmpty()
        } finally {
            // Recycled in finally so the typed array is released even when the view lookup throws.
            ta.recycle()
        }
    }

    fun setText(text: String) {
        textView.text = text
    }
}
