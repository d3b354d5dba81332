/*
 * Asks the backend to send an SMS code to the phone number on a track. run first asks for a
 * suggested language, then calls sendSmsCode with the track id, the phone number, that language,
 * the country and the message name. The resulting RegistrationResult goes to the controller's
 * listener. Failures of the send step are posted as an error, and loading is cleared at the end in
 * both cases.
 */
package com.yandex.strannik.internal.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.network.response.RegistrationResult;
import com.yandex.strannik.internal.ui.ErrorMapper;
import com.yandex.strannik.internal.ui.domik.DomikTrack;
import com.yandex.strannik.internal.ui.domik.social.sms.SocialRegSmsViewModel;

public final class SmsRequestTask implements Runnable {

    /**
     * This is the raw SmsRequestController type, so the listener's track type parameter is not
     * checked when onResult is called with a plain DomikTrack.
     */
    @NonNull
    public final SmsRequestController controller;

    @NonNull
    public final DomikTrack account;

    @Nullable
    public final String language;

    @Nullable
    public final String country;

    @Nullable
    public final String messageName;

    public SmsRequestTask(
            @NonNull SmsRequestController controller,
            @NonNull DomikTrack account,
            @Nullable String language,
            @Nullable String country,
            @Nullable String messageName) {
        this.controller = controller;
        this.account = account;
        this.language = language;
        this.country = country;
        this.messageName = messageName;
    }

    @Override
    public void run() {
        final SmsRequestController controller = this.controller;
        final DomikTrack account = this.account;
        final String language = this.language;
        final String country = this.country;
        final String messageName = this.messageName;
        final EnvironmentRegistry clientChooser = controller.clientChooser;
        final ApiRequester clientAdapter = clientChooser.getBackendClient(account.getEnvironment());
        // Suggest language, it will return actual or closest language
        String suggestedLanguage = language;
        try {
            // getTrackId is used here rather than requireTrackId; whatever it returns is passed on
            // as is, and any exception from this call only keeps the caller's language.
            suggestedLanguage = clientAdapter.getSuggestedLanguage(account.getTrackId(), language);

        } catch (Exception ignored) {
            // It is ok to use default language if
            // backend didn't return suggested language.
        }
        // Actual request SMS from backend
        try {
            RegistrationResult registrationResult = clientAdapter
                    .sendSmsCode(account.requireTrackId(),
                            account.getPhoneNumber(),
                            suggestedLanguage,
                            country,
                            messageName);
            controller.listener.onResult(account, registrationResult);
        } catch (Exception exception) {
            // Failures go to the controller's errorMessage, which the screen's view model shows.
            controller.errorMessage.postValue(new ErrorMapper().mapException(exception));
        }
        controller.loading.postValue(false);
    }
}
