/*
 * Base view model for the mail-server sign-in screens. It wires up an internal auth GimapViewModel
 * whose listener callbacks drive the shared UI GimapViewModel. Sign-in itself is delegated to the
 * subclass's login, which the auth model reaches through authorizeGimap. The callbacks do one of
 * three things: post a login event (when a provider is detected, or after a server hint has been
 * merged into the track), store a new account's server settings and post the account, or report
 * errors. Subclasses that override showError call super to keep the analytics event.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.core.accounts.AccountRepository;
import com.yandex.strannik.internal.core.accounts.CoreException;
import com.yandex.strannik.internal.k.error.ApiException;
import com.yandex.strannik.internal.k.error.ApiNetworkException;
import com.yandex.strannik.internal.ui.base.BaseViewModel;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseGimapViewModel extends BaseViewModel {

    @NonNull
    public final GimapViewModel model;

    @NonNull
    public final EventReporter reporter;

    public final com.yandex.strannik.internal.auth.GimapViewModel authViewModel;

    public BaseGimapViewModel(@NonNull GimapViewModel model, @NonNull EventReporter reporter) {
        this.model = model;
        this.reporter = reporter;
        this.authViewModel = addInteraction(new com.yandex.strannik.internal.auth.GimapViewModel(
                new com.yandex.strannik.internal.auth.GimapViewModel.Listener() {

                    @Override
                    public void onProviderDetected(@NonNull String email, @NonNull MailProvider provider) {
                        model.postLogin(email, provider);
                    }

                    @Override
                    public void onSuccess(@NonNull AccountInfo accountInfo, @NonNull GimapTrack gimapTrack) {
                        try {
                            GimapViewModel viewModel = model;
                            String masterAccount = null;
                            // Only a track with server preferences gets a settings JSON of email,
                            // IMAP settings, SMTP settings and environment id; otherwise null is
                            // written under "generic_imap_settings".
                            if (gimapTrack.hasServerPrefs()) {
                                JSONObject jSONObject = new JSONObject();
                                String email = gimapTrack.email;
                                // A settings track without an email throws NullPointerException,
                                // which the catch below rethrows unchanged.
                                if (email == null) {
                                    throw new NullPointerException();
                                }
                                jSONObject.put("email", email);
                                jSONObject.put("imapSettings", gimapTrack.imapSettings.toJson());
                                jSONObject.put("smtpSettings", gimapTrack.smtpSettings.toJson());
                                jSONObject.put("environment", gimapTrack.environment.id);
                                masterAccount = jSONObject.toString();
                            }
                            AccountRepository repository = viewModel.accountRepository;
                            repository.setUserData(accountInfo, "generic_imap_settings", masterAccount);
                            // The user data is written first, then the stash-updating announcement
                            // goes out, and only after that is the account posted to observers.
                            repository.announcer.announceStashUpdating();
                            model.accountEvent.postValue(accountInfo);
                        } catch (Throwable throwable) {
                            // This is needed because onSuccess declares no checked exceptions
                            // while JSONObject.put throws JSONException; the returned value is
                            // never used, since sneakyThrow always throws.
                            throw sneakyThrow(throwable);
                        }
                    }

                    @Override
                    public AccountInfo authorizeGimap(@NonNull GimapTrack gimapTrack) throws IOException, JSONException, ApiException, ApiNetworkException, CoreException {
                        // Lets the auth model run the sign-in strategy of whichever subclass this
                        // is.
                        return login(gimapTrack);
                    }

                    // The backend's hint of the servers fills the track's settings; the address then goes on
                    // as one of no known provider, whose sign-in asks for the server settings.
                    @Override
                    public void onServerSettingsRequired(@NonNull String email, @NonNull ImapException.ImapHint hint) {
                        model.updateTrack(new ImapHintUpdater(hint));
                        model.postLogin(email, MailProvider.OTHER);
                    }

                    @Override
                    public void onGimapError(@NonNull GimapError error) {
                        showError(error);
                    }

                    @Override
                    public void reportError(@NonNull Throwable error) {
                        reporter.reportException(error);
                    }

                    // Rethrows the caught exception unchanged, checked ones included.
                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                }));
    }

    public abstract AccountInfo login(GimapTrack gimapTrack) throws IOException, JSONException, ApiException, ApiNetworkException, CoreException;

    /**
     * Records the error code under the "error" key of the Gimap error analytics event; subclasses
     * add their UI reactions on top of this.
     */
    public void showError(GimapError errorType) {
        EventReporter reporter = this.reporter;
        Map<String, String> map = new ArrayMap<>();
        map.put("error", errorType.errorCode);
        reporter.analyticsTracker.trackEvent(AnalyticsEvents.Auth.Social.Gimap.ERROR, map);
    }
}
