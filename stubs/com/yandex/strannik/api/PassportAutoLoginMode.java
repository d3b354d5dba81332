package com.yandex.strannik.api;

// Stand-in for the sign-in SDK's public PassportAutoLoginMode (the maker's enum, missing from the
// checkout): which accounts a silent sign-in may pick.
public enum PassportAutoLoginMode {
    EXACTLY_ONE_ACCOUNT,
    ONE_OR_MORE_ACCOUNT
}
