/*
 * Declares what the wallet dependency graph exposes: field injection for the three card fragments,
 * two WalletApi2 instances told apart by qualifier, and the three analytics objects.
 */
package com.yandex.auth.wallet.di;

import com.yandex.auth.wallet.analytics.AddCardAnalytics;
import com.yandex.auth.wallet.analytics.CardsListAnalytics;
import com.yandex.auth.wallet.analytics.CvnAnalytics;
import com.yandex.auth.wallet.cardbinding.CardBindingFragment;
import com.yandex.auth.wallet.cardbinding.CardManagementFragment;
import com.yandex.auth.wallet.cardbinding.CvnEntryFragment;
import com.yandex.auth.wallet.network.WalletApi2;

public interface WalletComponent {

    void inject(CardBindingFragment fragment);
    void inject(CvnEntryFragment walletService);
    /**
     * Both methods return WalletApi2, so only the qualifiers separate them.
     * WalletComponentHolder.getApi picks the secure one for platform 2 alone.
     */
    @PrimaryQualifier WalletApi2 getApi();
    @SecondaryQualifier WalletApi2 getSecureApi();
    void inject(CardManagementFragment fragment);
    AddCardAnalytics getAddCardAnalytics();
    CardsListAnalytics getCardsListAnalytics();
    CvnAnalytics getCvnAnalytics();

}
