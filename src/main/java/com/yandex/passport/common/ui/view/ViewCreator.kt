/*
 * Creates a view of the requested type T from a context and optional style values, without
 * inflating XML. Each call picks a constructor by comparing T's exact class against a fixed set of
 * platform, AppCompat, RecyclerView, Material and SlotView types. Any other type is handed to
 * CustomViewFactory. Style values are forwarded only when at least one of them is non-zero;
 * otherwise plain one-argument constructors are used, and several platform types are swapped for
 * their AppCompat counterparts. The result is cast back to T before it is returned.
 */
package com.yandex.passport.common.ui.view

import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.Space
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.evraro.slab.SlotView
import views.CustomViewFactory
import widgets.CompatSwitch

internal object ViewCreator {
    /**
     * Because the function is inline with a reified T, each call site gets its own copy with T's
     * class known, which lets the when compare T::class.java. Matching uses class equality, not
     * instanceof. A subclass of a listed type, such as the LottieAnimationViewBuilder requested by
     * lottieProgressBar, therefore goes to CustomViewFactory.
     */
    inline fun <reified T : View> createTypedView(
        context: Context,
        defStyleAttr: Int,
        defStyleRes: Int
    ): T {
        // If either style value is non-zero, both are passed on. For example, defStyleAttr 0 with
        // defStyleRes set still takes this branch and passes 0 as defStyleAttr.
        @Suppress("IMPLICIT_CAST_TO_ANY")
        return if (defStyleAttr != 0 || defStyleRes != 0) {
            when (T::class.java) {
                TextView::class.java -> TextView(context, null, defStyleAttr, defStyleRes)
                // The AppCompat, RecyclerView, Toolbar, FloatingActionButton and CompatSwitch
                // constructors here take only defStyleAttr, so defStyleRes is dropped for those
                // types.
                AppCompatTextView::class.java -> AppCompatTextView(context, null, defStyleAttr)
                Button::class.java -> Button(context, null, defStyleAttr, defStyleRes)
                ImageView::class.java -> ImageView(context, null, defStyleAttr, defStyleRes)
                AppCompatImageView::class.java -> AppCompatImageView(context, null, defStyleAttr)
                EditText::class.java -> EditText(context, null, defStyleAttr, defStyleRes)
                AppCompatEditText::class.java -> AppCompatEditText(context, null, defStyleAttr)
                Spinner::class.java -> Spinner(context, null, defStyleAttr, defStyleRes)
                ImageButton::class.java -> ImageButton(context, null, defStyleAttr, defStyleRes)
                AppCompatImageButton::class.java -> AppCompatImageButton(context, null, defStyleAttr)
                CheckBox::class.java -> CheckBox(context, null, defStyleAttr, defStyleRes)
                AppCompatCheckBox::class.java -> AppCompatCheckBox(context, null, defStyleAttr)
                RadioButton::class.java -> RadioButton(context, null, defStyleAttr, defStyleRes)
                AppCompatRadioButton::class.java -> AppCompatRadioButton(context, null, defStyleAttr)
                CheckedTextView::class.java -> CheckedTextView(context, null, defStyleAttr, defStyleRes)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                RatingBar::class.java -> RatingBar(context, null, defStyleAttr, defStyleRes)
                AppCompatRatingBar::class.java -> AppCompatRatingBar(context, null, defStyleAttr)
                SeekBar::class.java -> SeekBar(context, null, defStyleAttr, defStyleRes)
                AppCompatSeekBar::class.java -> AppCompatSeekBar(context, null, defStyleAttr)
                ProgressBar::class.java -> ProgressBar(context, null, defStyleAttr, defStyleRes)
                Space::class.java -> Space(context, null, defStyleAttr, defStyleRes)
                RecyclerView::class.java -> RecyclerView(context, null, defStyleAttr)
                Toolbar::class.java -> Toolbar(context, null, defStyleAttr)
                View::class.java -> View(context, null, defStyleAttr, defStyleRes)
                FloatingActionButton::class.java -> FloatingActionButton(context, null, defStyleAttr)
                // A request for SwitchCompat returns a CompatSwitch in both branches.
                SwitchCompat::class.java -> CompatSwitch(context, null, defStyleAttr)
                // SlotView is matched only in this branch; without style values it falls through
                // to CustomViewFactory.
                SlotView::class.java -> SlotView(context, null, defStyleAttr, defStyleRes)
                else -> {
                    // Unlisted types, including RadioGroup in this branch, are delegated along
                    // with the class object and both style values.
                    CustomViewFactory.createView<T>(
                        T::class.java,
                        context,
                        defStyleAttr,
                        defStyleRes
                    )
                }
            }
        } else {
            // With no style values, requests for the platform TextView, ImageView, EditText,
            // ImageButton, CheckBox, RadioButton, RatingBar and SeekBar return AppCompat
            // subclasses. Button, Spinner and the other types keep their platform class.
            when (T::class.java) {
                TextView::class.java, AppCompatTextView::class.java -> AppCompatTextView(context)
                Button::class.java -> Button(context)
                ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(context)
                EditText::class.java, AppCompatEditText::class.java -> AppCompatEditText(context)
                Spinner::class.java -> Spinner(context)
                ImageButton::class.java, AppCompatImageButton::class.java -> AppCompatImageButton(context)
                CheckBox::class.java, AppCompatCheckBox::class.java -> AppCompatCheckBox(context)
                RadioButton::class.java, AppCompatRadioButton::class.java -> AppCompatRadioButton(context)
                RadioGroup::class.java -> RadioGroup(context)
                CheckedTextView::class.java -> CheckedTextView(context)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
                RatingBar::class.java, AppCompatRatingBar::class.java -> AppCompatRatingBar(context)
                SeekBar::class.java, AppCompatSeekBar::class.java -> AppCompatSeekBar(context)
                ProgressBar::class.java -> ProgressBar(context)
                Space::class.java -> Space(context)
                RecyclerView::class.java -> RecyclerView(context)
                View::class.java -> View(context)
                Toolbar::class.java -> Toolbar(context)
                FloatingActionButton::class.java -> FloatingActionButton(context)
                SwitchCompat::class.java -> CompatSwitch(context)
                else -> {
                    // Delegated with only the context, since no style values apply.
                    CustomViewFactory.createView<T>(
                        T::class.java,
                        context
                    )
                }
            }
        } as T
    }
}
