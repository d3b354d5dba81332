/*
 * Base for social view models that sign a user in rather than bind an account. Each lifecycle step
 * tracks an analytics event before handing its result to the inherited live data. Every event
 * carries a "subtype" computed from the provider id and from whether the provider type is
 * something other than SOCIAL. Subclasses request an external activity through showActivity and
 * receive its outcome in onActivityResult. They then finish through onAuthSuccess, postError or
 * onCancel.
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.ui.base.IntentCreator;

import java.util.Map;

public abstract class AuthSocialViewModel
        extends SocialViewModel
{
    public AuthSocialViewModel( LoginProperties loginProperties, SocialProvider socialProvider, EventReporter eventReporter, Bundle bundle, boolean relogin )
    {
        super( loginProperties, socialProvider, eventReporter, bundle, relogin );
    }

    @Override
    public void start()
    {
        eventReporter.reportSocialAuthStart( configuration, isLoginFlow );
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent intent )
    {
        // This only logs the result. Subclasses override it, call super first and then act on the
        // codes themselves.
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        // The second argument is true for any provider type other than SOCIAL, so those types are
        // logged under a different subtype.
        params.put( "subtype", EventReporter.getSubtype( configuration.getProviderId(), configuration.type != SocialProvider.Type.SOCIAL ) );
        params.put( "request_code", Integer.toString( requestCode ) );
        params.put( "result_code", Integer.toString( resultCode ) );
        eventReporter.analyticsTracker.trackEvent( AnalyticsEvents.Auth.Social.ACTIVITY_RESULT, params );
    }

    public final void onAuthSuccess( AccountInfo accountInfo )
    {
        // Authorization is reported and the success event tracked before the account is posted.
        // Observers therefore see the account only after both are logged.
        eventReporter.reportAccountAuthorized( accountInfo, false );
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        params.put( "subtype", EventReporter.getSubtype( configuration.getProviderId(), configuration.type != SocialProvider.Type.SOCIAL ) );
        params.put( "uid", String.valueOf( accountInfo.getUid().value ) );
        // The relogin key is added only when the flag is set; otherwise it is absent rather than
        // "false".
        if ( isLoginFlow )
        {
            params.put( "relogin", "true" );
        }
        eventReporter.analyticsTracker.trackEvent( AnalyticsEvents.Auth.Social.SUCCESS, params );
        accountLiveData.postValue( accountInfo );
    }

    public final void showActivity( IntentCreator intentCreator )
    {
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        params.put( "subtype", EventReporter.getSubtype( configuration.getProviderId(), configuration.type != SocialProvider.Type.SOCIAL ) );
        // The creator's resultCode is logged as request_code because it is the value that later
        // comes back as requestCode in onActivityResult, for example 101 for the browser flow.
        params.put( "request_code", Integer.toString( intentCreator.resultCode ) );
        eventReporter.analyticsTracker.trackEvent( AnalyticsEvents.Auth.Social.START_ACTIVITY, params );
        interactionEvent.postValue( intentCreator );
    }

    @Override
    public final void postError( Throwable throwable )
    {
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        params.put( "subtype", EventReporter.getSubtype( configuration.getProviderId(), configuration.type != SocialProvider.Type.SOCIAL ) );
        // The whole stack trace is sent as the error value.
        params.put( "error", Log.getStackTraceString( throwable ) );
        eventReporter.analyticsTracker.trackEvent( AnalyticsEvents.Auth.Social.ERROR, params );
        // The error is tracked first and then handed to the superclass for delivery.
        super.postError( throwable );
    }

    public final void onCancel()
    {
        eventReporter.reportAuthCancel();
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        params.put( "subtype", EventReporter.getSubtype( configuration.getProviderId(), configuration.type != SocialProvider.Type.SOCIAL ) );
        eventReporter.analyticsTracker.trackEvent( AnalyticsEvents.Auth.Social.CANCEL, params );
        // Cancellation is signalled by posting true to booleanEvent, separate from the error path.
        booleanEvent.postValue( Boolean.valueOf( true ) );
    }
}
