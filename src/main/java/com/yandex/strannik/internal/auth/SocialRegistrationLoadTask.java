/*
 * Prepares a social registration and requests its SMS code, reporting the outcome through the
 * callbacks of SocialRegistrationStarter. run resolves a display language and submits the master
 * token to the complete/submit endpoint to learn the account state and a new track id. It then
 * loads login suggestions from the returned names when both are present, picks a country and calls
 * sendSmsCode. Each stage makes a new track copy from the previous one, and the last copy is what
 * onSmsRequested receives.
 */
package com.yandex.strannik.internal.auth;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.strannik.internal.Environment;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.cache.ApiUrl;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.response.RegistrationResult;
import com.yandex.strannik.internal.network.response.SocialRegistrationResponse;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationTrack;

import java.util.List;
import java.util.Locale;

public final class SocialRegistrationLoadTask implements Runnable {

    @NonNull
    public final SocialRegistrationStarter starter;

    @NonNull
    public final SocialRegistrationTrack account;

    @NonNull
    public final String initialLanguage;

    @Nullable
    public final String messageName;

    public SocialRegistrationLoadTask(
            @NonNull SocialRegistrationStarter starter,
            @NonNull SocialRegistrationTrack account,
            @NonNull String initialLanguage,
            @Nullable String messageName) {
        this.starter = starter;
        this.account = account;
        this.initialLanguage = initialLanguage;
        this.messageName = messageName;
    }

    @Override
    public void run() {
        final SocialRegistrationStarter controller = this.starter;
        final SocialRegistrationTrack account = this.account;
        final Environment environment = account.getEnvironment();
        final ApiRequester clientAdapter = controller.clientChooser
                .getBackendClient(environment);

        // Get suggested language, it will return actual or closest language

        String currentLanguage;
        try {
            // No track id is sent, because the track only gets one from the submit response below;
            // on failure the initial language is kept.
            currentLanguage = clientAdapter.getSuggestedLanguage(null, initialLanguage);
        } catch (Exception exception) {
            Logger.debug("y", "Failed to receive suggested language", exception);
            // It is ok to use default language if
            // backend didn't return suggested language.
            currentLanguage = initialLanguage;
        }

        // A copy of the input track; the track id is still the input's.
        final SocialRegistrationTrack newTrack = account.withPhoneNumber(account.phoneNumber);

        // Get social registration info

        final SocialRegistrationResponse response;
        try {
            final OptionalString masterToken = newTrack.getMasterToken();
            final ApiUrl apiUrl = clientAdapter.apiUrl;
            final String masterTokenValue = masterToken.value;

            // The submit request goes to the client's ApiUrl with the suggested language and the
            // master token as an OAuth authorization header, and its response is parsed into the
            // track id, account state and names used below.
            final ApiRequestBuilder builder = apiUrl.newRequestBuilder();
            builder.setPath("/1/bundle/complete/submit/");
            builder.addHeader("Ya-Client-Accept-Language", currentLanguage);
            builder.addHeader("Ya-Consumer-Authorization", "OAuth ".concat(String.valueOf(masterTokenValue)));

            response = ResponseParser.parseTrackInfo(clientAdapter.execute(builder.build()));
        } catch (Exception exception) {
            // A failure at this stage clears loading, reports through onStartError and ends the
            // task before any track is updated.
            controller.loading.postValue(false);
            controller.onStartError.invoke(exception);
            return;
        }

        // An empty account state sends the copy made above to onRegNotRequired and stops here, so
        // no SMS is requested.
        if ("".equals(response.accountState)) {
            controller.onRegNotRequired.invoke(newTrack);
            return;
        }

        final SocialRegistrationTrack trackWithId = newTrack.withTrackId(response.trackId);

        // The social code is kept from the existing track; only the state is replaced by the
        // response's account state.
        SocialRegistrationTrack trackFromResponse = trackWithId.withSocialState(trackWithId.socialCode, response.accountState);

        // Suggestions are fetched only when both names are non-empty. A failure here aborts the
        // whole task, unlike the language and country lookups, which fall back.
        if (!TextUtils.isEmpty(response.firstName) && !TextUtils.isEmpty(response.lastName)) {
            try {
                List<String> loginSuggestions =
                        clientAdapter.getLoginSuggestions(response.trackId, null, currentLanguage, response.firstName, response.lastName);

                trackFromResponse = trackFromResponse
                        .withName(response.firstName, response.lastName)
                        .withLoginSuggestions(loginSuggestions);
            } catch (Exception exception) {
                controller.loading.postValue(false);
                controller.onStartError.invoke(exception);
                return;
            }
        }

        // Load country suggestion, falling back to the device locale
        SocialRegistrationTrack resultTrack;
        try {
            // getCountrySuggestion needs the track id from the submit response, which is why
            // requireTrackId is called on the updated track; a failure is only logged as a
            // warning.
            String trackCountry = clientAdapter.getCountrySuggestion(trackFromResponse.requireTrackId());
            resultTrack = trackFromResponse.withCountry(trackCountry);
        } catch (Exception exception) {
            Logger.warn("y", "Error loading country suggestion", exception);
            resultTrack = trackFromResponse.withCountry(Locale.getDefault().getCountry());
        }

        try {
            final String trackId = resultTrack.requireTrackId();
            final String phoneNumber = resultTrack.getPhoneNumber();
            final String country = resultTrack.country;
            // A null country is turned into an exception so that it reaches onStartError the same
            // way as a failed send.
            if (country == null) {
                throw new NullPointerException();
            }
            final RegistrationResult registrationResult = clientAdapter.sendSmsCode(
                    trackId,
                    phoneNumber,
                    currentLanguage,
                    country,
                    messageName
            );
            controller.onSmsRequested.invoke(resultTrack, registrationResult);
        } catch (Exception exception) {
            // Unlike the earlier failure paths, this catch does not return, so the loading reset
            // below still runs after onStartError.
            controller.onStartError.invoke(exception);
        }

        controller.loading.postValue(false);
    }

}
