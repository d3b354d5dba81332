/*
 * Backs a card-list screen: it loads the user's wallet cards, adds an image URL to each from a BIN
 * lookup, and unbinds cards. loadPaymentMethods sends a payment-methods request through the wallet
 * API for the uid. onCardsResponse wraps each returned Card in a Card2, publishes the list to
 * cardsLiveData and starts one BIN lookup for each card that has a BIN. Each lookup answer sets
 * that Card2's imageUrl in place and re-posts the same list, so observers redraw. unbindCard3
 * raises isLoading and onUnbindResult lowers it, then either posts unbindError or reports
 * DELETE_CARD_SUCCESS.
 */
package com.yandex.auth.wallet.viewmodels;

import android.app.Application;
import android.util.Log;

import com.yandex.auth.wallet.analytics.CardsListAnalytics;
import com.yandex.auth.wallet.analytics.WalletEvent;
import com.yandex.auth.wallet.api.Card;
import com.yandex.auth.wallet.api.WalletErrors;
import com.yandex.auth.wallet.di.WalletComponentHolder;
import com.yandex.auth.wallet.network.BinApi;
import com.yandex.auth.wallet.network.WalletApi2;
import com.yandex.auth.wallet.cards.CardList;
import com.yandex.auth.wallet.requests.ParamsRequest;
import com.yandex.auth.wallet.requests.PaymentMethodsRequest;
import com.yandex.auth.wallet.requests.UnbindCardRequest;
import com.yandex.auth.wallet.network.responses.BinInfo;
import com.yandex.auth.wallet.network.responses.PaymentMethodsResponse;
import com.yandex.auth.wallet.network.responses.UnbindCardResponse;
import com.yandex.auth.wallet.util.Card2;
import com.yandex.auth.wallet.util.SingleLiveEvent;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class CardManagementViewModel extends androidx.lifecycle.AndroidViewModel {
    public static final String TAG = CardManagementViewModel.class.getSimpleName();

    /**
     * Its reporter receives DELETE_CARD_SUCCESS after an unbind succeeds.
     */
    public final CardsListAnalytics cardRepository;
    /**
     * Used for the per-card BIN lookups that supply image keys.
     */
    public final BinApi binService;

    public CardManagementViewModel(Application application, CardsListAnalytics cardRepository, BinApi binService) {
        super(application);
        this.cardRepository = cardRepository;
        this.binService = binService;
        // isLoading is declared below the constructor, but field initializers run before the
        // constructor body, so it is already non-null here.
        isLoading.setValue(false);
    }

    /**
     * Each answer first posts null. After that it posts an empty list when there are no cards, or
     * the wrapped list; after an error it stays null. Because all of these are postValue calls, an
     * observer may see only the last one.
     */
    public final MutableLiveData<List<Card2>> cardsLiveData = new MutableLiveData<>();
    /**
     * Errors from loading the list; unbind errors go to unbindError, so the screen can tell them
     * apart.
     */
    public final SingleLiveEvent<WalletErrors> cardsError = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Errors from unbindCard3, mapped through WalletErrors from a throwable or from a response
     * that did not succeed.
     */
    public final SingleLiveEvent<WalletErrors> unbindError = new SingleLiveEvent<>();

    /**
     * Resolves the wallet API for this uid through WalletComponentHolder, on each call.
     */
    public final WalletApi2 createApi(int uid) {
        return WalletComponentHolder.getApi(getApplication(), uid);
    }

    /**
     * The token is wrapped in a PaymentMethodsRequest inside a ParamsRequest. A response or a
     * failed call that was not cancelled both reach onCardsResponse.
     */
    public void loadPaymentMethods(int uid, String token) {
        WalletApi2 api = createApi(uid);
        ParamsRequest req = new ParamsRequest<>(new PaymentMethodsRequest(token));
        retrofit2.Call<PaymentMethodsResponse> call = api.paymentMethods(req);
        call.enqueue(new retrofit2.Callback<PaymentMethodsResponse>() {
            @Override
            public void onResponse(retrofit2.Call<PaymentMethodsResponse> call, Response<PaymentMethodsResponse> response) {
                CardManagementViewModel.onCardsResponse(CardManagementViewModel.this, response, null);
            }

            @Override
            public void onFailure(retrofit2.Call<PaymentMethodsResponse> call, Throwable t) {
                // A failure for which call.isCanceled() holds is dropped: no error is posted and the list
                // is not reset.
                if (!call.isCanceled()) {
                    CardManagementViewModel.onCardsResponse(CardManagementViewModel.this, null, t);
                }
            }
        });
    }

    /**
     * Posts loading true before sending, so the flag is already raised when onUnbindResult posts
     * false. Only the card's id and the token go into the request.
     */
    public void unbindCard3(int uid, String token, Card card) {
        isLoading.postValue(true);
        ParamsRequest req = new ParamsRequest<>(new UnbindCardRequest(token, card.getId()));
        retrofit2.Call<UnbindCardResponse> call = createApi(uid).unbindCard(req);
        call.enqueue(new retrofit2.Callback<UnbindCardResponse>() {
            @Override
            public void onResponse(retrofit2.Call<UnbindCardResponse> call, Response<UnbindCardResponse> response) {
                CardManagementViewModel.onUnbindResult(CardManagementViewModel.this, response, null);
            }

            @Override
            public void onFailure(retrofit2.Call<UnbindCardResponse> call, Throwable t) {
                CardManagementViewModel.onUnbindResult(CardManagementViewModel.this, null, t);
            }
        });
    }

    /**
     * Cards with a null BIN get no lookup and keep their current imageUrl. Otherwise the lookup
     * answer for this card is routed, with the same Card2, to the static onCardInfoResponse.
     */
    final private void loadCardInfo(final Card2 card) {
        String bin = card.card.getBin();
        if (bin == null) {
            return;
        }
        retrofit2.Call<BinInfo> call = binService.determinateCardType(bin);
        call.enqueue(new retrofit2.Callback<BinInfo>() {
            @Override
            public void onResponse(retrofit2.Call<BinInfo> call, Response<BinInfo> response) {
                CardManagementViewModel.onCardInfoResponse(CardManagementViewModel.this, card, response, null);
            }

            @Override
            public void onFailure(retrofit2.Call<BinInfo> call, Throwable t) {
                CardManagementViewModel.onCardInfoResponse(CardManagementViewModel.this, card, null, t);
            }
        });
    }

    /**
     * Same branches as the static onCardInfoResponse, on this instance's list.
     */
    private void onCardInfoResponse(Card2 card, Response<BinInfo> response, Throwable t) {
        if (t != null) {
            WalletErrors walletErrors = WalletErrors.fromException(t);
            Log.d(TAG, "Error request card info: " + walletErrors);
        } else if (response != null && response.isSuccessful()) {
            BinInfo result = response.body();
            String url = null;
            // A missing imageKey leaves the URL null, clearing any earlier image. Otherwise the
            // key is appended to a fixed base, so a key "abc" yields that base followed by "abc".
            if (result.imageKey != null) {
                url = "https://card-images.example/" + result.imageKey;
            }
            card.imageUrl = url;
            // Posts the list object it already holds, not a copy; the change to the Card2 is in
            // place, and the post only tells observers to redraw.
            cardsLiveData.postValue(cardsLiveData.getValue());
        } else {
            WalletErrors walletErrors = WalletErrors.fromResponse(response);
            Log.d(TAG, "Error request card info: " + walletErrors);
        }
    }

    /**
     * Lookup errors are only logged, so a card without an answer keeps a null imageUrl and the
     * rest of the list is unaffected. On success the image URL is built from imageKey, stored on
     * the Card2, and the current list is re-posted to trigger a redraw.
     */
    public static void onCardInfoResponse(CardManagementViewModel viewModel, Card2 card, Response<BinInfo> response, Throwable t) {
        if (t != null) {
            WalletErrors walletErrors = WalletErrors.fromException(t);
            Log.d(TAG, "Error request card info: " + walletErrors);
        } else if (response != null && response.isSuccessful()) {
            BinInfo result = response.body();
            String url = null;
            if (result.imageKey != null) {
                url = "https://card-images.example/" + result.imageKey;
            }
            card.imageUrl = url;
            viewModel.cardsLiveData.postValue(viewModel.cardsLiveData.getValue());
        } else {
            WalletErrors walletErrors = WalletErrors.fromResponse(response);
            Log.d(TAG, "Error request card info: " + walletErrors);
        }
    }

    /**
     * Called from loadPaymentMethods. A throwable or an unsuccessful response goes to cardsError,
     * and the list stays null. Example: three cards, one with a null BIN, give a list of three
     * Card2 and two lookups. The lookups are asynchronous, so their answers arrive after the list
     * has been posted.
     */
    public static void onCardsResponse(CardManagementViewModel viewModel, Response<PaymentMethodsResponse> response, Throwable t) {
        viewModel.cardsLiveData.postValue(null);
        if (t != null) {
            WalletErrors walletErrors = WalletErrors.fromException(t);
            viewModel.cardsError.postValue(walletErrors);
        } else if (response != null && response.isSuccessful()) {
            PaymentMethodsResponse result = response.body();
            CardList paymentOptions = result.cardList;
            // A missing cardList and an empty one both end in the empty-list branch, so observers
            // get a list rather than null.
            if (paymentOptions != null && !paymentOptions.getWalletCards().isEmpty()) {
                List<Card> cards = paymentOptions.getWalletCards();
                List<Card2> cards2 = new ArrayList<>();
                for (final Card card : cards) {
                    final Card2 card2 = new Card2(card);
                    cards2.add(card2);
                    String bin = card2.card.getBin();
                    if (bin != null) {
                        retrofit2.Call<BinInfo> call = viewModel.binService.determinateCardType(bin);
                        call.enqueue(new retrofit2.Callback<BinInfo>() {
                            @Override
                            public void onResponse(retrofit2.Call<BinInfo> call, Response<BinInfo> response) {
                                CardManagementViewModel.onCardInfoResponse(viewModel, card2, response, null);
                            }

                            @Override
                            public void onFailure(retrofit2.Call<BinInfo> call, Throwable t) {
                                CardManagementViewModel.onCardInfoResponse(viewModel, card2, null, t);
                            }
                        });
                    }
                }
                // Posted after all the lookups have been enqueued; each answer then mutates an
                // element of this same list.
                viewModel.cardsLiveData.postValue(cards2);
            } else {
                viewModel.cardsLiveData.postValue(Collections.<Card2>emptyList());
            }
        } else {
            WalletErrors walletErrors = WalletErrors.fromResponse(response);
            viewModel.cardsError.postValue(walletErrors);
        }
    }

    /**
     * Wraps an already loaded list the same way as onCardsResponse: one Card2 per card, one lookup
     * per non-null BIN, then one post of the whole list.
     */
    private void publishCards(List<Card> cards) {
        List<Card2> cards2 = new ArrayList<>();
        for (final Card card : cards) {
            final Card2 card2 = new Card2(card);
            cards2.add(card2);
            String bin = card2.card.getBin();
            if (bin != null) {
                retrofit2.Call<BinInfo> call = binService.determinateCardType(bin);
                call.enqueue(new retrofit2.Callback<BinInfo>() {
                    @Override
                    public void onResponse(retrofit2.Call<BinInfo> call, Response<BinInfo> response) {
                        CardManagementViewModel.onCardInfoResponse(CardManagementViewModel.this, card2, response, null);
                    }

                    @Override
                    public void onFailure(retrofit2.Call<BinInfo> call, Throwable t) {
                        CardManagementViewModel.onCardInfoResponse(CardManagementViewModel.this, card2, null, t);
                    }
                });
            }
        }
        cardsLiveData.postValue(cards2);
    }

    /**
     * Same handling as the static onCardsResponse, using this instance's fields.
     */
    private void handleCardsResponse(Response<PaymentMethodsResponse> response, Throwable t) {
        cardsLiveData.postValue(null);
        if (t != null) {
            WalletErrors walletErrors = WalletErrors.fromException(t);
            cardsError.postValue(walletErrors);
        } else if (response != null && response.isSuccessful()) {
            PaymentMethodsResponse result = response.body();

            CardList paymentOptions = result.cardList;
            if (paymentOptions != null && !paymentOptions.getWalletCards().isEmpty()) {
                List<Card> cards = paymentOptions.getWalletCards();
                List<Card2> cards2 = new ArrayList<>();
                for (final Card card : cards) {
                    final Card2 card2 = new Card2(card);
                    cards2.add(card2);
                    String bin = card2.card.getBin();
                    if (bin != null) {
                        retrofit2.Call<BinInfo> call = binService.determinateCardType(bin);
                        call.enqueue(new retrofit2.Callback<BinInfo>() {
                            @Override
                            public void onResponse(retrofit2.Call<BinInfo> call, Response<BinInfo> response) {
                                CardManagementViewModel.onCardInfoResponse(CardManagementViewModel.this, card2, response, null);
                            }

                            @Override
                            public void onFailure(retrofit2.Call<BinInfo> call, Throwable t) {
                                CardManagementViewModel.onCardInfoResponse(CardManagementViewModel.this, card2, null, t);
                            }
                        });
                    }
                }
                cardsLiveData.postValue(cards2);
            } else {
                cardsLiveData.postValue(Collections.<Card2>emptyList());
            }
        } else {
            WalletErrors walletErrors = WalletErrors.fromResponse(response);
            cardsError.postValue(walletErrors);
        }
    }

    /**
     * Lowers the loading flag first, whatever the outcome. Success only reports analytics; no
     * event is posted and the card list is not changed here.
     */
    public static void onUnbindResult(CardManagementViewModel viewModel, Response<UnbindCardResponse> response, Throwable t) {
        viewModel.isLoading.postValue(false);
        if (t != null) {
            WalletErrors walletErrors = WalletErrors.fromException(t);
            viewModel.unbindError.postValue(walletErrors);
        } else if (response != null && response.isSuccessful()) {
            // report the successful unbinding
            viewModel.cardRepository.reporter.report(WalletEvent.CardsListEvent.DELETE_CARD_SUCCESS);
        } else {
            WalletErrors walletErrors = WalletErrors.fromResponse(response);
            viewModel.unbindError.postValue(walletErrors);
        }
    }

    /**
     * Same branches as onUnbindResult, applied to this instance.
     */
    private void handleUnbindResult(Response<UnbindCardResponse> response, Throwable t) {
        isLoading.postValue(false);
        if (t != null) {
            WalletErrors walletErrors = WalletErrors.fromException(t);
            unbindError.postValue(walletErrors);
        } else if (response != null && response.isSuccessful()) {
            // report the successful unbinding
            cardRepository.reporter.report(WalletEvent.CardsListEvent.DELETE_CARD_SUCCESS);
        } else {
            WalletErrors walletErrors = WalletErrors.fromResponse(response);
            unbindError.postValue(walletErrors);
        }
    }
}
