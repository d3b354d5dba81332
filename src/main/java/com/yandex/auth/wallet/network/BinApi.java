/*
 * Retrofit interface with one GET call whose path embeds the given bin, e.g. "123456" becomes the
 * relative path bin-123456, decoded as BinInfo.
 */
package com.yandex.auth.wallet.network;

import com.yandex.auth.wallet.network.responses.BinInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface BinApi {
    @GET("bin-{bin}")
    Call<BinInfo> determinateCardType(@Path("bin") String bin);
}
