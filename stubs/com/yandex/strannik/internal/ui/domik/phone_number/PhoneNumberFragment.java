package com.yandex.strannik.internal.ui.domik.phone_number;

import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.domik.RegTrack;
import com.yandex.strannik.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.strannik.internal.ui.domik.registration.PhoneRegistrationFragment;

// Stand-in for the sign-in SDK's registration phone-number screen (the maker's fragment, missing from the checkout;
// never taken from a registry): the first step of a registration. The typed number goes to PhoneNumberViewModel's
// phone validation, whose next screen (the SMS code, or the name when no code is needed) the base shows.
public class PhoneNumberFragment extends PhoneRegistrationFragment {
    public static final String TAG = PhoneNumberFragment.class.getCanonicalName();

    public static PhoneNumberFragment newInstance(RegTrack track) {
        return BaseDomikFragment.createFragment(track, PhoneNumberFragment::new);
    }

    @Override
    public BaseViewModel createViewModel(Component component) {
        DaggerAppComponent appComponent = (DaggerAppComponent) component;
        return new PhoneNumberViewModel(appComponent.getMailishLoginHelper(), appComponent.getEventReporter(),
                appComponent.getEnvironmentRegistry(), appComponent.getExperimentsFlags());
    }

    @Override
    public DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.PHONE_ENTRY;
    }

    @Override
    public void requestCode() {
        ((PhoneNumberViewModel) viewModel).phoneNumberController.startPhoneValidation((RegTrack) currentTrack,
                phoneNumberInput.getText().toString(), null);
    }
}
