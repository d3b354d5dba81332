/*
 * Builds the view models that bind a social provider to an existing account. The browser, WebView
 * and native-app variants are each built from the fields held by the superclass plus the stored
 * eventReporter and accountInfo. The three mail-related variants throw IllegalStateException
 * instead of returning a model. The superclass receives the shared constructor arguments. The
 * browser variant also gets environmentRegistry, and the native variant gets the Intent supplied
 * by the caller.
 */
package com.yandex.strannik.internal.ui.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.strannik.internal.AccountInfo;
import com.yandex.strannik.internal.LoginProperties;
import com.yandex.strannik.internal.SocialProvider;
import com.yandex.strannik.internal.analytics.EventReporter;
import com.yandex.strannik.internal.k.request.EnvironmentRegistry;
import com.yandex.strannik.internal.ui.social.authenticators.BrowserBindingSocialViewModel;
import com.yandex.strannik.internal.ui.social.authenticators.NativeBindingSocialViewModel;
import com.yandex.strannik.internal.ui.social.authenticators.SocialViewModel;
import com.yandex.strannik.internal.ui.social.authenticators.WebViewBindingSocialViewModel;

public final class BindingViewModelFactory
        extends com.yandex.strannik.internal.ui.social.BaseSocialViewModelFactory
{

    public final EventReporter eventReporter;

    /**
     * The account being bound; every view model this factory returns receives it.
     */
    public final AccountInfo accountInfo;

    public BindingViewModelFactory( LoginProperties loginProperties, SocialProvider socialProvider, EnvironmentRegistry bufferProperties, EventReporter eventReporter, Context context, boolean relogin, AccountInfo accountInfo, Bundle bundle )
    {
        super( loginProperties, socialProvider, bufferProperties, context, relogin, null, bundle );
        this.eventReporter = eventReporter;
        this.accountInfo = accountInfo;
    }

    @Override
    public final SocialViewModel createBrowserViewModel()
    {
        // environmentRegistry is not declared here, so it comes from the superclass, which was
        // given the bufferProperties argument. Only the browser variant takes it.
        return new BrowserBindingSocialViewModel( loginProperties, socialProvider, environmentRegistry, eventReporter, accountInfo, bundle );
    }

    @Override
    public final SocialViewModel createWebViewSocialViewModel()
    {
        return new WebViewBindingSocialViewModel( loginProperties, socialProvider, eventReporter, accountInfo, bundle );
    }

    @Override
    public final SocialViewModel createNativeSocialViewModel( Intent intent )
    {
        // The native variant gets the caller's Intent alongside the shared state.
        return new NativeBindingSocialViewModel( intent, loginProperties, socialProvider, eventReporter, accountInfo, bundle );
    }

    @Override
    public final SocialViewModel createNativeMailPasswordViewModel()
    {
        // A caller that chooses any mail flow on a binding factory gets this exception rather than
        // a view model, because binding here covers social providers only.
        throw new IllegalStateException( "Mailish accounts can't be used in social binding" );
    }

    @Override
    public final SocialViewModel createNativeMailOAuthViewModel( Intent intent )
    {
        throw new IllegalStateException( "Mailish accounts can't be used in social binding" );
    }

    @Override
    public final SocialViewModel createWebViewMailOAuthViewModel()
    {
        throw new IllegalStateException( "Mailish accounts can't be used in social binding" );
    }
}
