/*
 * Combined login-and-password screen for social registration, built on
 * RegistrationPasswordFragment. submitCredentials starts registration through
 * SocialRegPasswordCreationViewModel's controller. A skip menu item finishes the flow with the
 * track's login action. onViewCreated hides parts of the form depending on the track's socialState
 * and firstName.
 */
package com.yandex.strannik.internal.ui.domik.social.password_creation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.yandex.strannik.R;
import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.base.UiUtil;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.domik.registration.RegistrationPasswordFragment;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationTrack;

import kotlin.jvm.internal.Intrinsics;

public class PasswordCreationFragment extends RegistrationPasswordFragment {
    public static final String TAG = PasswordCreationFragment.class.getCanonicalName();

    /**
     * Unlike the other social screens, this method has no explicit null check on regTrack. The
     * constructor reference serves as the factory.
     */
    public static PasswordCreationFragment newInstance(SocialRegistrationTrack regTrack) {
        return BaseDomikFragment.createFragment(regTrack, PasswordCreationFragment::new);
    }

    @Override
    public final DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.SOCIAL_REG_CREDENTIALS;
    }

    @Override
    public final BaseViewModel createViewModel(Component component) {
        // Enabling the options menu here is what makes onCreateOptionsMenu, and with it the skip
        // item, run for this fragment.
        setHasOptionsMenu(true);
        DaggerAppComponent daggerAppComponent = (DaggerAppComponent) component;
        return new SocialRegPasswordCreationViewModel(daggerAppComponent.getEventReporter(), daggerAppComponent.getClientChooser(), daggerAppComponent.getLoginHelper(), daggerAppComponent.getExperimentsSchema());
    }

    @Override
    public final void submitCredentials(String login, String password) {
        ((SocialRegPasswordCreationViewModel) viewModel).registrationHelper.startSocialRegistration((SocialRegistrationTrack) currentTrack, getString(R.string.passport_ui_language), login, password);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.passport_social_reg, menu);
        menu.findItem(R.id.action_skip).setVisible(((SocialRegistrationTrack) currentTrack).isPasswordRequired());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Skip reports the analytics event and then sets the track's login action on
        // domikResultData. It uses setValue, which delivers synchronously and must run on the main
        // thread, where menu callbacks run.
        if (item.getItemId() == R.id.action_skip) {
            eventReporter.reportSocialRegistrationSkip();
            commonViewModel.domikResultData.setValue(((SocialRegistrationTrack) currentTrack).getLoginAction());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For socialState "complete_social", the login field and suggestions are hidden and the
        // credentials message is shown. If firstName is also set, the block below sets the message
        // again, so the create-login text wins.
        if (Intrinsics.areEqual("complete_social", ((SocialRegistrationTrack) currentTrack).socialState)) {
            view.findViewById(R.id.layout_login).setVisibility(View.GONE);
            recyclerSuggestions.setVisibility(View.GONE);
            textMessage.setText(R.string.passport_social_registration_with_login_credentials_text);
        }
        // A track with firstName set needs only a login here, so the password inputs are hidden
        // and the keyboard opens on the login field.
        if (((SocialRegistrationTrack) currentTrack).firstName != null) {
            view.findViewById(R.id.layout_password).setVisibility(View.GONE);
            view.findViewById(R.id.edit_password).setVisibility(View.GONE);
            textMessage.setText(R.string.passport_registration_create_login);
            UiUtil.showKeyboard(editLogin);
        }
    }
}
