/*
 * Holds the state of a card-entry screen: a loading flag, error and result events for binding, and
 * a preview of the card's issuer looked up from the first six digits of the number. Edits to the
 * card number drive the preview. Under six digits the placeholder is shown and any pending lookup
 * is cancelled; at six digits, or later while the placeholder still shows, the BIN service is
 * queried and its answer is posted to cardPreview. Binding sends the card details through the
 * wallet API for the given uid, and onBindResult handles the answer: it clears the loading flag
 * and posts either a result or an error.
 */
package com.yandex.auth.wallet.viewmodels;

import android.app.Application;
import android.util.Log;

import com.yandex.auth.wallet.R;
import com.yandex.auth.wallet.analytics.AddCardAnalytics;
import com.yandex.auth.wallet.analytics.WalletEvent;
import com.yandex.auth.wallet.api.CardBindingResult;
import com.yandex.auth.wallet.api.WalletErrors;
import com.yandex.auth.wallet.di.WalletComponentHolder;
import com.yandex.auth.wallet.network.BinApi;
import com.yandex.auth.wallet.network.WalletApi2;
import com.yandex.auth.wallet.requests.BindCardRequest;
import com.yandex.auth.wallet.requests.ParamsRequest;
import com.yandex.auth.wallet.network.responses.BinInfo;
import com.yandex.auth.wallet.network.responses.BindCardResponse;
import com.yandex.auth.wallet.util.SingleLiveEvent;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Response;

public class CardBindingViewModel extends androidx.lifecycle.AndroidViewModel {
    public static final String TAG = CardBindingViewModel.class.getSimpleName();

    /**
     * Its reporter receives ADD_SUCCESS after a bind succeeds, and before the result event is
     * posted.
     */
    public final AddCardAnalytics cardRepository;
    /**
     * determinateCardType returns a BinInfo for a BIN prefix; lookupCardType uses it to fill the
     * preview.
     */
    public final BinApi binService;

    /**
     * Set to false in the constructor; onBindResult posts false again once a bind answer or
     * failure arrives.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final SingleLiveEvent<WalletErrors> errorEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<CardBindingResult> resultEvent = new SingleLiveEvent<>();

    /**
     * Built once and compared by reference in onCardNumberChanged, to tell whether a lookup result
     * has replaced it.
     */
    public final BinInfo newCardPlaceholder;
    /**
     * The latest BIN lookup, or null; lookupCardType cancels any earlier call before starting
     * another, so only the newest prefix is requested.
     */
    public retrofit2.Call<BinInfo> binCall;
    public final MutableLiveData<BinInfo> cardPreview = new MutableLiveData<>();

    public CardBindingViewModel(Application application, AddCardAnalytics cardRepository,
                                BinApi binService) {
        super(application);
        // setValue stores the value at once, unlike postValue, so observers that attach later see
        // false and the placeholder rather than no value.
        isLoading.setValue(false);
        this.cardRepository = cardRepository;
        this.binService = binService;
        // Must run before the next line, which publishes the placeholder as the first preview.
        this.newCardPlaceholder = buildNewCardPlaceholder();
        this.cardPreview.setValue(newCardPlaceholder);
    }

    private WalletApi2 createApi(int uid) {
        return WalletComponentHolder.getApi(getApplication(), uid);
    }

    private BinInfo buildNewCardPlaceholder() {
        // The mask drops the alpha byte so the format prints exactly six hex digits: 0xFF1E88E5
        // becomes 0x1E88E5 and then "#1E88E5". Without the mask a negative ARGB int would print
        // eight digits.
        int color = getApplication().getResources().getColor(R.color.wallet_default_card_color) & 0xffffff;
        return new BinInfo(getApplication().getString(R.string.wallet_card_binding_new_card),
                String.format("#%06X", color), "#ffffff");
    }

