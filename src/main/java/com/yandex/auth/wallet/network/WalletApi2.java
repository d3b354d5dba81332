/*
 * Retrofit interface for four POST calls to the relative paths list_payment_methods, bind_card,
 * unbind_card and supply_payment_data. Each sends its request wrapped in ParamsRequest, so with a
 * Gson converter the body takes the form {"params":{...}} using the SerializedName keys, and each
 * response is decoded into its own type.
 */
package com.yandex.auth.wallet.network;

import com.yandex.auth.wallet.requests.BindCardRequest;
import com.yandex.auth.wallet.requests.ParamsRequest;
import com.yandex.auth.wallet.requests.PaymentMethodsRequest;
import com.yandex.auth.wallet.requests.SupplyPaymentDataRequest;
import com.yandex.auth.wallet.requests.UnbindCardRequest;
import com.yandex.auth.wallet.network.responses.BindCardResponse;
import com.yandex.auth.wallet.network.responses.PaymentMethodsResponse;
import com.yandex.auth.wallet.network.responses.PaymentResponse;
import com.yandex.auth.wallet.network.responses.UnbindCardResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WalletApi2 {
    /**
     * The body carries only the token, e.g. {"params":{"token":"t"}} for token "t".
     */
    @POST("list_payment_methods")
    Call<PaymentMethodsResponse> paymentMethods(@Body ParamsRequest<PaymentMethodsRequest> request);

    @POST("bind_card")
    Call<BindCardResponse> bindCard(@Body ParamsRequest<BindCardRequest> request);

    @POST("unbind_card")
    Call<UnbindCardResponse> unbindCard(@Body ParamsRequest<UnbindCardRequest> request);

    @POST("supply_payment_data")
    Call<PaymentResponse> supplyPaymentData(@Body ParamsRequest<SupplyPaymentDataRequest> request);
}
