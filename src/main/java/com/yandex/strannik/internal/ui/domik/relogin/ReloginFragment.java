/*
 * Relogin screen that shows only a tinted progress bar. As soon as its view exists, it asks the
 * view model's authorization controller to process the current track. newInstance stores a uid and
 * an account-changing flag in the fragment arguments. The flag is read back when the view model is
 * built and handed to it. isStandardAction returns true for every error code.
 */
package com.yandex.strannik.internal.ui.domik.relogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.Uid;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;

public class ReloginFragment extends BaseDomikFragment {

    public static final String TAG = ReloginFragment.class.getCanonicalName();

    public static ReloginFragment newInstance(AuthTrack authTrack,
                                              Uid uidForRelogin,
                                              boolean isAccountChangingAllowed) {
        // The arguments bundle comes from createFragment. The keys written next must match the
        // ones read later, e.g. is_account_changing_allowed in isAccountChangingAllowed.
        ReloginFragment fragment = BaseDomikFragment.createFragment(authTrack, ReloginFragment::new);
        fragment.getArguments().putParcelable("uid_for_relogin", uidForRelogin);
        fragment.getArguments().putBoolean("is_account_changing_allowed", isAccountChangingAllowed);
        return fragment;
    }

    @Override
    public DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.RELOGIN;
    }

    @Override
    public boolean isStandardAction(String errorCode) {
        // Returning true for any errorCode means the base fragment's standard handling applies to
        // every error on this screen.
        return true;
    }

    @Override
    public BaseViewModel createViewModel(Component component) {
        DaggerAppComponent c = (DaggerAppComponent) component;
        return new ReloginViewModel(
                c.getPreferences(),
                c.getSyncHelper(),
                c.getPassportDependencies(),
                isAccountChangingAllowed(),
                c.getExperimentsFlags());
    }

    private boolean isAccountChangingAllowed() {
        Bundle arguments = getArguments();
        // Throws if the fragment was created without arguments, e.g. by a direct constructor call
        // instead of newInstance.
        kotlin.jvm.internal.Intrinsics.checkNotNull(arguments);
        // The false default applies only when the key was never written.
        return arguments.getBoolean("is_account_changing_allowed", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.passport_fragment_domik_relogin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProgressBar progressBar = view.findViewById(R.id.progress);
        // After tinting, authorization is requested with the track cast to AuthTrack and the UI
        // language string. Because this sits in onViewCreated, it runs again every time the view
        // is recreated.
        com.yandex.strannik.internal.ui.base.UiUtil.tintProgressBar(requireContext(), progressBar, R.color.passport_progress_bar);

        ((ReloginViewModel) viewModel).reloginController.authorize(
            (AuthTrack) currentTrack, getString(R.string.passport_ui_language)
        );
    }

}
