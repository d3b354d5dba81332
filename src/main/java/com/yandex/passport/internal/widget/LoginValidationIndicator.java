/*
 * Shows one of three child views in the same spot, or none, to reflect a validation state: an ok
 * icon, an error icon or a progress spinner. The constructor adds all three children hidden and
 * maps each state to its view. Every public state method goes through animateTransition with the
 * stored state as the starting point, so callers only name the target state.
 */
package com.yandex.passport.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.res.ResourcesCompat;

import com.yandex.passport.R;
import com.yandex.passport.legacy.UiUtil;

import java.util.Map;

public class LoginValidationIndicator extends FrameLayout {

    public enum ValidationState {
        INDETERMINATE,
        PROGRESS,
        VALID,
        INVALID
    }

    private final ImageView okIcon, errorIcon;
    private final ProgressBar progressBar;
    private ValidationState state = ValidationState.INDETERMINATE;
    private Map<ValidationState, View> views = new ArrayMap<>();

    public LoginValidationIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginValidationIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        okIcon = new ImageView(getContext());
        okIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.passport_ic_login_validation_ok,
                getContext().getTheme()));
        okIcon.setVisibility(GONE);
        addView(okIcon);

        errorIcon = new ImageView(getContext());
        errorIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.passport_ic_login_validation_error,
                getContext().getTheme()));
        errorIcon.setVisibility(GONE);
        addView(errorIcon);

        progressBar = new ProgressBar(getContext());
        progressBar.setVisibility(GONE);
        UiUtil.setProgressBarColor(getContext(),
                progressBar, R.color.passport_login_validation_progress_bar);
        addView(progressBar);

        // INDETERMINATE is mapped to null on purpose, so a move to or from it animates only the
        // other side.
        views.put(ValidationState.INDETERMINATE, null);
        views.put(ValidationState.VALID, okIcon);
        views.put(ValidationState.INVALID, errorIcon);
        views.put(ValidationState.PROGRESS, progressBar);

        // Children slide by this view's full measured height, so clipping is turned off to keep
        // them drawn while they are outside its bounds.
        setClipToPadding(false);
        setClipChildren(false);
    }

    public void setIndeterminate() {
        animateTransition(state, ValidationState.INDETERMINATE);
    }

    public void reset() {
        animateTransition(state, ValidationState.INDETERMINATE);
    }

    public void showProgress() {
        animateTransition(state, ValidationState.PROGRESS);
    }

    public void showValid() {
        animateTransition(state, ValidationState.VALID);
    }

    public final void animateTransition(ValidationState fromState, ValidationState toState) {
        // Equal states return early, so calling showProgress while already in PROGRESS does not
        // restart the fade.
        if (fromState == toState) {
            return;
        }
        // The state is stored before the animations start, so a call made mid-animation
        // transitions from the new state.
        this.state = toState;
        View hideView = views.get(fromState);
        View showView = views.get(toState);
        if (hideView != null) {
            // The outgoing view fades out over 150 ms while sliding up by this view's measured
            // height; its visibility is left as it is, only its alpha reaches zero.
            hideView.animate().setDuration(150L).alpha(0f).start();
            hideView.animate().setDuration(150L).translationY(-getMeasuredHeight()).start();
        }
        if (showView != null) {
            // The incoming view starts transparent and one full height below, then moves back
            // while turning opaque. For example, a 48 px tall indicator makes it travel from
            // translationY 48 to 0.
            showView.setAlpha(0f);
            showView.setVisibility(VISIBLE);
            showView.animate().setDuration(150L).alpha(1f).start();
            showView.setTranslationY(getMeasuredHeight());
            showView.animate().setDuration(150L).translationY(0f).start();
        }
    }
}
