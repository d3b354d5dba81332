/*
 * Holds the static provider methods the factories call. Every method except provideReporter
 * constructs a new object on each call. The Metrica reporter feeds one MetricaReporter that the
 * three screen analytics wrap, Gson is configured with a CardList adapter, and the card view model
 * factory is assembled from the application, two analytics objects and a BinApi. Whether these
 * objects are shared is decided by the component's DoubleCheck wrappers, not here.
 */
package com.yandex.auth.wallet.di;

import android.app.Application;
import android.content.Context;

import com.yandex.auth.wallet.CardResultProvider;
import com.yandex.auth.wallet.NoopResultProvider;
import com.yandex.auth.wallet.analytics.AddCardAnalytics;
import com.yandex.auth.wallet.analytics.CardsListAnalytics;
import com.yandex.auth.wallet.analytics.CvnAnalytics;
import com.yandex.auth.wallet.analytics.MetricaReporter;
import com.yandex.auth.wallet.network.BinApi;
import com.yandex.auth.wallet.cards.CardList;
import com.yandex.auth.wallet.network.responses.CardListAdapter;
import com.yandex.auth.wallet.viewmodels.CardViewModelFactory;
import com.yandex.metrica.IReporterInternal;
import com.yandex.metrica.YandexMetricaInternal;


public final class WalletModule {

    /**
     * Creates a new NoopResultProvider on each call. The component caches one instance through
     * ApiFactory and DoubleCheck.
     */
    public static CardResultProvider provideApi() {
        return new NoopResultProvider();
    }

    /**
     * The reporter is obtained from YandexMetricaInternal for this context and a fixed key string
     * rather than being constructed here.
     */
    public static IReporterInternal provideReporter(Context context) {
        return YandexMetricaInternal.getReporter(context, "<METRICA_API_KEY>");
    }

    public static MetricaReporter provideMetricaReporter(IReporterInternal reporter) {
        return new MetricaReporter(reporter);
    }

    public static AddCardAnalytics provideAddCardAnalytics(MetricaReporter reporter) {
        return new AddCardAnalytics(reporter);
    }

    public static CvnAnalytics provideCvnAnalytics(MetricaReporter reporter) {
        return new CvnAnalytics(reporter);
    }

    public static CardsListAnalytics provideCardsListAnalytics(MetricaReporter reporter) {
        return new CardsListAnalytics(reporter);
    }

    public static com.google.gson.Gson provideGson() {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        CardListAdapter adapter = new CardListAdapter();
        // Registers the adapter for CardList through the builder's type adapter registration.
        builder.registerTypeAdapter(CardList.class, adapter);
        return builder.create();
    }

    public static CardViewModelFactory provideAddCardViewModel(Application application, CardsListAnalytics cardsListAnalytics, AddCardAnalytics addCardAnalytics, BinApi storage) {
        return new CardViewModelFactory(application, cardsListAnalytics, addCardAnalytics, storage);
    }

}
