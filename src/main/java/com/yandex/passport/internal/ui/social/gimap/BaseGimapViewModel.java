/*
 * Shared base for the gimap screens. It owns a GimapTask whose listener feeds results into the
 * shared GimapViewModel, and it reports errors to analytics. A detected provider is forwarded
 * through postLogin. For an authorized account, a complete track's IMAP and SMTP settings are
 * serialised to JSON and saved under "generic_imap_settings"; the change is then announced and the
 * account posted as masterAccountData. Subclasses implement fetchMasterAccount to turn a
 * GimapTrack into an AuthAccount.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.internal.AuthAccount;
import com.yandex.passport.internal.analytics.AuthEvent;
import com.yandex.passport.internal.analytics.AuthEventReporter;
import com.yandex.passport.internal.core.accounts.AccountsException;
import com.yandex.passport.internal.interaction.GimapTask;
import com.yandex.passport.internal.network.exception.InvalidTokenException;
import com.yandex.passport.internal.network.exception.ServerException;
import com.yandex.passport.internal.ui.base.BaseViewModel;

import java.io.IOException;
import java.util.Map;

import a.b.i.i.ArrayMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseGimapViewModel extends BaseViewModel
{
    public final GimapTask gimapTask;
    public final GimapViewModel model;
    public final AuthEventReporter eventReporter;

    /**
     * Sends the error code under the key "error" with the gimap auth ERROR event. Overrides should
     * call super so the analytics report is kept.
     */
    public void handleError(GimapError error)
    {
        Map<String, String> params = new ArrayMap<>();
        params.put("error", error.errorCode);
        eventReporter.analyticsTracker.reportEvent(AuthEvent.Social.Gimap.Auth.ERROR, params);
    }

    public BaseGimapViewModel(GimapViewModel model, AuthEventReporter eventReporter)
    {
        this.model = model;
        this.eventReporter = eventReporter;
        // addTask registers the task with this view model. The listener uses the constructor's
        // model parameter.
        this.gimapTask = addTask(new GimapTask(new GimapTask.Listener()
        {
            @Override
            public final void onProviderDetected(String login, GimapProvider gimapProvider)
            {
                model.postLogin(login, gimapProvider);
            }

            @Override
            public final void onAccountAuthorized(AuthAccount masterAccount, GimapTrack gimapTrack)
            {
                // Stays null when the track is incomplete, so saveSettings then receives null for
                // the settings key.
                String imapServerParameters = null;
                try
                {
                    // Only a complete track has server settings to store; the JSON holds the
                    // email, both settings objects and the environment's backendId.
                    if (gimapTrack.isComplete())
                    {
                        JSONObject result = new JSONObject();
                        result.put("email", gimapTrack.email);
                        result.put("imapSettings", gimapTrack.imapSettings.toJson());
                        result.put("smtpSettings", gimapTrack.smtpSettings.toJson());
                        result.put("environment", gimapTrack.environment.backendId);
                        imapServerParameters = result.toString();
                    }
                    // Settings are saved and the change notified before the account is posted to
                    // masterAccountData, so the stored settings are in place when the account
                    // event goes out.
                    model.accountsUpdater.saveSettings(masterAccount, "generic_imap_settings", imapServerParameters);
                    model.accountsUpdater.notifier.notifyChanged();
                    model.masterAccountData.postValue(masterAccount);

                }
                catch (Throwable throwable)
                {
                    // Any failure, including the checked JSONException from put, is rethrown
                    // unchanged, because the listener method declares no exceptions.
                    throw rethrow(throwable);
                }
            }

            // Rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
            {
                // The unchecked cast to T lets a checked throwable escape without a throws clause.
                // The method always throws; its RuntimeException return type only allows the
                // caller to write throw rethrow(...).
                throw (T) thrown;
            }
        }));
    }

    /**
     * Declares the checked failures of a login so that implementations can call LoginHelper
     * directly and let its exceptions propagate.
     */
    public abstract AuthAccount fetchMasterAccount(GimapTrack gimapTrack)
            throws IOException, JSONException, ServerException, InvalidTokenException, AccountsException;
}
