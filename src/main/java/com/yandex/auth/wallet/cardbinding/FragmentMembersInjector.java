package com.yandex.auth.wallet.cardbinding;

import com.yandex.auth.wallet.CardResultProvider;
import com.yandex.auth.wallet.analytics.AddCardAnalytics;
import com.yandex.auth.wallet.network.BinApi;
import com.yandex.auth.wallet.network.ImageLoader;
import com.yandex.auth.wallet.ui.CardNumberFilter;
import com.yandex.auth.wallet.ui.CvvFilter;
import com.yandex.auth.wallet.ui.ExpiryDateFilter;
import com.yandex.auth.wallet.viewmodels.CardViewModelFactory;

/**
 * Fills the CardBindingFragment fields from eight providers. Each provider maps to exactly one
 * field.
 */
public final class FragmentMembersInjector implements i1.b<CardBindingFragment> {

    public final l1.a.a<CardNumberFilter> numberFilterProvider;
    public final l1.a.a<ExpiryDateFilter> expiryFilterProvider;
    public final l1.a.a<CvvFilter> cvvFilterProvider;
    public final l1.a.a<CardResultProvider> cardResultProvider;
    public final l1.a.a<AddCardAnalytics> analyticsProvider;
    public final l1.a.a<BinApi> binApiProvider;
    public final l1.a.a<ImageLoader> imageLoaderProvider;
    public final l1.a.a<CardViewModelFactory> viewModelFactoryProvider;

    public FragmentMembersInjector(l1.a.a<CardNumberFilter> numberFilterProvider,
                                   l1.a.a<ExpiryDateFilter> expiryFilterProvider,
                                   l1.a.a<CvvFilter> cvvFilterProvider,
                                   l1.a.a<CardResultProvider> cardResultProvider,
                                   l1.a.a<AddCardAnalytics> analyticsProvider,
                                   l1.a.a<BinApi> binApiProvider,
                                   l1.a.a<ImageLoader> imageLoaderProvider,
                                   l1.a.a<CardViewModelFactory> viewModelFactoryProvider) {
        // The null asserts below run only when assertions are enabled; otherwise a null provider
        // is kept and fails later in get().
        super();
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

    public static i1.b<CardBindingFragment>
    create(l1.a.a<CardNumberFilter> numberFilterProvider,
           l1.a.a<ExpiryDateFilter> expiryFilterProvider,
           l1.a.a<CvvFilter> cvvFilterProvider,
           l1.a.a<CardResultProvider> cardResultProvider,
           l1.a.a<AddCardAnalytics> analyticsProvider,
           l1.a.a<BinApi> binApiProvider,
           l1.a.a<ImageLoader> imageLoaderProvider,
           l1.a.a<CardViewModelFactory> viewModelFactoryProvider) {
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
        // A null fragment is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.numberFormatter = this.numberFilterProvider.get();
        instance.expiryFormatter = this.expiryFilterProvider.get();
        instance.cvnFormatter = this.cvvFilterProvider.get();
        instance.walletComponent = this.cardResultProvider.get();
        instance.analytics = this.analyticsProvider.get();
        instance.cardRepository = this.binApiProvider.get();
        instance.bankLogoLoader = this.imageLoaderProvider.get();
        instance.viewModelFactory = this.viewModelFactoryProvider.get();
    }

    /**
     * Sets a single field, so one dependency can be replaced without running the other providers.
     */
    public static void injectNumberFormatter(
            CardBindingFragment instance, l1.a.a<CardNumberFilter> numberFormatterProvider) {
        instance.numberFormatter = numberFormatterProvider.get();
    }

    public static void injectExpiryFormatter(
            CardBindingFragment instance, l1.a.a<ExpiryDateFilter> expiryFormatterProvider) {
        instance.expiryFormatter = expiryFormatterProvider.get();
    }

    public static void injectCvnFormatter(
            CardBindingFragment instance, l1.a.a<CvvFilter> cvnFormatterProvider) {
        instance.cvnFormatter = cvnFormatterProvider.get();
    }

    public static void injectWalletComponent(
            CardBindingFragment instance, l1.a.a<CardResultProvider> walletComponentProvider) {
        instance.walletComponent = walletComponentProvider.get();
    }

    public static void injectAnalytics(
            CardBindingFragment instance, l1.a.a<AddCardAnalytics> analyticsProvider) {
        instance.analytics = analyticsProvider.get();
    }

    public static void injectCardRepository(
            CardBindingFragment instance, l1.a.a<BinApi> cardRepositoryProvider) {
        instance.cardRepository = cardRepositoryProvider.get();
    }

    public static void injectBankLogoLoader(
            CardBindingFragment instance, l1.a.a<ImageLoader> bankLogoLoaderProvider) {
        instance.bankLogoLoader = bankLogoLoaderProvider.get();
    }

    public static void injectViewModelFactory(
            CardBindingFragment instance, l1.a.a<CardViewModelFactory> viewModelFactoryProvider) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }
}
