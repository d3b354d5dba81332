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

import r1.b;
import app.http.annotations.a;
import app.http.annotations.l;

/**
 * Wallet operations. Each call takes its typed request wrapped in ParamsRequest and returns a
 * handle typed to the matching response class.
 */
public interface WalletApi2 {
    @l("list_payment_methods")
    b<PaymentMethodsResponse> paymentMethods(@a ParamsRequest<PaymentMethodsRequest> request);

    @l("bind_card")
    b<BindCardResponse> bindCard(@a ParamsRequest<BindCardRequest> request);

    @l("unbind_card")
    b<UnbindCardResponse> unbindCard(@a ParamsRequest<UnbindCardRequest> request);

    /**
     * Besides the token, this sends the cvn for the purchase named by the purchase token.
     */
    @l("supply_payment_data")
    b<PaymentResponse> supplyPaymentData(@a ParamsRequest<SupplyPaymentDataRequest> request);
}
