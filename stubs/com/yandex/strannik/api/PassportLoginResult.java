package com.yandex.strannik.api;

// Stand-in for the sign-in SDK's public PassportLoginResult (the maker's interface, missing from
// the checkout): the account a sign-in ended with and how.
public interface PassportLoginResult {
    PassportUid getUid();

    PassportLoginAction getLoginAction();
}
