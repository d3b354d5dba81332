/*
 * Base class for the login and registration screens. In onCreate it reads the screen's track from
 * the "track" argument and joins the screen to its own view model and to a CommonViewModel that
 * all fragments of the activity share. onStart replays any error left pending on the shared model,
 * reports that the screen was shown, and subscribes to the view model's navigation and success
 * channels, which NavigationObserver and ResultObserver forward to the shared model; onStop undoes
 * this. onResult sends each error to one of four outcomes, and createFragment builds a subclass
 * with the track bundle as its arguments.
 */
package com.yandex.strannik.internal.ui.domik.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.yandex.strannik.R;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.ErrorMapper;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.BaseFragment;
import com.yandex.strannik.internal.ui.base.FragmentInfo;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.CommonViewModel;
import com.yandex.strannik.internal.ui.domik.DomikActivity;
import com.yandex.strannik.internal.ui.domik.DomikTrack;

import androidx.appcompat.app.AlertDialog;

import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * V is the screen's view model and T is the track type that onCreate casts from the arguments.
 */
public abstract class BaseDomikFragment <V extends BaseDomikViewModel, T extends DomikTrack> extends BaseFragment<V> {

    /**
     * Both reporters come from the app component in onCreate: eventReporter from getAuthHelper and
     * properties from getPassportDependencies.
     */
    public DomikTracker eventReporter;
    public EventReporter properties;

    /**
     * These views are looked up by id in onViewCreated and are null when a layout lacks that id,
     * which is why showError and onProgressChanged check them first.
     */
    public ProgressBar progressBar;
    public Button nextButton;
    public TextView errorView;
    public ScrollView scrollView;

    /**
     * Stays null if the font lookup in onViewCreated throws.
     */
    public Typeface mTypeface;

    public CommonViewModel commonViewModel;

    public T currentTrack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity scoped, so every screen of the same activity gets the same instance. All fields
        // here are assigned before super.onCreate runs.
        commonViewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(CommonViewModel.class);
        final Bundle bundle = getArguments();
        // Throws if the fragment was created without arguments rather than through createFragment.
        kotlin.jvm.internal.Intrinsics.checkNotNull(bundle);
        final Parcelable track = bundle.getParcelable("track");
        kotlin.jvm.internal.Intrinsics.checkNotNull(track);
        // The cast is unchecked: at runtime only the DomikTrack bound of T is enforced.
        currentTrack = (T) track;
        final DaggerAppComponent component = (DaggerAppComponent) ComponentHolder.getComponent();
        eventReporter = component.getAuthHelper();
        properties = component.getPassportDependencies();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        // The pending error is fed into this screen's result channel before super.onStart and then
        // cleared, so it is delivered once.
        if (commonViewModel.pendingError != null) {
            viewModel.resultLiveData.setValue(commonViewModel.pendingError);
            commonViewModel.pendingError = null;
        }

        super.onStart();
        // Screens that return NONE are never reported, neither here nor on close in onStop.
        if (getAuthStatus() != DomikTracker.Screen.NONE) {
            reportAuthStatus();
        }
        // Each observer keeps a reference to this fragment. They are removed in onStop, so each
        // start registers one fresh pair.
        viewModel.navigationLiveData.observeOnce(this, new NavigationObserver(this));
        viewModel.successLiveData.observeOnce(this, new ResultObserver(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getAuthStatus() != DomikTracker.Screen.NONE) {
            eventReporter.reportEvent(getAuthStatus(), DomikTracker.Event.CLOSE_SCREEN);
        }
        viewModel.navigationLiveData.removeObservers(this);
        viewModel.successLiveData.removeObservers(this);
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {

        // If the font resource is missing, NotFoundException is swallowed and mTypeface stays
        // null, which applyTypeface then passes on unchanged.
        try {
            mTypeface = androidx.core.content.res.ResourcesCompat.getFont(requireContext(), R.font.ys_text_regular);
        } catch (Resources.NotFoundException e) {
            // fall back to the default typeface
        }

        // Runs before super.onViewCreated and before the view lookups below.
        applyTypeface(view);

        super.onViewCreated(view, savedInstanceState);

        nextButton = (Button) view.findViewById(R.id.button_next);
        errorView = (TextView) view.findViewById(R.id.text_error);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view);

        if (progressBar != null) {
            int sdkInt = Build.VERSION.SDK_INT;
        }

    }

    /**
     * Static helper that lets FatalErrorClickListener close the activity without holding a
     * fragment.
     */
    public static void finishActivity(DomikActivity activity) {
        activity.close();
    }

