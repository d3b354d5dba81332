package com.yandex.auth.wallet.network;

import com.yandex.auth.wallet.network.responses.BinInfo;

import r1.b;
import app.http.annotations.e;
import app.http.annotations.p;

/**
 * Card type lookup by bin. The result arrives as BinInfo.
 */
public interface BinApi {
    @e("bin-{bin}")
    b<BinInfo> determinateCardType(@p("bin") String bin);
}
