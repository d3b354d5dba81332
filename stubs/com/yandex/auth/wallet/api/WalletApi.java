// Stand-in for the card wallet SDK's public API interface (com.yandex.auth.wallet.api.WalletApi), missing from
// this checkout. Its members are the ones WalletApiImpl implements and the app calls.
package com.yandex.auth.wallet.api;

import android.content.Intent;

import com.yandex.auth.wallet.api.exception.InvalidTokenException;

import java.io.IOException;
import java.util.List;

public interface WalletApi {
    Intent createCardBindingIntent(CardBindingOptions options);

    CardBindingResult extractCardBindingResult(Intent intent);

    Intent createCvnEntryIntent(CvnEntryOptions options);

    CvnEntryResult extractCvnEntryResult(Intent intent);

    Intent createCardManagementIntent(CardManagementOptions options);

    CardManagementResult extractCardManagementResult(Intent intent);

    List<Card> getCards(String ticket, int platform) throws IOException, InvalidTokenException;
}
