/*
 * Registration password screen. It supplies its own analytics screen id and view model. On submit
 * it builds a registration track from the current one plus the entered login and password, flags
 * loading, and starts a background registration task whose cancel handle is added to the
 * controller's task runner. submitCredentials reads the registrationController from the view model
 * made by createViewModel, so that view model must exist before any submit.
 */
package com.yandex.strannik.internal.ui.domik.password_creation;

import com.yandex.strannik.internal.analytics.DomikTracker;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.auth.RegistrationController;
import com.yandex.strannik.internal.auth.RegistrationTask;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.ui.base.BaseViewModel;
import com.yandex.strannik.internal.ui.domik.RegTrack;
import com.yandex.strannik.internal.ui.domik.registration.RegistrationPasswordFragment;

public class PasswordCreationFragment extends RegistrationPasswordFragment {

    public static final String TAG = PasswordCreationFragment.class.getCanonicalName();

    public static PasswordCreationFragment newInstance(RegTrack authTrack) {
        // The constructor reference lets the shared factory create this subclass while attaching
        // the given track.
        return createFragment(authTrack, PasswordCreationFragment::new);
    }

    @Override
    public DomikTracker.Screen getAuthStatus() {
        return DomikTracker.Screen.PASSWORD_CREATION;
    }

    @Override
    public BaseViewModel createViewModel(Component component) {
        // The cast ties this screen to the concrete component; any other Component implementation
        // throws ClassCastException here.
        DaggerAppComponent c = (DaggerAppComponent) component;
        return new PasswordCreationViewModel(c.getSyncHelper(), c.getPassportDependencies(), c.getPreferences(), c.getExperimentsFlags());
    }

    @Override
    public void submitCredentials(String login, String password) {
        RegistrationController registrationController = ((PasswordCreationViewModel) viewModel).registrationController;
        // currentTrack is cast to RegTrack, so this screen only works inside a registration flow.
        // The entered credentials are set on the track handed to the task.
        RegTrack track = ((RegTrack) currentTrack).withLogin(login).withPassword(password);
        // postValue is used instead of setValue, so the loading flag is delivered to observers on
        // the main thread.
        registrationController.loading.postValue(Boolean.TRUE);
        // Runs the registration in the background; the handle is kept so it can be cancelled
        Cancelable cancelable = Task.executeAsync(new RegistrationTask(registrationController, track));
        registrationController.taskRunner.add(cancelable);
    }
}
