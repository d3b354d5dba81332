/*
 * Signs a user in through an external browser using a code challenge. start logs the start event,
 * generates a fresh challenge and launches the browser activity with request code 101. When that
 * activity returns OK with an intent, the yandex_authorization_code query parameter is exchanged
 * on a background task through BrowserAuthCallable. The result goes to onAuthSuccess, or to
 * postError on failure. The challenge is written to the state bundle and read back in
 * restoreState, so a recreated model can still complete the exchange.
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.async.BackgroundTask;
import com.yandex.strannik.internal.async.CallableTask;
import com.yandex.strannik.internal.country.CodeChallengeGenerator;
import com.yandex.strannik.internal.helper.MailishLoginHelper;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.base.IntentCreator;

public class BrowserAuthSocialViewModel
        extends AuthSocialViewModel
{

    public final MailishLoginHelper mailishLoginHelper;

    public final EnvironmentRegistry environmentRegistry;

    /**
     * Set in start or restored from the bundle, and required in onActivityResult. If it is still
     * null when the browser returns, the result is reported as an error.
     */
    public String codeChallenge;

    public BrowserAuthSocialViewModel( LoginProperties loginProperties, SocialProvider configuration, MailishLoginHelper mailishLoginHelper, EnvironmentRegistry bufferProperties, EventReporter eventReporter, Bundle bundle, boolean isLoginFlow )
    {
        super( loginProperties, configuration, eventReporter, bundle, isLoginFlow );
        this.mailishLoginHelper = mailishLoginHelper;
        environmentRegistry = bufferProperties;
    }

    @Override
    public final void start()
    {
        super.start();
        codeChallenge = CodeChallengeGenerator.generate();
        showActivity( new IntentCreator( new BrowserAuthIntentFactory( this ), 101 ) );
    }

    @Override
    public final void onActivityResult( int requestCode, int resultCode, Intent intent )
    {
        super.onActivityResult( requestCode, resultCode, intent );
        // Results for other request codes are only logged by super.
        if ( requestCode == 101 )
        {
            // Anything but RESULT_OK, or no returned intent, counts as a cancel, not a
            // failure.
            if ( resultCode != Activity.RESULT_OK || intent == null )
            {
                onCancel();
            }
            else
            {
                String queryParameter = intent.getData().getQueryParameter( "yandex_authorization_code" );
                // The challenge is checked before the code, so "Code challenge null" is the error
                // reported when both are missing.
                if ( codeChallenge == null )
                {
                    postError( new RuntimeException( "Code challenge null" ) );
                }
                else if ( queryParameter == null )
                {
                    postError( new RuntimeException( "Code null" ) );
                }
                else
                {
                    CallableTask callableTask = new CallableTask( new BrowserAuthCallable( this, queryParameter ) );
                    // The exchange runs in the background and its subscription is registered
                    // through addCanceller. A successful value is cast to AccountInfo, and any
                    // failure goes to postError.
                    addCanceller( new BackgroundTask<>( callableTask ).subscribe( value -> onAuthSuccess( (AccountInfo) value ), this::postError ) );
                }
            }
        }
    }

    @Override
    public final void saveState( Bundle bundle )
    {
        super.saveState( bundle );
        // Saved under "code-challenge", the same key restoreState reads.
        bundle.putString( "code-challenge", codeChallenge );
    }

    @Override
    public final void restoreState( Bundle bundle )
    {
        // A null bundle leaves codeChallenge as it was.
        if ( bundle != null )
        {
            codeChallenge = bundle.getString( "code-challenge" );
        }
    }
}
