/*
 * Dagger members injector that fills eight fields of a CardBindingFragment from eight providers:
 * the number, expiry and CVV filters, the result provider, analytics, the BIN API, the image
 * loader and the view-model factory. injectMembers asks every provider in turn and writes each
 * result straight into the fragment's public fields, while each static inject method does the same
 * for a single field. Fragment code such as CardInfoObserver reads numberFormatter and
 * bankLogoLoader, so injection has to finish before that code runs.
 */
package com.yandex.auth.wallet.cardbinding;

import com.yandex.auth.wallet.CardResultProvider;
import com.yandex.auth.wallet.analytics.AddCardAnalytics;
import com.yandex.auth.wallet.network.BinApi;
import com.yandex.auth.wallet.network.ImageLoader;
import com.yandex.auth.wallet.ui.CardNumberFilter;
import com.yandex.auth.wallet.ui.CvvFilter;
import com.yandex.auth.wallet.ui.ExpiryDateFilter;
import com.yandex.auth.wallet.viewmodels.CardViewModelFactory;

public final class FragmentMembersInjector implements dagger.MembersInjector<CardBindingFragment> {

    /**
     * Providers are kept rather than their values, so every injectMembers call asks each provider
     * again; whether that yields a new object depends on the provider's scope.
     */
    public final javax.inject.Provider<CardNumberFilter> numberFilterProvider;
    public final javax.inject.Provider<ExpiryDateFilter> expiryFilterProvider;
    public final javax.inject.Provider<CvvFilter> cvvFilterProvider;
    public final javax.inject.Provider<CardResultProvider> cardResultProvider;
    public final javax.inject.Provider<AddCardAnalytics> analyticsProvider;
    public final javax.inject.Provider<BinApi> binApiProvider;
    public final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    public final javax.inject.Provider<CardViewModelFactory> viewModelFactoryProvider;

    public FragmentMembersInjector(javax.inject.Provider<CardNumberFilter> numberFilterProvider,
                                   javax.inject.Provider<ExpiryDateFilter> expiryFilterProvider,
                                   javax.inject.Provider<CvvFilter> cvvFilterProvider,
                                   javax.inject.Provider<CardResultProvider> cardResultProvider,
                                   javax.inject.Provider<AddCardAnalytics> analyticsProvider,
                                   javax.inject.Provider<BinApi> binApiProvider,
                                   javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                   javax.inject.Provider<CardViewModelFactory> viewModelFactoryProvider) {
        super();
        // These null checks use assert, which runs only when Java assertions are enabled;
        // otherwise a null provider is stored and fails later when get is called on it.
        assert numberFilterProvider != null;
        this.numberFilterProvider = numberFilterProvider;
        assert expiryFilterProvider != null;
        this.expiryFilterProvider = expiryFilterProvider;
        assert cvvFilterProvider != null;
        this.cvvFilterProvider = cvvFilterProvider;
        assert cardResultProvider != null;
        this.cardResultProvider = cardResultProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert binApiProvider != null;
        this.binApiProvider = binApiProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert viewModelFactoryProvider != null;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Static factory taking the same arguments in the same order as the constructor, returning the
     * instance typed as a MembersInjector.
     */
    public static dagger.MembersInjector<CardBindingFragment>
    create(javax.inject.Provider<CardNumberFilter> numberFilterProvider,
           javax.inject.Provider<ExpiryDateFilter> expiryFilterProvider,
           javax.inject.Provider<CvvFilter> cvvFilterProvider,
           javax.inject.Provider<CardResultProvider> cardResultProvider,
           javax.inject.Provider<AddCardAnalytics> analyticsProvider,
           javax.inject.Provider<BinApi> binApiProvider,
           javax.inject.Provider<ImageLoader> imageLoaderProvider,
           javax.inject.Provider<CardViewModelFactory> viewModelFactoryProvider) {
        return new FragmentMembersInjector(
                numberFilterProvider,
                expiryFilterProvider,
                cvvFilterProvider,
                cardResultProvider,
                analyticsProvider,
                binApiProvider,
                imageLoaderProvider,
                viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(CardBindingFragment instance) {
        // A null fragment fails fast here, before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in a fixed order with one get per provider; if a provider throws, the
        // fields before it stay set and the ones after it are left untouched.
        instance.numberFormatter = this.numberFilterProvider.get();
        instance.expiryFormatter = this.expiryFilterProvider.get();
        instance.cvnFormatter = this.cvvFilterProvider.get();
        instance.resultProvider = this.cardResultProvider.get();
        instance.analytics = this.analyticsProvider.get();
        // The BinApi instance goes into the field named cardRepository, and the ImageLoader into
        // bankLogoLoader.
        instance.cardRepository = this.binApiProvider.get();
        instance.bankLogoLoader = this.imageLoaderProvider.get();
        instance.viewModelFactory = this.viewModelFactoryProvider.get();
    }

    /**
     * Each static inject method sets one field from one provider without the null-instance check
     * of injectMembers; with a null fragment, Java evaluates the provider's get first and only
     * then throws NullPointerException at the field write.
     */
    public static void injectNumberFormatter(
            CardBindingFragment instance, javax.inject.Provider<CardNumberFilter> numberFormatterProvider) {
        instance.numberFormatter = numberFormatterProvider.get();
    }

    public static void injectExpiryFormatter(
            CardBindingFragment instance, javax.inject.Provider<ExpiryDateFilter> expiryFormatterProvider) {
        instance.expiryFormatter = expiryFormatterProvider.get();
    }

    public static void injectCvnFormatter(
            CardBindingFragment instance, javax.inject.Provider<CvvFilter> cvnFormatterProvider) {
        instance.cvnFormatter = cvnFormatterProvider.get();
    }

    /**
     * Writes resultProvider from the CardResultProvider provider.
     */
    public static void injectWalletComponent(
            CardBindingFragment instance, javax.inject.Provider<CardResultProvider> walletComponentProvider) {
        instance.resultProvider = walletComponentProvider.get();
    }

    public static void injectAnalytics(
            CardBindingFragment instance, javax.inject.Provider<AddCardAnalytics> analyticsProvider) {
        instance.analytics = analyticsProvider.get();
    }

    public static void injectCardRepository(
            CardBindingFragment instance, javax.inject.Provider<BinApi> cardRepositoryProvider) {
        instance.cardRepository = cardRepositoryProvider.get();
    }

    public static void injectBankLogoLoader(
            CardBindingFragment instance, javax.inject.Provider<ImageLoader> bankLogoLoaderProvider) {
        instance.bankLogoLoader = bankLogoLoaderProvider.get();
    }

    public static void injectViewModelFactory(
            CardBindingFragment instance, javax.inject.Provider<CardViewModelFactory> viewModelFactoryProvider) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }
}
