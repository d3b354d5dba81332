package com.yandex.runtime.auth;

/** Stand-in for the maker's MapKit runtime auth: receives the token an Account was asked for. */
public interface TokenListener {
    void onTokenReceived(String token);
}
