package com.yandex.strannik.internal.network.request;

import com.yandex.strannik.internal.k.request.ApiRequester;
import com.yandex.strannik.internal.network.ResponseParser;

import java.util.concurrent.Callable;

// Stand-in for the sign-in SDK's TrackRequest (the maker's request, missing from the checkout): signs a track in with
// the account's master token. The answer is only a status: a rejected token is the parser's ApiNetworkException.
public final class TrackRequest implements Callable<Void> {
    public final ApiRequester api;
    public final com.yandex.strannik.internal.OptionalString masterToken;
    public final String trackId;

    public TrackRequest(ApiRequester api, com.yandex.strannik.internal.OptionalString masterToken, String trackId) {
        this.api = api;
        this.masterToken = masterToken;
        this.trackId = trackId;
    }

    @Override
    public Void call() throws Exception {
        ResponseParser.checkStatus(api.postForm("/1/bundle/auth/track/", "track_id", trackId, "x_token", masterToken.value));
        return null;
    }
}
