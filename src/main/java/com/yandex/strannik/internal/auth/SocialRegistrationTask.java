/*
 * Commits a social registration according to the track's social state and then finishes login. The
 * complete_social, complete_social_with_login and complete_lite states each post to their own
 * complete/commit endpoint with the track id, language, names and a password; the latter two also
 * send the login. After the commit's status is checked, finishLogin builds the AccountInfo from
 * the master token. The listener then gets a track copy with the login and password set, plus a
 * DomikResult with the SOCIAL action.
 */
package com.yandex.strannik.internal.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.strannik.api.PassportLoginAction;
import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.network.ApiRequestBuilder;
import com.yandex.strannik.internal.network.ResponseParser;
import com.yandex.strannik.internal.k.cache.ApiUrl;
import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.ui.domik.DomikResult;
import com.yandex.strannik.internal.ui.domik.social.SocialRegistrationTrack;

public final class SocialRegistrationTask implements Runnable {

    @NonNull
    public final SocialRegistrationController controller;

    @NonNull
    public final SocialRegistrationTrack socialAccount;

    @Nullable
    public final String language;

    @Nullable
    public final String password;

    @Nullable
    public final String login;

    public SocialRegistrationTask(@NonNull SocialRegistrationController controller,
                                  @NonNull SocialRegistrationTrack socialAccount,
                                  @Nullable String language,
                                  @Nullable String password,
                                  @Nullable String login) {
        this.controller = controller;
        this.socialAccount = socialAccount;
        this.language = language;
        this.password = password;
        this.login = login;
    }