    /**
     * Returning NONE turns off both the show-screen and close-screen reports.
     */
    public abstract DomikTracker.Screen getAuthStatus();

    public void reportAuthStatus() {
        eventReporter.showScreen(getAuthStatus(), Collections.emptyMap());
    }

    public void hideError() {
        errorView.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns silently when the layout has no error view. The scroll is posted so that it runs
     * after the new text and visibility have been laid out.
     */
    public void showError(final ErrorMapper errorMapper, String errorCode) {
        if (errorView == null) {
            return;
        }
        errorView.setText(errorMapper.getMessageId(errorCode));
        errorView.setVisibility(View.VISIBLE);

        // scroll ScrollView to show the error View
        if (scrollView != null) {
            scrollView.post(new ScrollToErrorRunnable(this));
        }
    }


    /** An error the screen found itself, shown under its field. */
    public void showError(EventError eventError) {
        showError(viewModel.errors, eventError.errorCode);
    }

    /**
     * The message goes to the shared errorMessageEvent instead of the inline error view. postValue
     * allows calls from a background thread, and the span scales the whole text by 1.2.
     */
    public final void showErrorMessage(String errorCode) {
        String message = getString(viewModel.errors.getMessageId(errorCode));

        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(message);
        builder.setSpan(new RelativeSizeSpan(1.2f), 0, builder.length(), 0);
        commonViewModel.errorMessageEvent.postValue(builder.toString());
    }

    /**
     * Every error is reported first. It is then checked as a message error, then as fatal, then as
     * a standard action, and anything else goes to the shared handler. For example,
     * "action.required_external_or_native" on an AuthTrack opens the identifier screen.
     */
    @Override
    public void onResult(EventError eventError) {
        String errorCode = eventError.errorCode;
        eventReporter.reportError(eventError);
        if (viewModel.errors.isErrorMessage(errorCode)) {
            showErrorMessage(errorCode);
        } else if (viewModel.errors.isFatal(errorCode)) {
            // The dialog cannot be cancelled, so its one button, which closes the activity, is the
            // only way out.
            final DomikActivity activity = (DomikActivity) requireActivity();

            final Context context = getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNull(context);
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.passport_fatal_error_dialog_text);
            builder.setPositiveButton(R.string.passport_fatal_error_dialog_button, new FatalErrorClickListener(activity));
            builder.setCancelable(false);
            trackDialog(builder.show());
        } else if (isStandardAction(errorCode)) {
            // Only this code navigates. Any other standard action is shown inline under the field.
            if ("action.required_external_or_native".equals(errorCode)) {
                if (currentTrack instanceof AuthTrack) {
                    final AuthTrack authTrack = (AuthTrack) currentTrack;
                    ((DomikActivity) requireActivity()).showFragment(
                        new FragmentInfo(
                            () -> com.yandex.strannik.internal.ui.domik.identifier.IdentifierFragment.newInstance(authTrack, null),
                            "login-fragment",
                            true,
                            3
                        )
                    );
                } else {
                    // A track that is not an AuthTrack cannot open the identifier screen, so the
                    // error is logged and then handed to the shared handler.
                    Logger.error(new Exception("Invalid internal state: currentTrack is not an AuthTrack"));
                    commonViewModel.handleError(eventError);
                }
            } else {
                showError(viewModel.errors, errorCode);
            }
        } else {
            commonViewModel.handleError(eventError);
        }
    }

    /**
     * Lets each screen decide which error codes it handles itself.
     */
    public abstract boolean isStandardAction(String errorCode);


    /**
     * While progress is visible, the next button is disabled so that the step cannot be sent
     * twice.
     */
    @Override
    public void onProgressChanged(boolean visible) {
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        if (nextButton != null) {
            nextButton.setEnabled(!visible);
        }
    }

    /**
     * Recurses through ViewGroups. A TextInputLayout gets the typeface and its children are not
     * visited, and views of any other kind are left unchanged.
     */
    public final void applyTypeface(View view) {
        if (view instanceof TextInputLayout) {
            ((TextInputLayout) view).setTypeface(mTypeface);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                applyTypeface(child);
            }
        }
    }

    /**
     * Any exception thrown by the callable is rethrown wrapped in a RuntimeException. The
     * arguments are the track's own bundle, which onCreate expects to hold the "track" key.
     */
    public static <F extends BaseDomikFragment> F createFragment(final DomikTrack domikTrack, Callable<F> callable) {

        F fragment;
        try {
            fragment = callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        final Bundle args = new Bundle();
        args.putAll(domikTrack.toBundle());
        fragment.setArguments(args);
        return fragment;
    }
}
