/*
 * Starts the final commit of a social registration. startSocialRegistration sets loading, wraps a
 * SocialRegistrationTask for the track, language, login and password, and adds it to the inherited
 * taskRunner. The task reads authHelper, clientChooser and listener from this controller, reports
 * success through onSocialRegistered and failures through onError, and clears loading.
 */
package com.yandex.strannik.internal.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationTrack;

public final class SocialRegistrationController extends BaseAuthViewModel {

    @NonNull
    public final MailishLoginHelper authHelper;

    @NonNull
    public final EnvironmentRegistry clientChooser;

    @NonNull
    public final SocialRegistrationListener listener;

    public SocialRegistrationController(@NonNull MailishLoginHelper authHelper,
                                        @NonNull EnvironmentRegistry clientChooser,
                                        @NonNull SocialRegistrationListener listener) {
        this.authHelper = authHelper;
        this.clientChooser = clientChooser;
        this.listener = listener;
    }

    public void startSocialRegistration(
            @NonNull SocialRegistrationTrack account,
            @Nullable String language,
            @Nullable String login,
            @Nullable String password) {
        // The task constructor takes password before login, the reverse of this method's
        // parameters, so the arguments here follow the constructor's order.
        final SocialRegistrationTask task = new SocialRegistrationTask(this, account, language, password, login);

        loading.postValue(true);
        taskRunner.add(Task.fromRunnable(task));
    }

    public interface SocialRegistrationListener {
        void onSocialRegistered(@NonNull SocialRegistrationTrack track, @NonNull DomikResult result);

        void onError(@NonNull Exception e);
    }
}