    @Override
    public void run() {
        final SocialRegistrationController controller = this.controller;
        final SocialRegistrationTrack socialAccount = this.socialAccount;
        final String language = this.language;
        // Not final, because the lite branch replaces it with the track's stored password, so the
        // track handed to the listener carries the password that was actually sent.
        String password = this.password;
        final String login = this.login;
        try {
            // The backend client is chosen by the track's environment, and the same environment is
            // later passed to finishLogin.
            final ApiRequester clientAdapter = controller.clientChooser.getBackendClient(socialAccount.getEnvironment());
            // The language lookup sits inside the try, so unlike in the load task there is no
            // fallback: a failure here goes straight to onError.
            final String suggestedLanguage = clientAdapter.getSuggestedLanguage(socialAccount.trackId, language);
            // complete_social sends no login parameter, and its password is the one passed to
            // startSocialRegistration.
            if ("complete_social".equals(socialAccount.getSocialState())) {
                final OptionalString masterToken = socialAccount.getMasterToken();
                final String trackId = socialAccount.requireTrackId();
                final String firstName = socialAccount.getFirstName();
                final String lastName = socialAccount.getLastName();
                final ApiUrl apiUrl = clientAdapter.apiUrl;
                final String masterTokenValue = masterToken.value;
                final ApiRequestBuilder builder = apiUrl.newRequestBuilder();
                builder.setPath("/1/bundle/complete/commit_social/");
                builder.addHeader("Ya-Client-Accept-Language", suggestedLanguage);
                builder.addHeader("Ya-Consumer-Authorization", "OAuth ".concat(String.valueOf(masterTokenValue)));
                builder.addParam("track_id", trackId);
                builder.addParam("display_language", suggestedLanguage);
                builder.addParam("password", password);
                builder.addParam("firstname", firstName);
                builder.addParam("lastname", lastName);
                // validation_method is set to phone in all three commit requests.
                builder.addParam("validation_method", "phone");
                // The response is only passed to checkStatus and its result is discarded; anything
                // it throws reaches onError.
                ResponseParser.checkStatus(clientAdapter.execute(builder.build()));
            } else if ("complete_social_with_login".equals(socialAccount.getSocialState())) {
                final OptionalString masterToken = socialAccount.getMasterToken();
                final String trackId = socialAccount.requireTrackId();
                final String firstName = socialAccount.getFirstName();
                final String lastName = socialAccount.getLastName();
                final ApiUrl apiUrl = clientAdapter.apiUrl;
                final String masterTokenValue = masterToken.value;
                final ApiRequestBuilder builder = apiUrl.newRequestBuilder();
                builder.setPath("/1/bundle/complete/commit_social_with_login/");
                builder.addHeader("Ya-Client-Accept-Language", suggestedLanguage);
                builder.addHeader("Ya-Consumer-Authorization", "OAuth ".concat(String.valueOf(masterTokenValue)));
                builder.addParam("track_id", trackId);
                builder.addParam("display_language", suggestedLanguage);
                builder.addParam("login", login);
                builder.addParam("password", password);
                builder.addParam("firstname", firstName);
                builder.addParam("lastname", lastName);
                builder.addParam("validation_method", "phone");
                ResponseParser.checkStatus(clientAdapter.execute(builder.build()));
            } else {
                // Any other state is logged and reported through onError. The loading state is
                // reset before the return skips finishLogin.
                if (!"complete_lite".equals(socialAccount.getSocialState())) {
                    String errorMessage = "Unknown social account state: " + socialAccount.getSocialState();
                    Logger.error(new RuntimeException(errorMessage));
                    final SocialRegistrationController.SocialRegistrationListener listener = controller.listener;
                    String listenerMessage = "Unknown account state: " + socialAccount.getSocialState();
                    listener.onError(new Exception(listenerMessage));
                    controller.loading.postValue(false);
                    return;
                }
                // A lite account keeps the password stored in its track
                password = socialAccount.getPassword();
                final OptionalString masterToken = socialAccount.getMasterToken();
                final String trackId = socialAccount.requireTrackId();
                // The password parameter comes from the track, not from the caller, so any
                // password passed to startSocialRegistration is not sent for a lite account.
                final String litePassword = socialAccount.getPassword();
                final String firstName = socialAccount.getFirstName();
                final String lastName = socialAccount.getLastName();
                final ApiUrl apiUrl = clientAdapter.apiUrl;
                final String masterTokenValue = masterToken.value;
                final ApiRequestBuilder builder = apiUrl.newRequestBuilder();
                builder.setPath("/1/bundle/complete/commit_lite/");
                builder.addHeader("Ya-Client-Accept-Language", suggestedLanguage);
                builder.addHeader("Ya-Consumer-Authorization", "OAuth ".concat(String.valueOf(masterTokenValue)));
                builder.addParam("track_id", trackId);
                builder.addParam("display_language", suggestedLanguage);
                builder.addParam("login", login);
                builder.addParam("password", litePassword);
                builder.addParam("firstname", firstName);
                builder.addParam("lastname", lastName);
                builder.addParam("validation_method", "phone");
                // Only the lite commit sends eula_accepted.
                builder.addParam("eula_accepted", "true");
                ResponseParser.checkStatus(clientAdapter.execute(builder.build()));
            }
            // finishLogin runs only after one of the three commits has completed without throwing;
            // it uses the track's environment and master token and records UPGRADE_SOCIAL_ACCOUNT.
            AccountInfo accountInfo = controller.authHelper.finishLogin(socialAccount.getEnvironment(), socialAccount.getMasterToken(), AnalyticsEvents.Local.UPGRADE_SOCIAL_ACCOUNT);
            final SocialRegistrationController.SocialRegistrationListener listener = controller.listener;
            final SocialRegistrationTrack trackWithLogin = socialAccount.withLogin(login);
            // The listener's track is rebuilt field by field from the withLogin copy, replacing
            // only the password with the local variable: the stored password for complete_lite and
            // the caller's password otherwise.
            listener.onSocialRegistered(
                    new SocialRegistrationTrack(
                            trackWithLogin.loginProperties,
                            trackWithLogin.masterAccount,
                            trackWithLogin.trackId,
                            trackWithLogin.login,
                            trackWithLogin.firstName,
                            trackWithLogin.lastName,
                            trackWithLogin.socialCode,
                            trackWithLogin.socialState,
                            trackWithLogin.loginSuggestions,
                            trackWithLogin.country,
                            password,
                            trackWithLogin.secret),
                    DomikResult.DomikResultFactory.create(accountInfo, null, PassportLoginAction.SOCIAL)
            );
        } catch (Exception e) {
            // Every exception from the language lookup, the commits or finishLogin ends here, and
            // the loading reset below still runs afterwards.
            controller.listener.onError(e);
        }
        controller.loading.postValue(false);
    }

}
