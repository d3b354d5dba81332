// Stand-in for the card wallet SDK's callback of a bind_card call, missing from this checkout: hands the
// answer or the failure to CardBindingViewModel.onBindResult.
package com.yandex.auth.wallet.viewmodels;

import com.yandex.auth.wallet.network.responses.BindCardResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BindCardCallback implements Callback<BindCardResponse> {
    public final CardBindingViewModel viewModel;

    public BindCardCallback(CardBindingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BindCardResponse> call, Response<BindCardResponse> response) {
        CardBindingViewModel.onBindResult(viewModel, response, null);
    }

    @Override
    public void onFailure(Call<BindCardResponse> call, Throwable t) {
        CardBindingViewModel.onBindResult(viewModel, null, t);
    }
}
