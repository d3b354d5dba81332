/*
 * A FrameLayout that stacks three children, all GONE at first: a valid icon, an error icon and a
 * progress spinner. Every public show or reset method passes the stored state to changeState.
 * changeState swaps the outgoing and incoming child with a 150 ms fade and vertical slide.
 * INDETERMINATE maps to no child, so entering it only hides the old child and leaving it only
 * shows the new one.
 */
package com.yandex.strannik.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.yandex.strannik.R;
import com.yandex.strannik.R;


import java.util.Map;

/**
 * Показывает в заданном месте поля логина состояние в зависимости от статуса:
 * - ничего не показывает (пока логин пустой)
 * - показывает прогрессбар (пока логин проверяется)
 * - показывает "сработку" (пока логин валиден)
 * - показывает "ошибку" (пока логин невалиден)
 */

public class LoginValidationIndicator extends FrameLayout {

    public final ImageView validIcon;
    public final ImageView errorIcon;
    public final ProgressBar progressIcon;
    /**
     * A null value for INDETERMINATE is allowed by ArrayMap, and changeState reads it as nothing
     * to animate.
     */
    public Map<State, View> stateViews = new androidx.collection.ArrayMap<>();
    /**
     * Starts INDETERMINATE, which matches all three children being GONE.
     */
    public State state = State.INDETERMINATE;

    public LoginValidationIndicator(Context context) {
        this(context, null);
    }

    public LoginValidationIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginValidationIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        validIcon = new ImageView(getContext());
        validIcon.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.passport_ic_login_validation_ok,
                getContext().getTheme()));
        validIcon.setVisibility(View.GONE);
        addView(validIcon);

        errorIcon = new ImageView(getContext());
        errorIcon.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.passport_ic_login_validation_error,
                getContext().getTheme()));
        errorIcon.setVisibility(View.GONE);
        addView(errorIcon);

        progressIcon = new ProgressBar(getContext());
        progressIcon.setVisibility(View.GONE);
        com.yandex.strannik.internal.ui.base.UiUtil.tintProgressBar(getContext(), progressIcon, R.color.passport_login_validation_progress_bar);
        addView(progressIcon);

        stateViews.put(State.INDETERMINATE, null);
        stateViews.put(State.VALID, validIcon);
        stateViews.put(State.INVALID, errorIcon);
        stateViews.put(State.PROGRESS, progressIcon);

        // Children slide a full measured height beyond the bounds during transitions. With
        // clipping off they are drawn there instead of being cut off.
        setClipToPadding(false);
        setClipChildren(false);
    }

    /**
     * Вызывается когда логин отсутствует.
     */
    public final void reset() {
        // Runs the same transition as showIndeterminate.
        changeState(state, State.INDETERMINATE);
    }

    /**
     * Вызывается когда логин валиден.
     */
    public final void showValid() {
        changeState(state, State.VALID);
    }

    /**
     * Возвращает индикатор в неопределённое состояние.
     */
    public final void showIndeterminate() {
        changeState(state, State.INDETERMINATE);
    }

    /**
     * Вызывается когда логин проверяется.
     */
    public final void showInvalid() {
        changeState(state, State.INVALID);
    }

    public final void showProgress() {
        changeState(state, State.PROGRESS);
    }

    /**
     * from is meant to be the current state. Another value hides that state's child, and state
     * still becomes to.
     */
    public final void changeState(final State from, final State to) {
        // A repeated request for the same state does nothing, so no animation restarts.
        if (from == to) {
            return;
        }

        // The field is updated before animating, so a call made during the 150 ms animation
        // compares against the new target.
        state = to;

        final View hideView = stateViews.get(from);
        final View showView = stateViews.get(to);

        if (hideView != null) {
            // The outgoing child fades and moves up by the indicator's height but stays VISIBLE at
            // alpha 0. Showing it later resets its alpha and translation.
            hideView.animate().setDuration(150L).alpha(0f).start();
            hideView.animate().setDuration(150L).translationY(-getMeasuredHeight()).start();
        }

        if (showView != null) {
            // Example: with a measured height of 48 px, the incoming child starts transparent and
            // 48 px lower, then reaches alpha 1 at translationY 0 after 150 ms.
            showView.setAlpha(0f);
            showView.setVisibility(View.VISIBLE);
            showView.animate().setDuration(150L).alpha(1f).start();
            showView.setTranslationY(getMeasuredHeight());
            showView.animate().setDuration(150L).translationY(0f).start();
        }
    }

    /**
     * Состояния валидации логина.
     */
    public enum State {
        INDETERMINATE,
        PROGRESS,
        VALID,
        INVALID
    }
}