    /**
     * Builds the bind request from the entered details, with an empty cardholder and multiple set
     * to 1, and wraps it in a ParamsRequest. It then enqueues the request; both outcomes reach
     * onBindResult, with exactly one of response or throwable non-null.
     */
    private void bindCard3(int uid, String token, String cardNumber, String expirationMonth, String expirationYear, String cvn, int regionId) {
        BindCardRequest.Builder builder = new BindCardRequest.Builder();
        builder.token = token;
        builder.cardNumber = cardNumber;
        builder.expirationMonth = expirationMonth;
        builder.expirationYear = expirationYear;
        builder.cvn = cvn;
        builder.regionId = regionId;
        builder.cardholder = "";
        builder.multiple = 1;
        BindCardRequest bindCardRequest = new BindCardRequest(builder);

        ParamsRequest params = new ParamsRequest<>(bindCardRequest);
        WalletComponentHolder.getApi(getApplication(), uid)
                .bindCard(params)
                .enqueue(new retrofit2.Callback<BindCardResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<BindCardResponse> call, Response<BindCardResponse> response) {
                        CardBindingViewModel.onBindResult(CardBindingViewModel.this, response, null);
                    }

                    @Override
                    public void onFailure(retrofit2.Call<BindCardResponse> call, Throwable t) {
                        CardBindingViewModel.onBindResult(CardBindingViewModel.this, null, t);
                    }
                });
    }

    /**
     * Clears the loading flag first, on every path. A throwable is mapped with fromException. A
     * successful response posts CardBindingResult(1, cardId) after reporting ADD_SUCCESS. Anything
     * else, including a null response or a non-2xx status, goes through fromResponse into
     * errorEvent.
     */
    public static void onBindResult(CardBindingViewModel viewModel, Response<BindCardResponse> response, Throwable t) {
        viewModel.isLoading.postValue(false);
        if (t != null) {
            WalletErrors walletErrors = WalletErrors.fromException(t);
            viewModel.errorEvent.postValue(walletErrors);
        } else if (response != null && response.isSuccessful()) {
           BindCardResponse result = response.body();
            CardBindingResult cardBindingResult = new CardBindingResult(1, result.cardId);
            // report the successful binding
            viewModel.cardRepository.reporter.report(WalletEvent.AddCardEvent.ADD_SUCCESS);
            viewModel.resultEvent.postValue(cardBindingResult);
        } else {
            WalletErrors walletErrors = WalletErrors.fromResponse(response);
            viewModel.errorEvent.postValue(walletErrors);
        }
    }

    /**
     * Same three branches as onBindResult, applied to this instance's own fields.
     */
    private void handleBindResult(Response<BindCardResponse> response, Throwable t) {
        isLoading.postValue(false);
        if (t != null) {
            WalletErrors walletErrors = WalletErrors.fromException(t);
            errorEvent.postValue(walletErrors);
        } else if (response != null && response.isSuccessful()) {
            BindCardResponse result = response.body();
            CardBindingResult cardBindingResult = new CardBindingResult(1, result.cardId);
            // report the successful binding
            cardRepository.reporter.report(WalletEvent.AddCardEvent.ADD_SUCCESS);
            resultEvent.postValue(cardBindingResult);
        } else {
            WalletErrors walletErrors = WalletErrors.fromResponse(response);
            errorEvent.postValue(walletErrors);
        }
    }

    /**
     * Retrofit's body() is null for unsuccessful responses, so only a successful answer with a
     * body replaces the preview. Failures, including those of a cancelled call, are only printed,
     * and the current preview stays.
     */
    public static void onCardBankResult(CardBindingViewModel viewModel, Response<BinInfo> response, Throwable t) {
        if (t != null) {
            t.printStackTrace();
        } else if (response != null && response.body() != null) {
            viewModel.cardPreview.postValue(response.body());
        } else {
            Log.d(TAG, "onCardBankResponse response null");
        }
    }

    /**
     * Same branches as onCardBankResult, on this instance's cardPreview.
     */
    private void handleCardBankResult(Response<BinInfo> response, Throwable t) {
        if (t != null) {
            t.printStackTrace();
        } else if (response != null && response.body() != null) {
            cardPreview.postValue(response.body());
        } else {
            Log.d(TAG, "onCardBankResponse response null");
        }
    }

    private void onCardNumberChanged(String number) {
        // Spaces are removed before counting, so "4111 11" counts as six digits and triggers a
        // lookup.
        number = number.replaceAll(" ", "");
        // Example: "4111 1" becomes "41111", which is five digits, so the placeholder returns and
        // a pending lookup is cancelled.
        if (number.length() < 6) {
            cardPreview.setValue(newCardPlaceholder);
            if (binCall != null) {
                binCall.cancel();
                binCall = null;
            }
        } else if (number.length() == 6) {
            //determine type now
            lookupCardType(number);
        } else if (binCall == null && cardPreview.getValue() == newCardPlaceholder) {
            //type not determined yet, look it up by the first six digits
            lookupCardType(number.substring(0, 6));
        }
    }

    /**
     * Public entry for the preview lookup. The prefix comes from onCardNumberChanged as six
     * digits, but other callers can pass their own. The answer reaches onCardBankResult through
     * postValue, so it may arrive after later edits.
     */
    public final void lookupCardType(String binRequest) {
        if (binCall != null) {
            binCall.cancel();
            binCall = null;
        }

        // The call is stored before enqueue so that a later edit can cancel it.
        binCall = binService.determinateCardType(binRequest);
        binCall.enqueue(new retrofit2.Callback<BinInfo>() {
            @Override
            public void onResponse(retrofit2.Call<BinInfo> call, Response<BinInfo> response) {
                CardBindingViewModel.onCardBankResult(CardBindingViewModel.this, response, null);
            }

            @Override
            public void onFailure(retrofit2.Call<BinInfo> call, Throwable t) {
                CardBindingViewModel.onCardBankResult(CardBindingViewModel.this, null, t);
            }
        });
    }
}
