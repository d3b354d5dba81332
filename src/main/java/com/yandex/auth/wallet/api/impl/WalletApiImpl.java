/*
 * Implements WalletApi in three ways: it builds explicit intents that open the card binding, CVN
 * entry and card management activities with their options, it reads each activity's result back
 * from an intent, and it fetches the card list over the network. getCards chooses the Retrofit API
 * through WalletComponentHolder by platform, runs the request on the calling thread, and turns
 * error responses into exceptions.
 */
package com.yandex.auth.wallet.api.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yandex.auth.wallet.activity.CardBindingActivity;
import com.yandex.auth.wallet.activity.CardManagementActivity;
import com.yandex.auth.wallet.activity.CvnEntryActivity;
import com.yandex.auth.wallet.api.Card;
import com.yandex.auth.wallet.api.CardBindingOptions;
import com.yandex.auth.wallet.api.CardBindingResult;
import com.yandex.auth.wallet.api.CardManagementOptions;
import com.yandex.auth.wallet.api.CardManagementResult;
import com.yandex.auth.wallet.api.CvnEntryOptions;
import com.yandex.auth.wallet.api.CvnEntryResult;
import com.yandex.auth.wallet.api.WalletApi;
import com.yandex.auth.wallet.api.exception.InvalidTokenException;
import com.yandex.auth.wallet.di.WalletComponentHolder;
import com.yandex.auth.wallet.network.ErrorParser;
import com.yandex.auth.wallet.requests.ParamsRequest;
import com.yandex.auth.wallet.requests.PaymentMethodsRequest;
import com.yandex.auth.wallet.network.responses.PaymentMethodsResponse;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class WalletApiImpl implements WalletApi {

    public final Context context;

    public WalletApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public Intent createCardBindingIntent(CardBindingOptions options) {
        // Options are stored under CardBindingActivity.OPTIONS_EXTRA, and the other two screens
        // below follow the same pattern with their own activity keys.
        return new Intent(context, CardBindingActivity.class)
                .putExtra(CardBindingActivity.OPTIONS_EXTRA, options);
    }

    @Override
    public CardBindingResult extractCardBindingResult(Intent intent) {
        // Yields null when the intent has no RESULT_EXTRA, as getParcelableExtra does for a
        // missing key.
        return intent.getParcelableExtra(CardBindingActivity.RESULT_EXTRA);
    }

    @Override
    public Intent createCvnEntryIntent(CvnEntryOptions options) {
        return new Intent(context, CvnEntryActivity.class)
                .putExtra(CvnEntryActivity.OPTIONS_EXTRA, options);
    }

    @Override
    public CvnEntryResult extractCvnEntryResult(Intent intent) {
        return intent.getParcelableExtra(CvnEntryActivity.RESULT_EXTRA);
    }

    @Override
    public Intent createCardManagementIntent(CardManagementOptions options) {
        return new Intent(context, CardManagementActivity.class)
                .putExtra(CardManagementActivity.OPTIONS_EXTRA, options);
    }

    @Override
    public CardManagementResult extractCardManagementResult(Intent intent) {
        return intent.getParcelableExtra(CardManagementActivity.RESULT_EXTRA);
    }

    @Override
    public List<Card> getCards(String ticket, int platform) throws IOException, InvalidTokenException {
        // Wraps the ticket in a PaymentMethodsRequest inside a ParamsRequest, the type the
        // paymentMethods call accepts.
        final ParamsRequest paramsRequest = new ParamsRequest(new PaymentMethodsRequest(ticket));
        // execute() runs the call synchronously and blocks, so call this from a background thread.
        // Transport failures surface here as IOException.
        final Response<PaymentMethodsResponse> responseN = WalletComponentHolder.getApi(context, platform)
                .paymentMethods(paramsRequest)
                .execute();
        // A non-2xx response is parsed for its error status. no_auth becomes
        // InvalidTokenException, and any other status, including null (which TextUtils.equals
        // treats as unequal), becomes IOException.
        if (!responseN.isSuccessful()) {
            if (TextUtils.equals(ErrorParser.parseError(responseN).status, "no_auth")) {
                throw new InvalidTokenException();
            }
            throw new IOException("Unsuccessful cards listing request");
        }
        PaymentMethodsResponse paymentMethodsResponse = responseN.body();
        // A successful body without cardList is treated as a failed listing, not as an empty list.
        if (paymentMethodsResponse.cardList == null) {
            throw new IOException("Unsuccessful cards listing request");
        }
        return paymentMethodsResponse.cardList.cards;
    }

}
