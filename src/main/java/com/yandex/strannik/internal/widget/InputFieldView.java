/*
 * Wraps an inflated EditText, and an optional ImageButton given as the second child, into a
 * vertical field. The field has a RelativeLayout row that holds the text plus a validity icon and
 * the button, both pinned to the right, with an error text line below the row. The constructor
 * creates the error view and the validity icon. onFinishInflate then reads the inflated children,
 * records the EditText's padding and rebuilds the hierarchy, so clearError and getEditText rely on
 * inflation having finished. clearError animates the text's right padding and the icons back to
 * their resting state.
 */
package com.yandex.strannik.internal.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.strannik.R;

import androidx.core.content.ContextCompat;

/**
 * Поле ввода
 */
public class InputFieldView extends LinearLayout {

    /**
     * Used when the right padding grows during clearError.
     */
    public final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Used when the padding shrinks, and for sliding the action button back.
     */
    public final TimeInterpolator accelerateInterpolator = new AccelerateInterpolator();


    public final int validityIconSize;


    public final int validitySafeZone;

    public final int iconButtonSize;


    public final int iconButtonSafeZone;

    /**
     * The platform's medium animation time, shared by every animation in this view.
     */
    public final int animationDuration;


    public final AppCompatTextView errorView;


    public final AppCompatImageView validityIcon;


    public EditText editText;

    public ImageButton actionButton;


    public int leftPadding;

    public int topPadding;

    public int bottomPadding;

    public int rightPadding;

    public int iconPaddingRight;

    public InputFieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("deprecation")
    public InputFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        Resources res = getResources();

        ContextCompat.getColor(getContext(), R.color.passport_invalid_registration_field);

        validityIconSize = res.getDimensionPixelSize(R.dimen.passport_input_field_icon_validity_size);
        validitySafeZone = res.getDimensionPixelSize(R.dimen.passport_input_field_icon_validity_safe_zone);

        iconButtonSize = res.getDimensionPixelSize(R.dimen.passport_input_field_icon_button_size);
        iconButtonSafeZone = res.getDimensionPixelSize(R.dimen.passport_input_field_icon_button_safe_zone);

        animationDuration = res.getInteger(android.R.integer.config_mediumAnimTime);

        // The error line starts empty and is added under the row during onFinishInflate.
        errorView = new AppCompatTextView(context, null, R.style.Passport_Widget_TextView_Error);
        errorView.setId(R.id.text_error);
        errorView.setIncludeFontPadding(false);
        androidx.core.widget.TextViewCompat.setTextAppearance(errorView, R.style.Passport_TextAppearance_Regular_Small);

        validityIcon = new AppCompatImageView(context);
        validityIcon.setId(R.id.image_validity);
        validityIcon.setImageResource(R.drawable.passport_ic_check_success);
        validityIcon.setScaleType(ImageView.ScaleType.CENTER);
        // Hidden until made visible elsewhere; clearError hides it again with a slide-out
        // animation.
        validityIcon.setVisibility(GONE);
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final RelativeLayout.LayoutParams createIconLayoutParams(int size) {

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        lp.rightMargin = rightPadding;
        return lp;
    }

    /**
     * Очищает ошибку и скрывает иконку
     */
    public final void clearError() {
        // Removes any colour tint from the EditText background.
        editText.getBackground().clearColorFilter();

        int paddingRight = editText.getPaddingRight();
        // Animates only when the padding differs from the resting value; each frame goes to an
        // InputFieldUpdateListener that holds this view.
        if (paddingRight != iconPaddingRight) {
            editText.clearAnimation();
            // Example: a current padding of 16 against a resting value of 72 grows, so it
            // decelerates; a padding of 100 shrinks, so it accelerates.
            final TimeInterpolator interpolator = paddingRight < iconPaddingRight ? decelerateInterpolator : accelerateInterpolator;
            ValueAnimator animator = ValueAnimator.ofInt(paddingRight, iconPaddingRight);
            animator.setDuration(animationDuration);
            animator.setInterpolator(interpolator);
            animator.addUpdateListener(new InputFieldUpdateListener(this));
            animator.start();
        }

        if (validityIcon.getVisibility() == VISIBLE) {
            validityIcon.clearAnimation();
            validityIcon.setAnimation(AnimationUtils.makeOutAnimation(getContext(), true));
            validityIcon.setVisibility(GONE);

            if (actionButton != null) {
                actionButton.setTranslationX(actionButton.getTranslationX());
                // Slides the action button back to its untranslated position at the same time as
                // the icon leaves.
                actionButton.animate()
                        .translationX(0f)
                        .setDuration(animationDuration)
                        .setInterpolator(accelerateInterpolator)
                        .start();
            }
        }

        //noinspection ConstantConditions
        errorView.setText("");
    }

    public EditText getEditText() {return editText;}


    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onFinishInflate() {
        super.onFinishInflate();

        // The first child must be an EditText. The second, if present, must be an ImageButton; it
        // is null when there is only one child.
        editText = (EditText) getChildAt(0);
        actionButton = (ImageButton) getChildAt(1);

        // The children are detached before being re-added under the new row, because a view can
        // have only one parent.
        removeAllViews();

        RelativeLayout layout = new RelativeLayout(getContext());
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        layout.addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.getKeyListener();
        editText.getInputType();

        leftPadding = editText.getPaddingLeft();
        topPadding = editText.getPaddingTop();
        bottomPadding = editText.getPaddingBottom();
        rightPadding = editText.getPaddingRight();
        // Resting right padding: the original padding, plus the button size and its safe zone when
        // a button exists. For example, 16 + 48 + 8 gives 72.
        iconPaddingRight = actionButton == null
                ? rightPadding
                : rightPadding + iconButtonSize + iconButtonSafeZone;

        ImageButton actionButton = this.actionButton;


        //noinspection WrongConstant
        editText.setMaxLines(1);

        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        //noinspection deprecation
        layout.addView(validityIcon, createIconLayoutParams(validityIconSize));

        if (this.actionButton != null) {
            TypedValue outValue = new TypedValue();
            // Gives the button the theme's borderless ripple background.
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
            this.actionButton.setBackgroundResource(outValue.resourceId);

            this.actionButton.setScaleType(ImageView.ScaleType.CENTER);

            //noinspection deprecation
            layout.addView(this.actionButton, createIconLayoutParams(iconButtonSize));
        }

        // Lines the error text up with the EditText's left and right text padding.
        errorView.setPadding(leftPadding, 0, rightPadding, 0);

        setPadding(0, (int) getResources().getDimension(R.dimen.passport_input_field_top_padding), 0, 0);
    }

}
