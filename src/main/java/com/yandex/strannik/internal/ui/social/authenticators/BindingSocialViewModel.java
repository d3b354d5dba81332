/*
 * Base for social view models that attach a social provider to an already signed-in account
 * instead of signing in. It always passes false as the relogin flag and keeps the account being
 * bound. Each lifecycle step tracks a SocialBinding analytics event built from
 * getSocialBindingParams before posting to the inherited live data. Subclasses start the external
 * activity through showActivity and finish through onBindingSuccess, postError or onCancel.
 */
package com.yandex.strannik.internal.ui.social.authenticators;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.OptionalString;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.analytics.AnalyticsEvents;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.ui.base.IntentCreator;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

import java.util.Map;

public abstract class BindingSocialViewModel
        extends SocialViewModel
{

    public final AccountInfo accountInfo;

    /**
     * Taken from the bound account at construction.
     */
    public final OptionalString optionalString;

    public BindingSocialViewModel( LoginProperties loginProperties, SocialProvider configuration, EventReporter eventReporter, AccountInfo accountInfo, Bundle bundle )
    {
        super( loginProperties, configuration, eventReporter, bundle, false );
        new SingleLiveEvent();
        this.accountInfo = accountInfo;
        OptionalString value = accountInfo.getOptionalString();
        // Construction throws if the account has no OptionalString, so this field is never null
        // afterwards.
        kotlin.jvm.internal.Intrinsics.checkNotNull( value );
        optionalString = value;
    }

    @Override
    public void start()
    {
        eventReporter.analyticsTracker.trackEvent( AnalyticsEvents.SocialBinding.TRY, EventReporter.getSocialBindingParams( configuration ) );
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent intent )
    {
        // The request and result codes are appended to the binding params before the event is
        // tracked.
        Map<String, String> params = EventReporter.getSocialBindingParams( configuration );
        params.put( "request_code", Integer.toString( requestCode ) );
        params.put( "result_code", Integer.toString( resultCode ) );
        eventReporter.analyticsTracker.trackEvent( AnalyticsEvents.SocialBinding.ACTIVITY_RESULT, params );
    }

    public final void showActivity( IntentCreator intentCreator )
    {
        Map<String, String> params = EventReporter.getSocialBindingParams( configuration );
        // The creator's resultCode is logged as request_code, matching the requestCode later
        // checked in onActivityResult (107 for the browser variant).
        params.put( "request_code", Integer.toString( intentCreator.resultCode ) );
        eventReporter.analyticsTracker.trackEvent( AnalyticsEvents.SocialBinding.SHOW_ACTIVITY, params );
        interactionEvent.postValue( intentCreator );
    }

    @Override
    public final void postError( Throwable throwable )
    {
        // The binding error is reported before the superclass delivers it.
        eventReporter.reportSocialBindingError( configuration, throwable );
        super.postError( throwable );
    }

    public final void onCancel()
    {
        eventReporter.analyticsTracker.trackEvent( AnalyticsEvents.SocialBinding.CANCEL, EventReporter.getSocialBindingParams( configuration ) );
        // A cancel is signalled by posting true to booleanEvent, not through postError.
        booleanEvent.postValue( Boolean.valueOf( true ) );
    }

    public final void onBindingSuccess()
    {
        Map<String, String> params = EventReporter.getSocialBindingParams( configuration );
        // The logged uid and the posted result are both the account given to the constructor,
        // since binding keeps the same account.
        params.put( "uid", String.valueOf( accountInfo.getUid().value ) );
        eventReporter.analyticsTracker.trackEvent( AnalyticsEvents.SocialBinding.SUCCESS, params );
        accountLiveData.postValue( accountInfo );
    }
}
