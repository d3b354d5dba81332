/*
 * Dagger members injector that fills the analytics, cardImageProvider and viewModelFactory fields
 * of a CardManagementFragment from three providers. injectMembers sets all three in one call. The
 * static injectSession, injectRepository and injectViewModel helpers each set one field from a
 * provider passed in, without needing an injector instance. Each provider's get() runs at every
 * injection, so whether fragments share an instance depends on how the provider is scoped.
 */
package com.yandex.auth.wallet.cardbinding;

import com.yandex.auth.wallet.analytics.CardsListAnalytics;
import com.yandex.auth.wallet.network.ImageLoader;
import com.yandex.auth.wallet.viewmodels.CardViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WalletScreenInjector implements MembersInjector<CardManagementFragment> {

    public final Provider<CardsListAnalytics> sessionProvider;

    public final Provider<ImageLoader> repositoryProvider;

    public final Provider<CardViewModelFactory> viewModelProvider;

    public WalletScreenInjector(Provider<CardsListAnalytics> sessionProvider,
                                Provider<ImageLoader> repositoryProvider,
                                Provider<CardViewModelFactory> viewModelProvider) {
        // Null providers are rejected only when Java assertions are enabled; otherwise a null
        // would surface later when get() is called during injection.
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<CardManagementFragment> create(
            Provider<CardsListAnalytics> sessionProvider,
            Provider<ImageLoader> repositoryProvider,
            Provider<CardViewModelFactory> viewModelProvider) {
        return new WalletScreenInjector(sessionProvider, repositoryProvider, viewModelProvider);
    }

    @Override
    public final void injectMembers(CardManagementFragment instance) {
        // A null fragment fails at once with a clear message rather than inside the assignments
        // below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.analytics = sessionProvider.get();
        instance.cardImageProvider = repositoryProvider.get();
        instance.viewModelFactory = viewModelProvider.get();
    }

    /**
     * Sets only the analytics field and, unlike injectMembers, does not check the instance for
     * null first.
     */
    public static void injectSession(CardManagementFragment instance,
                                     Provider<CardsListAnalytics> sessionProvider) {
        instance.analytics = sessionProvider.get();
    }

    public static void injectRepository(CardManagementFragment instance,
                                        Provider<ImageLoader> repositoryProvider) {
        instance.cardImageProvider = repositoryProvider.get();
    }

    public static void injectViewModel(CardManagementFragment instance,
                                       Provider<CardViewModelFactory> viewModelProvider) {
        instance.viewModelFactory = viewModelProvider.get();
    }

}
