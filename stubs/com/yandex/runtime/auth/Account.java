package com.yandex.runtime.auth;

/** Stand-in for the maker's MapKit runtime auth: the account a synced service (DataSync) acts for. */
public interface Account {
    String uid();

    String httpAuth(String token);

    void requestToken(TokenListener tokenListener);

    void invalidateToken(String token);
}
