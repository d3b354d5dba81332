/*
 * Builds the two card view models from shared dependencies. walletRepository goes to
 * CardManagementViewModel, cardRepository to CardBindingViewModel, and both get the same
 * application and binService.
 */
package com.yandex.auth.wallet.viewmodels;

import android.app.Application;

import com.yandex.auth.wallet.analytics.AddCardAnalytics;
import com.yandex.auth.wallet.analytics.CardsListAnalytics;
import com.yandex.auth.wallet.network.BinApi;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class CardViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final CardsListAnalytics walletRepository;
    public AddCardAnalytics cardRepository;
    public BinApi binService;

    public CardViewModelFactory(Application application, CardsListAnalytics walletRepository, AddCardAnalytics cardRepository, BinApi binService) {
        this.application = application;
        this.walletRepository = walletRepository;
        this.cardRepository = cardRepository;
        this.binService = binService;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // The exact class is compared, so a subclass of either view model is rejected. The
        // unchecked cast holds because modelClass matched that class. A new instance is built on
        // each call.
        if (modelClass == CardManagementViewModel.class) {
            return (T) new CardManagementViewModel(application, walletRepository, binService);
        } else if (modelClass == CardBindingViewModel.class) {
            return (T) new CardBindingViewModel(application, cardRepository, binService);
        }
        // Any other requested class fails here instead of returning null.
        throw new IllegalStateException("Unknown modelClass: " + modelClass);
    }
}
