/*
 * Dagger members injector that fills CvnEntryFragment.paymentAnalytics from a CvnAnalytics
 * provider. injectMembers is the path CvnEntryFragment.onCreate reaches through the component's
 * inject call, and the static injectAnalytics sets the same field without an injector instance.
 * The provider's get() runs on each injection.
 */
package com.yandex.auth.wallet.cardbinding;

import com.yandex.auth.wallet.analytics.CvnAnalytics;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CvnEntryFragmentInjector implements MembersInjector<CvnEntryFragment> {

    public final Provider<CvnAnalytics> analyticsProvider;

    public CvnEntryFragmentInjector(Provider<CvnAnalytics> analyticsProvider) {
        // A null provider is rejected here only when Java assertions are enabled.
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<CvnEntryFragment> create(
            Provider<CvnAnalytics> analyticsProvider) {
        return new CvnEntryFragmentInjector(analyticsProvider);
    }

    @Override
    public final void injectMembers(CvnEntryFragment instance) {
        // A null fragment fails at once with a clear message rather than at the assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.paymentAnalytics = analyticsProvider.get();
    }

    public static void injectAnalytics(CvnEntryFragment instance,
                                       Provider<CvnAnalytics> analyticsProvider) {
        instance.paymentAnalytics = analyticsProvider.get();
    }

}
