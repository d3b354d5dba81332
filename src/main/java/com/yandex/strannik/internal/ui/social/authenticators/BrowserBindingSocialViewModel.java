/*
 * Binds a social provider to the account through an external browser. start logs the attempt and
 * launches the browser activity with request code 107 and a freshly generated code challenge. When
 * that activity returns, the result code alone decides between success and cancel.
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.country.CodeChallengeGenerator;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.base.IntentCreator;

public class BrowserBindingSocialViewModel
        extends BindingSocialViewModel
{

    public final EnvironmentRegistry environmentRegistry;

    public BrowserBindingSocialViewModel( LoginProperties loginProperties, SocialProvider configuration, EnvironmentRegistry bufferProperties, EventReporter eventReporter, AccountInfo accountInfo, Bundle bundle )
    {
        super( loginProperties, configuration, eventReporter, accountInfo, bundle );
        environmentRegistry = bufferProperties;
    }

    @Override
    public final void start()
    {
        super.start();
        // The challenge goes straight to the intent factory and is not stored, so this model has
        // no state to save between start and the result.
        showActivity( new IntentCreator( new BrowserBindingIntentFactory( this, CodeChallengeGenerator.generate() ), 107 ) );
    }

    @Override
    public final void onActivityResult( int requestCode, int resultCode, Intent intent )
    {
        // super logs every result, and only request code 107 is acted on below.
        super.onActivityResult( requestCode, resultCode, intent );
        if ( requestCode == 107 )
        {
            // Only RESULT_OK counts as bound, and the returned intent is not read. Every
            // other result code is treated as a cancel.
            if ( resultCode == Activity.RESULT_OK )
            {
                onBindingSuccess();
            }
            else
            {
                onCancel();
            }
        }
    }
}
