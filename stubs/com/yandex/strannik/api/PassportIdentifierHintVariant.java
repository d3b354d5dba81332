package com.yandex.strannik.api;

// Stand-in for the sign-in SDK's public PassportIdentifierHintVariant (the maker's enum, missing from
// the checkout): what the sign-in screen's field asks for.
public enum PassportIdentifierHintVariant {
    LOGIN,
    PHONE,
    LOGIN_OR_PHONE
}
