/*
 * Shared base for the fragments of the mail-server (IMAP/SMTP) sign-in flow. It shows a progress
 * dialog while work runs, turns EventError results into a settings error or a snackbar, and keeps
 * the form in step with the track of the activity-scoped GimapViewModel. Subclasses supply
 * applyDefaults to fold the form into a track, fillFields to put a track back into the form,
 * restoreState and showError. onCreateView must run before progress changes, since it creates the
 * dialog and registers a back-stack listener. When the back stack changes, that listener saves the
 * form, hides progress and unregisters itself.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.yandex.strannik.R;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.base.BackStackHost;
import com.yandex.strannik.internal.ui.base.BaseFragment;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.base.FragmentBackStack;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

public abstract class BaseGimapFragment<V extends BaseViewModel> extends BaseFragment<V> {

    public static final Pattern EMAIL_PATTERN = Pattern.compile(".+@.+", Pattern.CASE_INSENSITIVE);

    public Dialog progressDialog;

    @NonNull
    public final FragmentBackStack.Listener backStackListener = new FragmentBackStack.Listener() {
        @Override
        public final void onBackStackChanged(@NonNull FragmentBackStack fragmentBackStack) {
            // Saving first keeps what the user typed in the shared track before this fragment
            // leaves the screen; removing the listener afterwards stops later back-stack changes
            // from saving a stale form.
            BaseGimapFragment.this.saveFormToTrack();
            BaseGimapFragment.this.onProgressChanged(false);
            ((BackStackHost) BaseGimapFragment.this.requireActivity()).backStack.listeners.remove(this);
        }
    };

    public static boolean isValidEmail(String email) {
        if (!TextUtils.isEmpty(email) && EMAIL_PATTERN.matcher(email).find()) {
            return true;
        }
        return false;
    }

    @NonNull
    public final GimapViewModel getGimapViewModel() {
        // Scoped to the activity, so every Gimap fragment in the same activity shares one
        // GimapViewModel and its track.
        return new androidx.lifecycle.ViewModelProvider(requireActivity()).get(GimapViewModel.class);
    }

    public abstract GimapTrack applyDefaults(@NonNull GimapTrack gimapTrack);

    public abstract void restoreState(@NonNull Bundle bundle);

    @Override
    public final void onResult(@NonNull EventError eventError) {
        // Error codes that GimapError recognises become either a settings error or a snackbar; any
        // other code is reported as an exception and mapped to a network message or a generic one.
        GimapError errorType = GimapError.from(eventError.errorCode);
        if (errorType != null) {
            if (GimapError.isSettingsRelated(errorType)) {
                showError(errorType);
            } else {
                showSnackbar(getString(errorType.textRes));
            }
        } else {
            ((DaggerAppComponent) ComponentHolder.getComponent()).getPassportDependencies().reportException(eventError.exception);
            // Only the exact code "network error" gets the network message; every other
            // unrecognised code falls to the generic one.
            if (eventError.errorCode.equals("network error")) {
                showSnackbar(getString(R.string.passport_error_network_fail));
            } else {
                showSnackbar(getString(R.string.passport_error_unknown));
            }
        }
    }

    public abstract void showError(@NonNull GimapError gimapErrorType);

    @Override
    public final void onProgressChanged(boolean inProgress) {
        if (inProgress) {
            this.progressDialog.show();
        } else {
            this.progressDialog.dismiss();
        }
    }

    @NonNull
    public final GimapTrack saveFormToTrack() {
        // The view model runs applyDefaults on its current track under its lock and stores the
        // result, which is also returned to the caller.
        return getGimapViewModel().updateTrack(new Function1() {

            @Override
            public final Object invoke(Object obj) {
                return applyDefaults((GimapTrack) obj);
            }
        });
    }

    public abstract void fillFields(@NonNull GimapTrack gimapTrack);

    public final void showSnackbar(@NonNull String message) {
        SpannableStringBuilder text = SpannableStringBuilder.valueOf(message);
        // Enlarges the whole message by a factor of 1.2; in make, duration 0 is
        // Snackbar.LENGTH_LONG.
        text.setSpan(new RelativeSizeSpan(1.2f), 0, text.length(), 0);
        // Anchored to the activity's R.id.container view, so the activity layout must contain one.
        BaseTransientBottomBar snackbar = Snackbar.make(requireActivity().findViewById(R.id.container), text, 0);
        snackbar.show();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The dialog is created here, before any onProgressChanged call can reach it.
        this.progressDialog = com.yandex.strannik.internal.ui.base.UiUtil.createProgressDialog(requireContext());
        ((BackStackHost) requireActivity()).backStack.listeners.add(this.backStackListener);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        if (getView() != null) {
            // Fields are filled from the track only on a fresh start; when saved state exists, the
            // restored view contents are left as they are.
            if (bundle == null) {
                fillFields(getGimapViewModel().getTrack());
            }
            Bundle arguments = getArguments();
            // Arguments are required here: a fragment created without them fails at this check,
            // and otherwise they are handed to the subclass on every view-state restore.
            kotlin.jvm.internal.Intrinsics.checkNotNull(arguments);
            restoreState(arguments);
        }
    }
}
